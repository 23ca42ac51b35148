/*
 * Base for the personal-center grids. Each row is a centered TextView showing the subclass's
 * getName for that item, and a tap reports the view and its position to an optional listener.
 * setData swaps the whole list and redraws.
 */
package com.obteria.shoppingguide.page.index.personal.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 个人中心表格条目：显示名称，点击回调位置
 */
public abstract class GridItemAdapter<T> extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private List<T> data;
    private OnItemClickListener onItemClickListener;

    /**
     * The constructor is package-private, so only subclasses in this package can create the
     * adapter. data must be non-null because getCount calls size on it.
     */
    GridItemAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    protected abstract String getName(T item);

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView. Gravity, padding, text and
        // listener are set again on every call, because a reused view still carries another
        // position's state.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        view.setText(getName(getItem(position)));
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks.
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        return view;
    }
}
