/*
 * Binds a snap-up ranking list with two row kinds: a top card with a banner, up to three goods and
 * a countdown, and plain ranked goods rows. Each item's getItemType picks both the layout and the
 * branch taken in convert. The adapter owns one CountDownTimer, tied to the top-card entity it was
 * started for. When the timer reaches zero, the registered OnReloadListener is told; detaching
 * from the RecyclerView cancels the timer.
 */
package com.obteria.shoppingguide.page.rank.adapter;

import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app363416.R;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.obteria.shoppingguide.model.SnapUpListMultiItemPhp;

import java.util.List;
import java.util.Locale;

/**
 * 抢购榜列表：前三名卡片（头图、倒计时）与第四名起的商品行；倒计时结束时通知重新加载
 */
public class SnapUpListMultiAdapter extends BaseQuickAdapter<SnapUpListMultiItemPhp, BaseViewHolder> {

    /**
     * Containers of the three top-card slots in rank order; slot i shows goods i of the top
     * entity.
     */
    private static final int[] RANK_BASE_IDS = {R.id.relative_rank_1_base, R.id.relative_rank_2_base, R.id.relative_rank_3_base};

    public interface OnReloadListener {
        void onReload();
    }

    private OnReloadListener onReloadListener;
    /**
     * At most one timer runs, because startCountDown cancels the old one before replacing it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Compared by reference, so binding the same entity object again keeps the running timer
     * instead of restarting it.
     */
    private SnapUpListItemEntityPhp countingEntity;

    public SnapUpListMultiAdapter(List<SnapUpListMultiItemPhp> data, int pageId) {
        super(data);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        onReloadListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's own type, so getLayoutId and convert choose the same kind of
        // row.
        return getData().get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Any type other than TYPE_RANK_TOP uses the list-row layout.
        return viewType == SnapUpListMultiItemPhp.TYPE_RANK_TOP
                ? R.layout.item_snap_up_rank_top : R.layout.item_snap_up_rank_list;
    }

    @Override
    protected void convert(BaseViewHolder helper, SnapUpListMultiItemPhp item) {
        if (item.getItemType() == SnapUpListMultiItemPhp.TYPE_RANK_TOP) {
            SnapUpListItemEntityPhp top = item.getRankTopSnap();
            Glide.with(helper.itemView.getContext()).load(top.getBanner()).into((ImageView) helper.getView(R.id.img_snap_up_banner));
            List<NormGoodsBean> goods = top.getData();
            for (int i = 0; i < RANK_BASE_IDS.length; i++) {
                // Slots past the goods count are hidden. With two goods, slot 3 is GONE and only
                // slots 1 and 2 are filled and clickable.
                helper.getView(RANK_BASE_IDS[i]).setVisibility(i < goods.size() ? View.VISIBLE : View.GONE);
                if (i < goods.size()) {
                    TextView title = helper.getView(RANK_BASE_IDS[i]).findViewById(R.id.tv_snap_up_goods_title);
                    title.setText(goods.get(i).getTitle());
                    TextView price = helper.getView(RANK_BASE_IDS[i]).findViewById(R.id.tv_snap_up_goods_price);
                    price.setText(goods.get(i).getPrice());
                    // Clicks on the slot container go to the adapter's item-child click listener.
                    helper.addOnClickListener(RANK_BASE_IDS[i]);
                }
            }
            // Runs on every bind of the top card; startCountDown skips the restart when the entity
            // has not changed.
            startCountDown(top, helper.getView(R.id.tv_snap_up_count_down));
        } else {
            NormGoodsBean goods = item.getRankListSnap();
            // The shown rank is adapter position plus 3. With the top card at position 0 holding
            // ranks 1 to 3, position 1 shows 4.
            helper.setText(R.id.tv_snap_up_rank_num, String.valueOf(helper.getAdapterPosition() + 3))
                    .setText(R.id.tv_snap_up_goods_title, goods.getTitle())
                    .setText(R.id.tv_snap_up_goods_price, goods.getPrice())
                    .addOnClickListener(R.id.linear_snap_up_item_base);
        }
    }

    /** 按服务器时间计算距截止的剩余时间，同一份数据只计时一次 */
    private void startCountDown(SnapUpListItemEntityPhp top, final TextView countDownView) {
        if (top == countingEntity) {
            return;
        }
        cancelCountDown();
        countingEntity = top;
        // The gap is read as seconds, clamped at zero, then turned into milliseconds. Deadline
        // 1000 and server time 400 give 600000 ms. A past deadline gives 0, so onFinish and a
        // reload follow almost at once.
        long remain = Math.max(0, top.getDeadline() - top.getServer_time()) * 1000;
        countDownTimer = new CountDownTimer(remain, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                // Whole seconds as hours, minutes and seconds: 3725000 ms is 3725 s, shown as
                // 01:02:05. Hours above 99 just take more digits.
                countDownView.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                countDownView.setText("00:00:00");
                // Without a listener, the countdown only shows zero and nothing reloads.
                if (onReloadListener != null) {
                    onReloadListener.onReload();
                }
            }
        }.start();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the field makes a later cancel call do nothing.
            countDownTimer = null;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stops the ticks and the reload in onFinish once the list is detached.
        cancelCountDown();
    }
}
