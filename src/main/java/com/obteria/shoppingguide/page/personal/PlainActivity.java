/*
 * Placeholder screen with one TextView that shows the runtime class name, then one "key: value"
 * line per intent extra; the pages that extend it only add intent builders.
 */
package com.obteria.shoppingguide.page.personal;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * 只打开的页面的最简形式：显示页面标题和传入的参数
 */
public class PlainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView content = new TextView(this);
        content.setId(android.R.id.text1);
        // getClass() gives the runtime subclass, so a LoginActivity shows "LoginActivity".
        StringBuilder text = new StringBuilder(getClass().getSimpleName());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                // Example: an extra share_goods_switch=true adds the line "share_goods_switch:
                // true". Lines follow the Bundle's key order, which is unspecified.
                text.append('\n').append(key).append(": ").append(extras.get(key));
            }
        }
        content.setText(text);
        setContentView(content);
    }
}
