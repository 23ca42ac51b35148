/*
 * Adds the same spacing below every RecyclerView item, plus side gaps for the two-column grid
 * type.
 */
package com.obteria.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dtk.lib_base.density.DensityUtil;

/**
 * 列表间距：双列网格（10024）左右各留半个间距，其余类型只留底部间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public static final int TYPE_GRID_TWO = 10024;
    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.type = type;
        // Converted to pixels once, at construction.
        this.space = DensityUtil.dip2px(context, spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type == TYPE_GRID_TWO) {
            // Half the space on each side makes two neighbouring cells add up to one full space:
            // 20 px gives 10 and 10.
            outRect.left = space / 2;
            outRect.right = space / 2;
        }
        // Every type, grid or not, gets the full space below each item.
        outRect.bottom = space;
    }
}
