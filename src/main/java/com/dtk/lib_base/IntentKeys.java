/*
 * Holds the Intent extra key under which a list is passed between pages.
 */
package com.dtk.lib_base;

/**
 * 页面间传参的键
 */
public class IntentKeys {
    public static final String KEY_LIST = "intent_list";
}
