/*
 * One row of the snap-up list. The item type is fixed at construction and says which payload
 * applies: rankTopSnap for the top card, rankListSnap for a single goods item. The setters are
 * independent, and whichever payload is not set stays null.
 */
package com.obteria.shoppingguide.model;

import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.goods.NormGoodsBean;

/**
 * 抢购榜列表项：类型 1 为前三名卡片，类型 2 为第四名起的单个商品
 */
public class SnapUpListMultiItemPhp {

    public static final int TYPE_RANK_TOP = 1;

    private final int itemType;
    private SnapUpListItemEntityPhp rankTopSnap;
    private NormGoodsBean rankListSnap;

    public SnapUpListMultiItemPhp(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public SnapUpListItemEntityPhp getRankTopSnap() {
        return rankTopSnap;
    }

    public void setRankTopSnap(SnapUpListItemEntityPhp rankTopSnap) {
        this.rankTopSnap = rankTopSnap;
    }

    public NormGoodsBean getRankListSnap() {
        return rankListSnap;
    }

    public void setRankListSnap(NormGoodsBean rankListSnap) {
        this.rankListSnap = rankListSnap;
    }
}
