/*
 * Shows a two-item popup menu anchored to a view and opens the screen for the chosen action,
 * passing the goods id from the bean.
 */
package com.obteria.shoppingguide.widget.popmore;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import com.obteria.shoppingguide.model.IntentGoodsDetailBean;
import com.obteria.shoppingguide.page.comments.GoodsDetailsCommentsActivity;
import com.obteria.shoppingguide.page.detail.GoodsShareActivity;

/**
 * 商品详情“更多”弹窗：分享海报、问大家
 */
public class MorePopupHelper {

    public static void show(final Activity activity, final IntentGoodsDetailBean bean, View anchor) {
        PopupMenu popup = new PopupMenu(activity, anchor);
        // The item ids set here are what the click handler checks: 0 opens the share screen, and
        // any other id opens the comments screen.
        popup.getMenu().add(0, 0, 0, "分享海报");
        popup.getMenu().add(0, 1, 1, "问大家");
        popup.setOnMenuItemClickListener(item -> {
            // A null bean sends an empty id instead of throwing.
            String id = bean == null ? "" : bean.getId();
            Intent intent;
            if (item.getItemId() == 0) {
                intent = new Intent(activity, GoodsShareActivity.class);
                // The two target screens read the id under different extra keys, id here and tbId
                // below, so each key must match its screen.
                intent.putExtra("id", id);
            } else {
                intent = new Intent(activity, GoodsDetailsCommentsActivity.class);
                intent.putExtra("tbId", id);
            }
            activity.startActivity(intent);
            return true;
        });
        popup.show();
    }
}
