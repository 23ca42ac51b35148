/*
 * Builds a share poster for one goods item: one large image, three small images, price and coupon
 * details, a channel tag, the title, a validity date and an optional QR code. newInstance packs
 * the goods bean, the image URLs and the QR flag into the arguments. initView sizes the four
 * images and then reads those arguments back to load images, set QR visibility and fill the text.
 * Callers can update the QR image afterwards through loadQrCode, showDefaultQr, setQrVisible and
 * getQrShareView, which all need the views to be bound.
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
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.density.DensityUtil;
import com.dtk.lib_base.utinity.NumberUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 页面功能：海报自定义样式
 */
public class PosterFourFragment extends BaseMvpFragment {
    /**
     * These fields are assigned by PosterFourFragment$$ViewBinder and are null outside the bound
     * period.
     */
    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    @Bind(R.id.poster_pic_4)
    SuperDraweeView posterPic4;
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

    /**
     * Set from the arguments in initView, and read again by fillGoodsInfo for the end time.
     */
    private GoodsShareBean goodsBean;
    /**
     * The argument list replaces this empty list, so it can become null if the "pics" key is
     * absent.
     */
    private ArrayList<String> picUrls = new ArrayList<>();

    /**
     * The "pics" and "show" keys must match the keys initView reads back. The bean must be
     * Serializable to go into the Bundle.
     */
    public static PosterFourFragment newInstance(GoodsShareBean bean, ArrayList<String> imageList, boolean showQr) {
        Bundle bundle = new Bundle();
        PosterFourFragment fragment = new PosterFourFragment();
        bundle.putSerializable(Args.GOODS_BEAN, bean);
        bundle.putStringArrayList("pics", imageList);
        bundle.putBoolean("show", showQr);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        ViewGroup.LayoutParams cover1Params = posterPic1.getLayoutParams();
        // The large image is a square; at density 2 it is 520 - 40 = 480 px on each side.
        cover1Params.width = DisplayUtils.dpToPx(260.0) - DisplayUtils.dpToPx(20.0);
        cover1Params.height = cover1Params.width;
        posterPic1.setLayoutParams(cover1Params);
        ViewGroup.LayoutParams cover2Params = posterPic2.getLayoutParams();
        // Integer division truncates; at density 2, 520 / 3 = 173, and 173 - 40 = 133 px square.
        cover2Params.width = DisplayUtils.dpToPx(260.0) / 3 - DisplayUtils.dpToPx(20.0);
        cover2Params.height = cover2Params.width;
        posterPic2.setLayoutParams(cover2Params);
        ViewGroup.LayoutParams cover3Params = posterPic3.getLayoutParams();
        cover3Params.width = DisplayUtils.dpToPx(260.0) / 3 - DisplayUtils.dpToPx(20.0);
        cover3Params.height = cover3Params.width;
        posterPic3.setLayoutParams(cover3Params);
        ViewGroup.LayoutParams cover4Params = posterPic4.getLayoutParams();
        cover4Params.width = DisplayUtils.dpToPx(260.0) / 3 - DisplayUtils.dpToPx(20.0);
        cover4Params.height = cover4Params.width;
        posterPic4.setLayoutParams(cover4Params);
        Bundle args = getArguments();
        if (args != null) {
            goodsBean = (GoodsShareBean) args.getSerializable(Args.GOODS_BEAN);
            picUrls = args.getStringArrayList("pics");
            // The images load only when there are more than three URLs; with three or fewer, none
            // of them load, and any URLs after the fourth are ignored.
            if (picUrls != null && picUrls.size() > 3) {
                ImageLoader.with(getActivity().getApplicationContext()).loadRound(picUrls.get(0), posterPic1, 5.0F);
                ImageLoader.with(getActivity().getApplicationContext()).loadRound(picUrls.get(1), posterPic2, 5.0F);
                ImageLoader.with(getActivity().getApplicationContext()).loadRound(picUrls.get(2), posterPic3, 5.0F);
                ImageLoader.with(getActivity().getApplicationContext()).loadRound(picUrls.get(3), posterPic4, 5.0F);
            }
            // Defaults to false when the key is missing, so the tip and the QR code are then
            // hidden.
            boolean showQr = args.getBoolean("show", false);
            setQrVisible(showQr);
            fillGoodsInfo(goodsBean);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make4;
    }

    /**
     * With a null bean, nothing is filled and the layout's default texts remain.
     */
    private void fillGoodsInfo(GoodsShareBean bean) {
        if (bean != null) {
            // 是否有优惠券
            boolean hasCoupon = NumberUtil.parseDouble(bean.getQuan_price()) > 0;
            if (hasCoupon) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String originPrice = "¥" + NumberUtil.formatPrice(bean.getOriginal_price());
                tvPriceOrigin.setText(originPrice);
                // setFlags replaces all existing paint flags, keeping only strike-through and
                // anti-aliasing.
                tvPriceOrigin.getPaint().setFlags((Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG));
                tvPrice.setText(bean.getPrice());
                // The coupon branch builds the prefix from getGoods_price_text, while the other
                // branch uses getGoods_price_type.
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", bean.getGoods_price_text()));
                // 优惠券
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", NumberUtil.formatPrice(bean.getQuan_price())));
            } else {
                // INVISIBLE keeps the coupon block's space in the layout, so the rows below do not
                // shift.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(bean.getGoods_price_type() + "¥");
                tvPrice.setText(bean.getPrice());
            }
            // Only the value 1 selects the Tmall tag; any other value shows the Taobao tag.
            boolean tmall = bean.getIs_tmall() == 1;
            if (tmall) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }
            String title = bean.getTitle();
            if (!TextUtils.isEmpty(title)) {
                SpannableString spannableString = new SpannableString(title);
                // Indents the first line of the title by 23dp and the following lines by 0.
                LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(
                        DensityUtil.dip2px(tvGoodsName.getContext(), 23), 0);
                spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }
            // This reads the field rather than the parameter, which is the same object when called
            // from initView. The seconds value becomes milliseconds, e.g. 1,700,000,000 becomes
            // 1,700,000,000,000. The long literal keeps the product in long arithmetic.
            long endTsMillis = goodsBean.getGoods_end_time() * 1000L;
            // Month and day come from the millisecond timestamp and are joined with fixed Chinese
            // text.
            String limitDate = DateUtil.getMonth(endTsMillis)
                    + "月"
                    + DateUtil.getDayOfMonth(endTsMillis)
                    + "日前有效";
            tvLimitDate.setText(limitDate);
        }
    }

    /**
     * Replaces any generated QR bitmap with the fallback drawable, but does not change visibility.
     */
    public void showDefaultQr() {
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    /**
     * The tip and the QR image are always shown or hidden together, and INVISIBLE keeps their
     * space.
     */
    public void setQrVisible(boolean visible) {
        tv_tip1.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * With a null or empty string, the view is made visible and keeps its current image, and
     * showQr is ignored; otherwise a bitmap is built from the string and visibility follows
     * showQr.
     */
    public void loadQrCode(String qrString, boolean showQr) {
        if (TextUtils.isEmpty(qrString)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(showQr ? View.VISIBLE : View.INVISIBLE);
            Bitmap bitmap = QrCodeUtil.createQrCode(qrString);
            imgQrShare.setImageBitmap(bitmap);
        }
    }

    /**
     * Returns the bound view, or null after unbind.
     */
    public AppCompatImageView getQrShareView() {
        return imgQrShare;
    }
}
