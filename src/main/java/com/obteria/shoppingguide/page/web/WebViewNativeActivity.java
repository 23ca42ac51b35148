/*
 * Shows a WebView titled from the "intent_title" extra and loads the "intent_webview_address"
 * extra.
 */
package com.obteria.shoppingguide.page.web;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页：加载传入的地址
 */
public class WebViewNativeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("intent_title"));
        WebView webView = new WebView(this);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String address = getIntent().getStringExtra("intent_webview_address");
        // A null or zero-length address leaves the page blank.
        if (!TextUtils.isEmpty(address)) {
            webView.loadUrl(address);
        }
    }
}
