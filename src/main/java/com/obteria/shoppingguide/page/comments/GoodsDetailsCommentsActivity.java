/*
 * Hosts the goods question pages as fragments added over android.R.id.content. When launched with
 * a tbId extra it shows the question list, and a click on a list item adds the question detail on
 * top.
 */
package com.obteria.shoppingguide.page.comments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/**
 * 商品评价与问答的宿主。带 tbId 打开时显示问答列表；商品详情页继承它，行内显示评价
 */
public class GoodsDetailsCommentsActivity extends AppCompatActivity {

    private String tbId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tbId = getIntent().getStringExtra("tbId");
        // A saved state means the fragment manager restores the list, so adding it again would
        // stack a duplicate.
        if (tbId != null && savedInstanceState == null) {
            showPage(FragmentGoodsQuestionList.newInstance(tbId), false);
        }
    }

    /** 问答列表点击：打开问答详情，返回回到列表 */
    public void onQuestionItemClick() {
        showPage(FragmentGoodsQuestionDetail.newInstance(String.valueOf(tbId)), true);
    }

    private void showPage(Fragment fragment, boolean back) {
        if (back) {
            // Putting the detail on the back stack lets Back remove it and reveal the list again.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit();
        } else {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
