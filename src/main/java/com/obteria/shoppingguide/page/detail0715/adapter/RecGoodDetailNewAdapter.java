/*
 * Builds the goods detail page as one RecyclerView: fixed rows at positions 0–5, then one image
 * row per detail picture, then a final recommendation row. Each data holder lives in a field that
 * its setter replaces, refreshing only that row; the picture list is the exception, since it
 * changes the row count and so refreshes everything. The four view types map directly to indexes
 * of the layout array, and every position that is not the gallery, the price or a picture is a
 * text row whose content bindText chooses by position. Buy, rights and comment clicks go to
 * optional listeners.
 */
package com.obteria.shoppingguide.page.detail0715.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app363416.R;
import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.DetailOthersBuyBean;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.dtk.lib_base.utinity.NumberUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.obteria.shoppingguide.page.detail.bean.DetailPicBean;
import com.obteria.shoppingguide.page.detail0715.holder.DetailPicListHolder;
import com.obteria.shoppingguide.page.detail0715.holder.GoodsResourcesHolder;
import com.obteria.shoppingguide.page.detail0715.holder.LabelInfoHolder;
import com.obteria.shoppingguide.page.detail0715.holder.PriceInfoHolder;
import com.obteria.shoppingguide.page.detail0715.holder.RecommendHolder;
import com.obteria.shoppingguide.page.detail0715.holder.ShopInfoHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情列表：0 主图，1 价格，2 标签，3 店铺，4 评价，5 详情标题，6 起详情图，最后推荐
 */
public class RecGoodDetailNewAdapter extends RecyclerView.Adapter<RecGoodDetailNewAdapter.Holder> {

    /**
     * These values index the layouts array in onCreateViewHolder, so they must stay 0..3 in the
     * same order.
     */
    private static final int TYPE_GALLERY = 0, TYPE_PRICE = 1, TYPE_TEXT = 2, TYPE_PIC = 3;

    private final Context context;
    private GoodsResourcesHolder goodsResources;
    private LabelInfoHolder labelInfo;
    private PriceInfoHolder priceInfo;
    private ShopInfoHolder shopInfo;
    /**
     * May be null, which makes the comment row show a placeholder and ignore clicks.
     */
    private CommentIntroResponse commentIntro;
    private DetailPicListHolder picList;
    private RecommendHolder recommendInfo;
    private OnCommentsClickListener onCommentsClickListener;
    private OnBuyClickListener onBuyClickListener;
    private OnRightsClickListener onRightsClickListener;

    public RecGoodDetailNewAdapter(Context context, GoodsResourcesHolder goodsResources, LabelInfoHolder labelInfo,
                                   PriceInfoHolder priceInfo, ShopInfoHolder shopInfo, CommentIntroResponse commentIntro,
                                   DetailPicListHolder picList, RecommendHolder recommendInfo) {
        this.context = context;
        this.goodsResources = goodsResources;
        this.labelInfo = labelInfo;
        this.priceInfo = priceInfo;
        this.shopInfo = shopInfo;
        this.commentIntro = commentIntro;
        this.picList = picList;
        this.recommendInfo = recommendInfo;
    }

    /**
     * A null picture list becomes an empty list, so counting and typing never see null; picList
     * itself must be non-null.
     */
    public List<DetailPicBean> getPicList() {
        return picList.getPics() == null ? new ArrayList<DetailPicBean>() : picList.getPics();
    }

    @Override
    public int getItemCount() {
        // Seven fixed rows plus one per picture: six rows before the pictures and the
        // recommendation row after them. For example, 4 pictures give 11 rows, with pictures at
        // 6–9 and recommendations at 10.
        return getPicList().size() + 7;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_GALLERY;
        if (position == 1) return TYPE_PRICE;
        // Pictures fill positions 6 up to the picture count plus 5; positions 2–5 and the last
        // position fall through to text.
        if (position >= 6 && position < getPicList().size() + 6) return TYPE_PIC;
        return TYPE_TEXT;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Indexed by view type, in the order of the TYPE constants.
        int[] layouts = {R.layout.item_detail_gallery, R.layout.item_detail_price, R.layout.item_detail_text, R.layout.item_detail_pic};
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layouts[viewType], parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_GALLERY:
                bindGallery(holder);
                break;
            case TYPE_PRICE:
                bindPrice(holder);
                break;
            case TYPE_PIC:
                // The picture layout's root must be an ImageView for this cast; position 6 shows
                // picture 0.
                ImageLoader.with(context).load(getPicList().get(position - 6).getImg(), (ImageView) holder.itemView, 0);
                break;
            default:
                bindText(holder, position);
        }
    }

    private void bindGallery(Holder holder) {
        // Null resources become an empty list, which gives a pager with no pages.
        final List<LocalGoodsResourceBean> resources = goodsResources.getResources() == null
                ? new ArrayList<LocalGoodsResourceBean>() : goodsResources.getResources();
        ViewPager pager = holder.itemView.findViewById(R.id.vp_detail_gallery);
        // A new PagerAdapter is created on every bind, so rebinding this row rebuilds the whole
        // gallery.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return resources.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView that instantiateItem added and returned.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.with(context).load(resources.get(position).getUrl(), image, 0);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        holder.text(R.id.tv_detail_title, goodsResources.getTitle());
        StringBuilder others = new StringBuilder();
        // The heading is written only when the others-buy list exists; each entry then adds a line
        // with its title, two spaces, ¥ and its price.
        if (goodsResources.getOthersBuy() != null) {
            others.append("大家还买了");
            for (DetailOthersBuyBean goods : goodsResources.getOthersBuy()) {
                others.append('\n').append(goods.getTitle()).append("  ¥").append(goods.getPrice());
            }
        }
        holder.text(R.id.tv_detail_others_buy, others);
    }

    private void bindPrice(Holder holder) {
        // join skips nulls, so a missing platform or price type simply drops out of the price
        // line.
        holder.text(R.id.tv_detail_price, join(priceInfo.getPlatform(), priceInfo.getPriceType(), " ¥", priceInfo.getPrice()));
        holder.text(R.id.tv_detail_price_origin, join("¥", priceInfo.getOriginalPrice()));
        // A coupon counts only if its price parses to more than zero; otherwise the coupon text is
        // cleared and its view hidden.
        boolean hasCoupon = NumberUtil.parseDouble(priceInfo.getCouponPrice()) > 0;
        holder.text(R.id.tv_detail_coupon, hasCoupon ? join(priceInfo.getCouponPrice(), "元券  ", priceInfo.getCouponTime()) : "");
        holder.itemView.findViewById(R.id.tv_detail_coupon).setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
        holder.text(R.id.tv_detail_sales, join(priceInfo.getSaleText(), priceInfo.getSellNum(), "  ", priceInfo.getRebate()));
        holder.text(R.id.tv_detail_tags, priceInfo.getGoodsTags() == null ? "" : TextUtils.join("  ", priceInfo.getGoodsTags()));
        // The listeners are read at click time, so setting them after binding still takes effect.
        holder.itemView.findViewById(R.id.btn_detail_buy).setOnClickListener(v -> {
            if (onBuyClickListener != null) onBuyClickListener.onClick();
        });
        holder.itemView.findViewById(R.id.tv_detail_rights).setOnClickListener(v -> {
            if (onRightsClickListener != null) onRightsClickListener.onClick();
        });
    }

    private void bindText(Holder holder, int position) {
        CharSequence text;
        // Stays null for every row except a comment row that has data.
        View.OnClickListener click = null;
        if (position == 2) {
            text = labelInfo.getLabel() == null ? "" : TextUtils.join("  ", labelInfo.getLabel());
        } else if (position == 3) {
            // Shop name and score are joined with two spaces; a null shop gives empty text.
            text = shopInfo.getShop() == null ? "" : join(shopInfo.getShop().getShop_name(), "  ", shopInfo.getShop().getScore());
        } else if (position == 4) {
            // Without comment data the row reads 暂无评价; with data, a total of 12 gives 评价(12) and
            // then the nick and content on the next line.
            text = commentIntro == null ? "暂无评价"
                    : join("评价(", String.valueOf(commentIntro.getTotalCount()), ")\n", commentIntro.getNick(), "：", commentIntro.getContent());
            if (commentIntro != null) {
                click = v -> {
                    if (onCommentsClickListener != null) onCommentsClickListener.onClick();
                };
            }
        } else if (position == 5) {
            text = "宝贝详情";
        } else {
            // Reached only for the last position, after all pictures; each recommended item adds a
            // line with its title and price.
            StringBuilder builder = new StringBuilder("为你推荐");
            if (recommendInfo.getSales() != null) {
                for (DetailOthersBuyBean goods : recommendInfo.getSales()) {
                    builder.append('\n').append(goods.getTitle()).append("  ¥").append(goods.getPrice());
                }
            }
            text = builder;
        }
        holder.text(R.id.tv_detail_text, text);
        // Clearing the listener and clickable state resets rows recycled from the comment row.
        holder.itemView.setOnClickListener(click);
        holder.itemView.setClickable(click != null);
    }

    /**
     * Concatenates the parts in order, skipping nulls; join(null, "¥", "9.9") gives ¥9.9.
     */
    private static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) builder.append(part);
        }
        return builder.toString();
    }

    public void setGoodsResources(GoodsResourcesHolder goodsResources) {
        this.goodsResources = goodsResources;
        // Only the gallery row is refreshed.
        notifyItemChanged(0);
    }

    public void setPriceInfo(PriceInfoHolder priceInfo) {
        this.priceInfo = priceInfo;
        notifyItemChanged(1);
    }

    public void setLabelInfo(LabelInfoHolder labelInfo) {
        this.labelInfo = labelInfo;
        notifyItemChanged(2);
    }

    public void setShopInfo(ShopInfoHolder shopInfo) {
        this.shopInfo = shopInfo;
        notifyItemChanged(3);
    }

    public void setCommentIntro(CommentIntroResponse commentIntro) {
        this.commentIntro = commentIntro;
        notifyItemChanged(4);
    }

    public void setPicListHolder(DetailPicListHolder picList) {
        this.picList = picList;
        // A new picture list can change the row count, so every row is refreshed rather than a
        // single one.
        notifyDataSetChanged();
    }

    public void setRecommendInfo(RecommendHolder recommendInfo) {
        this.recommendInfo = recommendInfo;
        // The recommendation row is always the last, at the row count minus one.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setOnCommentsClickListener(OnCommentsClickListener listener) {
        onCommentsClickListener = listener;
    }

    public void setOnBuyClickListener(OnBuyClickListener listener) {
        onBuyClickListener = listener;
    }

    public void setOnRightsClickListener(OnRightsClickListener listener) {
        onRightsClickListener = listener;
    }

    public interface OnCommentsClickListener {
        void onClick();
    }

    public interface OnBuyClickListener {
        void onClick();
    }

    public interface OnRightsClickListener {
        void onClick();
    }

    /**
     * A generic holder; text looks views up on each call instead of caching them.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }

        /**
         * The id must name a TextView inside this row, because of the cast.
         */
        void text(int id, CharSequence text) {
            ((TextView) itemView.findViewById(id)).setText(text);
        }
    }
}
