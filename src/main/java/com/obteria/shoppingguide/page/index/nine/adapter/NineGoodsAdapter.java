package com.obteria.shoppingguide.page.index.nine.adapter;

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
 * 9.9 商品列表
 */
public class NineGoodsAdapter extends RecyclerView.Adapter<NineGoodsAdapter.GoodsHolder> {

    public interface OnGoodsClickListener {
        void onGoodsClick(NormGoodsBean goods);
    }

    private final List<NormGoodsBean> goodsList = new ArrayList<>();
    private final OnGoodsClickListener listener;

    public NineGoodsAdapter(OnGoodsClickListener listener) {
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
        return new GoodsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nine_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        final NormGoodsBean goods = goodsList.get(position);
        holder.name.setText(goods.getTitle());
        holder.price.setText(holder.itemView.getContext().getString(R.string.nine_goods_price, goods.getPrice()));
        Glide.with(holder.itemView.getContext()).load(goods.getImage()).into(holder.pic);
        holder.itemView.setOnClickListener(v -> listener.onGoodsClick(goods));
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView name;
        final TextView price;

        GoodsHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.img_nine_goods_pic);
            name = itemView.findViewById(R.id.tv_nine_goods_name);
            price = itemView.findViewById(R.id.tv_nine_goods_price);
        }
    }
}
