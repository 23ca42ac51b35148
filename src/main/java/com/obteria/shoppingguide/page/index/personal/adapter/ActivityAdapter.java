/*
 * Lists activity configs in the shared grid-item view, each labelled with the bean's name;
 * rendering and clicks come from GridItemAdapter.
 */
package com.obteria.shoppingguide.page.index.personal.adapter;

import android.content.Context;

import com.dtk.lib_base.entity.PersonalTkConfigBean;

import java.util.List;

/**
 * 我的活动
 */
public class ActivityAdapter extends GridItemAdapter<PersonalTkConfigBean> {

    public ActivityAdapter(Context context, List<PersonalTkConfigBean> data) {
        super(context, data);
    }

    @Override
    protected String getName(PersonalTkConfigBean item) {
        return item.getName();
    }
}
