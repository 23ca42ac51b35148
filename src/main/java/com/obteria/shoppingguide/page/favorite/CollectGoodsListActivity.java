package com.obteria.shoppingguide.page.favorite;

import com.obteria.shoppingguide.page.personal.PlainActivity;

/**
 * 收藏的商品
 */
public class CollectGoodsListActivity extends PlainActivity {
}
