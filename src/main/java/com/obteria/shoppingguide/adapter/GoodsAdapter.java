/*
 * Binds NormGoodsBean items from an in-memory list to item_goods rows, and setGoods() either
 * replaces or extends that list. Binding fills the title, the two formatted prices and the image.
 * A row click packs the id, image, title and the adapter's event route into an
 * IntentGoodsDetailBean and hands it to IntentRouter.
 */
package com.obteria.shoppingguide.adapter;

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
import com.obteria.shoppingguide.model.IntentGoodsDetailBean;
import com.obteria.shoppingguide.util.intent.IntentRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表（首页、9.9 与每日半价）：图、标题、价格与划线原价，点击打开商品详情
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsHolder> {

    private final List<NormGoodsBean> goodsList = new ArrayList<>();
    /* 打开详情时带上的统计路径，可为空 */
    private final String eventRoute;

    public GoodsAdapter(String eventRoute) {
        this.eventRoute = eventRoute;
    }

    /* append 为 false 时替换整个列表 */
    public void setGoods(List<NormGoodsBean> list, boolean append) {
        if (!append) {
            goodsList.clear();
        }
        // list must not be null, since addAll throws on null. An empty list with append false
        // simply empties the adapter.
        goodsList.addAll(list);
        // Rebinds every row, even when only appending.
        notifyDataSetChanged();
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        final NormGoodsBean goods = goodsList.get(position);
        holder.name.setText(goods.getTitle());
        // The price goes in as the argument of the goods_price and goods_original_price string
        // resources, so the shown format comes from those resources.
        holder.price.setText(holder.itemView.getContext().getString(R.string.goods_price, goods.getPrice()));
        holder.originalPrice.setText(holder.itemView.getContext().getString(R.string.goods_original_price, goods.getOriginal_price()));
        Glide.with(holder.itemView.getContext()).load(goods.getImage()).into(holder.pic);
        // The listener captures this row's goods object; each rebind replaces it, so a reused
        // holder never opens a stale item.
        holder.itemView.setOnClickListener(v -> {
            IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
            bean.setId(goods.getId());
            bean.setImage(goods.getImage());
            bean.setGoodsName(goods.getTitle());
            bean.setEventRoute(eventRoute);
            IntentRouter.startGoodsDetail(v.getContext(), bean);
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
            pic = itemView.findViewById(R.id.img_goods_pic);
            name = itemView.findViewById(R.id.tv_goods_item_name);
            price = itemView.findViewById(R.id.tv_goods_price);
            originalPrice = itemView.findViewById(R.id.tv_goods_original_price);
            // setFlags replaces the paint's flags, so anti-alias is set again next to
            // strike-through. It runs once per holder because the paint stays with the view across
            // rebinds.
            originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }
}
