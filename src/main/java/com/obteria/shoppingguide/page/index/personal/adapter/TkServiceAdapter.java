/*
 * Lists Taobao-affiliate service configs in the shared grid-item view, each labelled with its
 * name; clicks come from GridItemAdapter.
 */
package com.obteria.shoppingguide.page.index.personal.adapter;

import android.content.Context;

import com.dtk.lib_base.entity.PersonalTkConfigBean;

import java.util.List;

/**
 * 淘客服务
 */
public class TkServiceAdapter extends GridItemAdapter<PersonalTkConfigBean> {

    public TkServiceAdapter(Context context, List<PersonalTkConfigBean> data) {
        super(context, data);
    }

    @Override
    protected String getName(PersonalTkConfigBean item) {
        return item.getName();
    }
}
