/*
 * Binds each entry to item_mine_proxy_grid and writes the bean's getText value, not its name, into
 * the name view.
 */
package com.obteria.shoppingguide.page.index.personal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app363416.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;

import java.util.List;

/**
 * 选品专区
 */
public class MineProxyGridAdapter extends BaseQuickAdapter<PersonalTkConfigBean, BaseViewHolder> {

    public MineProxyGridAdapter(List<PersonalTkConfigBean> data) {
        super(R.layout.item_mine_proxy_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalTkConfigBean item) {
        helper.setText(R.id.tv_mine_proxy_name, item.getText());
    }
}
