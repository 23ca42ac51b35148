/*
 * Shows the 9.9 channel's navigation entries as icon-and-title cells and opens each entry's jump
 * target on click. The list passed in is used as given, and its size is the item count, so it must
 * not be null.
 */
package com.obteria.shoppingguide.page.index.nine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app363416.R;
import com.dtk.lib_base.entity.NineChannelBean;
import com.obteria.shoppingguide.util.route.jump.JumpUtil;

import java.util.List;

/**
 * 9.9 顶部导航入口，点击按入口的跳转打开页面
 */
public class NineNavigationAdapter extends RecyclerView.Adapter<NineNavigationAdapter.NavigationHolder> {

    private final List<NineChannelBean.NavigationBean> navigation;

    public NineNavigationAdapter(List<NineChannelBean.NavigationBean> navigation) {
        this.navigation = navigation;
    }

    @Override
    public NavigationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NavigationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nine_navigation, parent, false));
    }

    @Override
    public void onBindViewHolder(NavigationHolder holder, int position) {
        final NineChannelBean.NavigationBean item = navigation.get(position);
        holder.title.setText(item.getTitle());
        // Glide loads the entry's image into the cell's icon view.
        Glide.with(holder.itemView.getContext()).load(item.getImage()).into(holder.icon);
        // A click passes the entry's jump data, the source name 9.9 and the entry title to
        // JumpUtil.
        holder.itemView.setOnClickListener(v ->
                JumpUtil.jumpWithName(item.getJump(), "9.9", item.getTitle(), v.getContext()));
    }

    @Override
    public int getItemCount() {
        return navigation.size();
    }

    /**
     * Holds the icon and title views, found once per inflated cell.
     */
    static class NavigationHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        NavigationHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_nine_navigation_icon);
            title = itemView.findViewById(R.id.tv_nine_navigation_title);
        }
    }
}
