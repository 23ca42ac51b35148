/*
 * Round data with getters only, so Gson fills its fields when the halfFare/rounds list is parsed.
 */
package com.obteria.shoppingguide.model;

import java.io.Serializable;

/**
 * 限时轮次（每日半价的场次）
 */
public class RushBuyRoundBean implements Serializable {

    private String round;
    private String round_show;
    private String background;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    public String getBackground() {
        return background;
    }
}
