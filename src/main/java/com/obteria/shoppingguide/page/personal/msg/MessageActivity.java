/*
 * Shows the message-page title string. If the launching intent carries an IntentDataBean with a
 * route, the route appears on a second line.
 */
package com.obteria.shoppingguide.page.personal.msg;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app363416.R;
import com.dtk.lib_base.entity.IntentDataBean;

/**
 * 消息页
 */
public class MessageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.home_message_title);
        // Null when the "intentBean" extra is absent; a value of another type would fail the cast.
        IntentDataBean bean = (IntentDataBean) getIntent().getSerializableExtra("intentBean");
        // The route line is added only when both the bean and its route are present.
        if (bean != null && bean.getEventRoute() != null) {
            title.append("\n" + bean.getEventRoute());
        }
        setContentView(title);
    }
}
