/*
 * Lists the user's tools in the shared grid-item view, labelled by each PersonalToolsBean's name;
 * clicks come from GridItemAdapter.
 */
package com.obteria.shoppingguide.page.index.personal.adapter;

import android.content.Context;

import com.dtk.lib_base.entity.PersonalToolsBean;

import java.util.List;

/**
 * 我的工具
 */
public class ToolsAdapter extends GridItemAdapter<PersonalToolsBean> {

    public ToolsAdapter(Context context, List<PersonalToolsBean> data) {
        super(context, data);
    }

    @Override
    protected String getName(PersonalToolsBean item) {
        return item.getName();
    }
}
