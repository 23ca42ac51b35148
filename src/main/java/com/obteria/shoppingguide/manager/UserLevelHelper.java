/*
 * Builds a level label by prefixing "LV" to the identity; for example, "3" gives "LV3" and null
 * gives "LVnull".
 */
package com.obteria.shoppingguide.manager;

/**
 * 用户等级名称
 */
public class UserLevelHelper {

    private static final UserLevelHelper INSTANCE = new UserLevelHelper();

    public static UserLevelHelper getInstance() {
        return INSTANCE;
    }

    public String getLevelName(String identity) {
        return "LV" + identity;
    }
}
