/*
 * Shows one row per brand with its logo, name and intro, bound from a list that setData replaces
 * as a whole.
 */
package com.obteria.shoppingguide.page.brand.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app363416.R;
import com.dtk.lib_base.entity.BrandBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌列表：标志、名称、简介
 */
public class BrandListAdapter extends RecyclerView.Adapter<BrandListAdapter.BrandViewHolder> {

    /**
     * Starts empty, so the list shows 0 rows before the first setData.
     */
    private List<BrandBean> brands = new ArrayList<>();

    /**
     * The caller's list is kept by reference and must be non-null, because getItemCount calls size
     * on it. Every row is redrawn, since the whole list may differ.
     */
    public void setData(List<BrandBean> brands) {
        this.brands = brands;
        notifyDataSetChanged();
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent to get its layout params but not attached, because
        // RecyclerView attaches rows itself.
        return new BrandViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_list, parent, false));
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        BrandBean brand = brands.get(position);
        holder.name.setText(brand.getName());
        holder.intro.setText(brand.getIntro());
        // Glide is bound to the logo view's context, so the load follows that context's lifecycle.
        Glide.with(holder.logo.getContext()).load(brand.getLogo()).into(holder.logo);
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    /**
     * Looks up the three child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    static class BrandViewHolder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView name;
        final TextView intro;

        BrandViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.img_brand_logo);
            name = itemView.findViewById(R.id.tv_brand_name);
            intro = itemView.findViewById(R.id.tv_brand_intro);
        }
    }
}
