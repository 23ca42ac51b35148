package com.obteria.shoppingguide.page.mrbj.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app363416.R;
import com.dtk.lib_base.entity.goods.NormGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日半价商品列表
 */
public class HalfFareGoodsAdapter extends RecyclerView.Adapter<HalfFareGoodsAdapter.GoodsHolder> {

    public interface OnGoodsClickListener {
        void onGoodsClick(NormGoodsBean goods);
    }

    private final List<NormGoodsBean> goodsList = new ArrayList<>();
    private final OnGoodsClickListener listener;

    public HalfFareGoodsAdapter(OnGoodsClickListener listener) {
        this.listener = listener;
    }

    /* append 为 false 时替换整个列表 */
    public void setGoods(List<NormGoodsBean> list, boolean append) {
        if (!append) {
            goodsList.clear();
        }
        goodsList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_half_fare_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        final NormGoodsBean goods = goodsList.get(position);
        holder.name.setText(goods.getTitle());
        holder.price.setText(holder.itemView.getContext().getString(R.string.half_fare_price, goods.getPrice()));
        holder.originalPrice.setText(holder.itemView.getContext().getString(R.string.half_fare_original_price, goods.getOriginal_price()));
        Glide.with(holder.itemView.getContext()).load(goods.getImage()).into(holder.pic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGoodsClick(goods);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView name;
        final TextView price;
        final TextView originalPrice;

        GoodsHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.img_half_fare_goods_pic);
            name = (TextView) itemView.findViewById(R.id.tv_half_fare_goods_name);
            price = (TextView) itemView.findViewById(R.id.tv_half_fare_goods_price);
            originalPrice = (TextView) itemView.findViewById(R.id.tv_half_fare_goods_original_price);
            originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }
}
