package com.obteria.shoppingguide.page.footprint;

import com.obteria.shoppingguide.page.personal.PlainActivity;

/**
 * 浏览的商品
 */
public class BrowseGoodsActivity extends PlainActivity {
}
