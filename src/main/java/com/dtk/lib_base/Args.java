/*
 * Holds the Bundle key under which a goods bean is passed between screens.
 */
package com.dtk.lib_base;

/**
 * Bundle 参数键
 */
public class Args {

    public static final String GOODS_BEAN = "goods_bean";
}
