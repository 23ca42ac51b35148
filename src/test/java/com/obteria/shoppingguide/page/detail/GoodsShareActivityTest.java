/*
 * Robolectric tests for the share poster page. Each test opens a goods detail from the index
 * screen, picks the first entry of the detail's more menu, and starts the share activity with the
 * intent that choice produced. It then checks which poster fragment the server data led to.
 * fromMorePopup turns a menu choice on a detail page into the intent it starts. poster builds the
 * share activity from that intent and waits for a fragment in the poster container, and the tests
 * inspect that fragment's views. Goods d1, d3 and d2 are expected to yield PosterFourFragment,
 * PosterThreeFragment and PosterOneFragment.
 */
package com.obteria.shoppingguide.page.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.page.detail.fragment.PosterFourFragment;
import com.obteria.shoppingguide.page.detail.fragment.PosterOneFragment;
import com.obteria.shoppingguide.page.detail.fragment.PosterThreeFragment;
import com.obteria.shoppingguide.page.detail0715.GoodsDetailActivityTest;
import com.obteria.shoppingguide.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsShareActivityTest {

    /**
     * Opening the detail waits on data the rule's server sends, so every test here needs the rule.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** 详情页“更多”弹窗里的第 item 项打开的页面 */
    public static Intent fromMorePopup(String goodsId, int item) {
        // openDetail has already waited for the detail rows to bind before the more button is
        // clicked.
        Activity detail = GoodsDetailActivityTest.openDetail(goodsId);
        detail.findViewById(R.id.relative_title_more).performClick();
        // Robolectric records the popup the click showed, and calling its own listener with the
        // item at index item runs the same code a tap on that entry would.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(item));
        // Returns the intent the detail started in response, or null if the menu choice started
        // nothing.
        return shadowOf(detail).getNextStartedActivity();
    }

    private static Fragment poster(String goodsId) {
        // setup runs create, start and resume, so the share activity reads the intent right away.
        GoodsShareActivity activity = Robolectric.buildActivity(GoodsShareActivity.class, fromMorePopup(goodsId, 0)).setup().get();
        // The poster fragment is attached later, after data arrives, so the container is polled
        // until it holds one.
        ServerRule.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.layout_share_poster) != null);
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_share_poster);
    }

    @Test
    public void fourPicturesMakeTheFourPosterWithQrCode() {
        Fragment poster = poster("d1");
        assertTrue(poster instanceof PosterFourFragment);
        View view = poster.getView();
        assertEquals("20元券", ((TextView) view.findViewById(R.id.tv_coupon)).getText().toString());
        ImageView qr = view.findViewById(R.id.img_qr_share);
        // A BitmapDrawable on the QR view means a code image was set; the one-picture test checks
        // that it is absent.
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        CheckBox toggle = poster.getActivity().findViewById(R.id.cb_share_show_qr);
        // The checkbox lives in the share activity, not the fragment, yet one click must hide both
        // the QR image and its tip inside the poster.
        toggle.performClick();
        assertEquals(View.INVISIBLE, qr.getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.tv_tip1).getVisibility());
    }

    @Test
    public void threePicturesMakeTheThreePoster() {
        assertTrue(poster("d3") instanceof PosterThreeFragment);
    }

    @Test
    public void onePictureWithoutShareLinkShowsQrError() {
        Fragment poster = poster("d2");
        assertTrue(poster instanceof PosterOneFragment);
        View view = poster.getView();
        // With d2 no bitmap is set on the QR view.
        assertFalse(((ImageView) view.findViewById(R.id.img_qr_share)).getDrawable() instanceof BitmapDrawable);
        // The d2 poster hides the whole coupon block but still shows the price prefix label.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.layout_coupon).getVisibility());
        assertEquals("券后价¥", ((TextView) view.findViewById(R.id.tv_price_pre)).getText().toString());
    }
}
