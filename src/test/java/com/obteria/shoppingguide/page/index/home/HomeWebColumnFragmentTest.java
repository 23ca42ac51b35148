/*
 * Checks that the web column at home pager position 3 loads its live address, and that refresh
 * loads that address again after the view has moved elsewhere. It also checks that clicking the
 * error view triggers one reload.
 */
package com.obteria.shoppingguide.page.index.home;

import android.view.View;

import com.obteria.shoppingguide.page.index.home.view.ExtendedWebView;
import com.obteria.shoppingguide.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeWebColumnFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    private static final String LIVE = "http://127.0.0.1:8090/web/live";

    @Test
    public void webColumnLoadsItsAddressAndRefreshAndRetryReloadIt() {
        IndexHomeNewFragment home = HomeTestSupport.home(HomeTestSupport.start());
        HomeWebColumnFragment web = HomeTestSupport.page(home, 3);
        ExtendedWebView webView = web.getWebView();
        // Settles until Robolectric's shadow reports the live address as the last loaded URL.
        HomeTestSupport.settle(() -> LIVE.equals(shadowOf(webView).getLastLoadedUrl()));

        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        web.showError("");
        // Loading about:blank first means the later check can only pass if refresh loads the live
        // address again.
        webView.loadUrl("about:blank");
        web.onRefresh();
        HomeTestSupport.settle(() -> LIVE.equals(shadowOf(webView).getLastLoadedUrl())
                && web.loadStatusView.getVisibility() == View.GONE);

        web.showError("");
        assertEquals(View.VISIBLE, web.loadStatusView.getVisibility());
        web.loadStatusView.performClick();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
    }
}
