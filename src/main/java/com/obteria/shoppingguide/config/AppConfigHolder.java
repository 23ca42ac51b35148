/*
 * Builds page URLs by appending a fixed path to the server base that ApiFactory's system property
 * supplies, so the base must end with "/". For example, the base plus "privilege" gives the
 * privilege page. The property is read again on each call.
 */
package com.obteria.shoppingguide.config;

import com.obteria.shoppingguide.network.ApiFactory;

/**
 * 应用配置
 */
public class AppConfigHolder {

    private static final AppConfigHolder INSTANCE = new AppConfigHolder();

    public static AppConfigHolder getInstance() {
        return INSTANCE;
    }

    /** 权益特权页，在应用的服务器上 */
    public String getPrivilegeUrl() {
        return System.getProperty(ApiFactory.SERVER_SETTING, ApiFactory.DEFAULT_SERVER) + "privilege";
    }

    /** 在线客服页，在应用的服务器上 */
    public String getCustomerServiceUrl() {
        return System.getProperty(ApiFactory.SERVER_SETTING, ApiFactory.DEFAULT_SERVER) + "customer-service";
    }
}
