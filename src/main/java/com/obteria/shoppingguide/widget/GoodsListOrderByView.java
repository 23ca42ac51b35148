/*
 * Horizontal bar of equal-width text items built from a string array. Tapping item i makes i the
 * current sort order, recolours every item and notifies the listener. The order value is simply
 * the item's index, counted from 0.
 */
package com.obteria.shoppingguide.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app363416.R;

/**
 * 商品列表排序栏：综合、销量、最新、价格，点击切换排序
 */
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderChangeListener {
        void onOrderChange(int orderBy);
    }

    /**
     * Index of the highlighted item. It starts at 0, so the first item counts as selected before
     * any tap.
     */
    private int orderBy = 0;
    private OnOrderChangeListener listener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String[] names = context.getResources().getStringArray(R.array.goods_list_order_names);
        for (int i = 0; i < names.length; i++) {
            // The loop index is copied into a final local so that each click lambda captures its
            // own value.
            final int order = i;
            TextView item = new TextView(context);
            item.setText(names[i]);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(v -> select(order));
            // Width 0 with weight 1 splits the bar evenly, so four names get a quarter of the
            // width each.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Colours are applied only after all items exist, because updateColors walks the children.
        updateColors();
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

    public int getOrderBy() {
        return orderBy;
    }

    private void select(int order) {
        // Tapping the item that is already selected changes nothing and fires no callback.
        if (order == orderBy) {
            return;
        }
        // orderBy is updated before the listener runs, so getOrderBy inside the callback already
        // returns the new value.
        orderBy = order;
        updateColors();
        if (listener != null) {
            listener.onOrderChange(order);
        }
    }

    private void updateColors() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i == orderBy ? R.color.color_tab_selected : R.color.color_tab_normal));
        }
    }
}
