/*
 * Shows a goods sharing poster with three pictures, a price line, an optional coupon, a channel
 * tag, the title, an expiry line and a QR area. newInstance stores the goods bean, the picture
 * URLs and a tip flag in the arguments Bundle. initView sizes the three pictures, reads those
 * arguments back, loads three URLs and fills the text through setGoodsInfo. The host then fills
 * the QR image with loadQrCode or showQrError. Every method that touches a view needs the binder
 * to have run first.
 */
package com.obteria.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.page.detail.bean.GoodsShareBean;
import com.obteria.shoppingguide.util.display.DisplayUtils;
import com.obteria.shoppingguide.util.picload.QrCodeUtil;
import com.obteria.shoppingguide.util.time.DateUtil;
import com.dtk.lib_base.Args;
import com.dtk.lib_base.density.DensityUtil;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.utinity.NumberUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Describe: 所有类型的海报生成--生成三张带主图的分享海报
 */

public class PosterThreeFragment extends BaseMvpFragment {
    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
    @Bind(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;
    @Bind(R.id.tv_price)
    AppCompatTextView tvPrice;
    @Bind(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @Bind(R.id.img_goods_channel)
    AppCompatImageView imgGoodsChannel;
    @Bind(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @Bind(R.id.tv_limit_date)
    TextView tvLimitDate;
    @Bind(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;
    @Bind(R.id.img_qr_share)
    AppCompatImageView imgQrShare;
    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;
    @Bind(R.id.layout_colum1)
    LinearLayout layout_colum1;
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    /**
     * initView replaces this list with the one in the Bundle.
     */
    private ArrayList<String> picUrls = new ArrayList<>();
    /**
     * setGoodsInfo reads this field directly when it computes the end date.
     */
    private GoodsShareBean goodsBean;

    /**
     * The keys "pics" and "show" and Args.GOODS_BEAN must match the ones initView reads. The list
     * should hold at least three URLs, or initView loads none of them.
     */
    public static PosterThreeFragment newInstance(final GoodsShareBean goodsShareBean, final ArrayList<String> picUrls, final boolean showTip) {
        final Bundle args = new Bundle();
        final PosterThreeFragment fragment = new PosterThreeFragment();
        args.putSerializable(Args.GOODS_BEAN, goodsShareBean);
        args.putStringArrayList("pics", picUrls);
        args.putBoolean("show", showTip);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This layout must contain all fifteen ids that the binder looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make3;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected void initView(View view) {
        // The main picture becomes a 260 dp square, converted to pixels.
        final ViewGroup.LayoutParams posterParams = posterPic1.getLayoutParams();
        posterParams.width = DisplayUtils.dp2px(260.0);
        posterParams.height = posterParams.width;
        posterPic1.setLayoutParams(posterParams);

        // Each small picture is half the main width minus 20 dp, and square. If 260 dp gives 520
        // px and 20 dp gives 40 px, the result is 520 / 2 - 40 = 220 px. Integer division drops a
        // half pixel from an odd width.
        final ViewGroup.LayoutParams posterParams2 = posterPic2.getLayoutParams();
        posterParams2.width = DisplayUtils.dp2px(260.0) / 2 - DisplayUtils.dp2px(20.0);
        posterParams2.height = posterParams2.width;
        posterPic2.setLayoutParams(posterParams2);

        // Sized like the second picture, so the two sit side by side at the same size.
        final ViewGroup.LayoutParams posterParams3 = posterPic3.getLayoutParams();
        posterParams3.width = DisplayUtils.dp2px(260.0) / 2 - DisplayUtils.dp2px(20.0);
        posterParams3.height = posterParams3.width;
        posterPic3.setLayoutParams(posterParams3);


        final Bundle bundle = getArguments();
        // With no arguments, nothing is loaded and the views keep their layout defaults.
        if (bundle != null) {
            goodsBean = (GoodsShareBean) bundle.getSerializable(Args.GOODS_BEAN);
            picUrls = bundle.getStringArrayList("pics");

            // Needs at least three URLs. With one or two, even the main picture stays unloaded.
            // Entries beyond the third are ignored.
            if (picUrls != null && picUrls.size() > 2) {
                // Each picture gets the same 5.0 radius through loadRound, using the application
                // context.
                ImageLoader.with(getActivity().getApplicationContext()).loadRound(picUrls.get(0), posterPic1, 5.0F);
                ImageLoader.with(getActivity().getApplicationContext()).loadRound(picUrls.get(1), posterPic2, 5.0F);
                ImageLoader.with(getActivity().getApplicationContext()).loadRound(picUrls.get(2), posterPic3, 5.0F);
            }

            // The flag is false when the key is absent, which hides the tip text and the QR image.
            final boolean show = bundle.getBoolean("show", false);
            setTipVisible(show);
            setGoodsInfo(goodsBean);
        }
    }

    /**
     * Chooses the coupon layout when the parsed quan price is above 0, for example "5" gives 5.0.
     * Otherwise it uses the no-coupon layout. It then sets the tag, title and expiry. A null bean
     * changes nothing.
     */
    private void setGoodsInfo(final GoodsShareBean goodsBean) {
        if (goodsBean != null) {
            double couponPrice = NumberUtil.parseDouble(goodsBean.getQuan_price());
            boolean isCouponHave = couponPrice > 0;//是否有优惠券
            if (isCouponHave) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String priceOrigin = goodsBean.getOriginal_price();
                priceOrigin = "¥" + NumberUtil.formatPrice(priceOrigin);
                tvPriceOrigin.setText(priceOrigin);
                // setFlags replaces the paint's flags, leaving only strike-through and
                // anti-aliasing.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(goodsBean.getPrice());
                // The bean's price text is followed by ¥, so "X" becomes "X¥".
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goodsBean.getGoods_price_text()));
                String couponMoney = NumberUtil.formatPrice(goodsBean.getQuan_price());
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", couponMoney));
            } else {
                // INVISIBLE keeps the coupon row's space. In this branch the prefix comes from
                // getGoods_price_type.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(goodsBean.getGoods_price_type() + "¥");
                tvPrice.setText(goodsBean.getPrice());
            }

            // Only the value 1 selects the Tmall tag; any other value gets the Taobao tag.
            boolean isTmall = goodsBean.getIs_tmall() == 1;
            if (isTmall) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }
            String goodsName = goodsBean.getTitle();
            if (!TextUtils.isEmpty(goodsName)) {
                SpannableString spannableString = new SpannableString(goodsName);
                // Indents only the first title line by 23 dp. A null or empty title leaves the
                // view unchanged.
                LeadingMarginSpan.Standard ls = new LeadingMarginSpan.Standard(DensityUtil.dip2px(tvGoodsName.getContext(), 23), 0);
                spannableString.setSpan(ls, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }
            // Converts seconds to milliseconds, so 1,600,000,000 becomes 1,600,000,000,000. It
            // reads the field, which is the same object as the parameter from initView.
            long limitTime = this.goodsBean.getGoods_end_time() * 1000L;
            String limitDateStr = DateUtil.getMonth(limitTime) + "月" + DateUtil.getDayOfMonth(limitTime) + "日前有效";
            tvLimitDate.setText(limitDateStr);
        }
    }


    /**
     * Swaps in the error drawable without changing the view's visibility.
     */
    public void showQrError() {
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    /**
     * Hides or shows the tip text and the QR image together; hidden views keep their space.
     */
    public void setTipVisible(final boolean visible) {
        tv_tip1.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * A null or empty code makes the QR image visible whatever show says, and sets no bitmap.
     * Otherwise show decides visibility and QrCodeUtil supplies the bitmap.
     */
    public void loadQrCode(final String qrCode, final boolean show) {
        if (TextUtils.isEmpty(qrCode)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            Bitmap codeBitmap = QrCodeUtil.createQrCode(qrCode);
            imgQrShare.setImageBitmap(codeBitmap);
        }
    }


    /**
     * Returns null before binding and after unbinding.
     */
    public AppCompatImageView getImgQrShare() {
        return imgQrShare;
    }
}
