/*
 * Shows one goods detail page as a vertical list, with a title bar that fades in as the user
 * scrolls and four tabs that track and jump to sections of the list. newInstance packs two
 * Serializable beans into the arguments. initView sizes the status bar spacer, builds the adapter
 * with empty holders in setupRecyclerView, then readArguments binds the detail bean and asks the
 * presenter for shop, picture, comment, recommendation and, for the default origin, others-buy
 * data. Each presenter show* callback hands one holder to the adapter. Scroll events drive
 * updateTitleBar and updateIndicator, which read positions from the shared layoutManager, and a
 * comments child fragment can be laid over the list on demand.
 */
package com.obteria.shoppingguide.page.detail0715;

import android.os.Bundle;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.config.AppConfigHolder;
import com.obteria.shoppingguide.model.IntentGoodsDetailBean;
import com.obteria.shoppingguide.page.comments.FragmentComments;
import com.obteria.shoppingguide.page.detail.bean.DetailPicBean;
import com.obteria.shoppingguide.page.detail.bean.GoodsDetailNewBean;
import com.obteria.shoppingguide.page.detail.bean.RecommendHotBean;
import com.obteria.shoppingguide.page.detail0715.contract.DetailContract;
import com.obteria.shoppingguide.page.detail0715.adapter.RecGoodDetailNewAdapter;
import com.obteria.shoppingguide.page.detail0715.holder.DetailPicListHolder;
import com.obteria.shoppingguide.page.detail0715.holder.LabelInfoHolder;
import com.obteria.shoppingguide.page.detail0715.holder.GoodsResourcesHolder;
import com.obteria.shoppingguide.page.detail0715.holder.PriceInfoHolder;
import com.obteria.shoppingguide.page.detail0715.holder.RecommendHolder;
import com.obteria.shoppingguide.page.detail0715.holder.ShopInfoHolder;
import com.obteria.shoppingguide.page.detail0715.presenter.DetailPresenterImpl;
import com.obteria.shoppingguide.util.display.DisplayUtils;
import com.obteria.shoppingguide.util.navigation.web.WebNavigator;
import com.obteria.shoppingguide.widget.popmore.MorePopupHelper;
import com.obteria.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.DetailOthersBuyBean;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.dtk.lib_base.entity.ShopInfoResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.utinity.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情_淘宝
 */

public class GoodsDetailsTbFragment extends BaseMvpFragment<DetailPresenterImpl> implements DetailContract.DetailView {

    /**
     * bind view
     */
    @Bind(R.id.view_title_bar_fix)
    View view_title_bar_fix;
    @Bind(R.id.relative_goods_detail_top_base)
    RelativeLayout relative_goods_detail_top_base;
    @Bind(R.id.linear_title_bac)
    LinearLayout linearTitleBac;
    @Bind(R.id.view_title_cut_line)
    View viewTitleCutLine;
    @Bind(R.id.linear_detail_indicator1)
    LinearLayout linear_detail_indicator1;
    @Bind(R.id.tv_detail_indicator1)
    TextView tv_detail_indicator1;
    @Bind(R.id.view_detail_indicator1)
    View view_detail_indicator1;
    @Bind(R.id.linear_detail_indicator2)
    LinearLayout linear_detail_indicator2;
    @Bind(R.id.tv_detail_indicator2)
    TextView tv_detail_indicator2;
    @Bind(R.id.view_detail_indicator2)
    View view_detail_indicator2;
    @Bind(R.id.linear_detail_indicator3)
    LinearLayout linear_detail_indicator3;
    @Bind(R.id.tv_detail_indicator3)
    TextView tv_detail_indicator3;
    @Bind(R.id.view_detail_indicator3)
    View view_detail_indicator3;
    @Bind(R.id.v_detail_indicator3_cut)
    View v_detail_indicator3_cut;
    @Bind(R.id.linear_detail_indicator4)
    LinearLayout linear_detail_indicator4;
    @Bind(R.id.tv_detail_indicator4)
    TextView tv_detail_indicator4;
    @Bind(R.id.view_detail_indicator4)
    View view_detail_indicator4;
    @Bind(R.id.relative_title_back)
    RelativeLayout relative_title_back;
    @Bind(R.id.view_title_left_bac)
    View viewTitleLeftBac;
    @Bind(R.id.image_title_left)
    ImageView imageTitleLeft;
    @Bind(R.id.relative_title_more)
    RelativeLayout relative_title_more;
    @Bind(R.id.view_title_right_bac)
    View viewTitleRightBac;
    @Bind(R.id.image_title_right)
    ImageView imageTitleRight;
    @Bind(R.id.recycler_goods_detail)
    BetterRecyclerView recycler_goods_detail;
    @Bind(R.id.linear_float_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.detail_fg_content)
    FrameLayout detailFgContent;

    /**
     * Read from the arguments under the key intentBean. It stays null if the arguments lack it,
     * and in that case the more popup receives null.
     */
    private IntentGoodsDetailBean intentBean;
    /*
     *新详情数据
     * */
    private GoodsDetailNewBean goodsDetail;
    /**
     * 当前商品Id
     */
    private String goodsId = "";
    /**
     * 当前商品对应的关联Id
     */
    private String relationId = "";
    /**
     * Defaults to dtk and is replaced only by a non-empty origin from intentBean. readArguments
     * requests others-buy data only while origin still equals dtk. Origin is also passed to
     * requestRecommend and to the price holder.
     */
    private String origin = "dtk";
    /**
     * recycler
     */
    private RecGoodDetailNewAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Height of list row 0, captured by computeScrollOffset whenever row 0 is the first visible
     * row, and then used as the height of every row; it is 0 until the first capture.
     */
    private int itemHeight = 0;

    /**
     * 商品资源
     */
    private GoodsResourcesHolder goodsResources;

    /**
     * 商品标签及价格信息
     */
    private LabelInfoHolder labelInfo;
    private PriceInfoHolder priceInfo;
    private ShopInfoHolder shopInfo;
    /**
     * Starts as an empty response so the adapter has an instance when it is built;
     * showCommentIntro replaces it.
     */
    private CommentIntroResponse commentIntro;
    private DetailPicListHolder picList;

    private RecommendHolder recommendInfo;

    private String eventRoute;

    //是否显示评论
    private boolean commentsShown = false;
    //评论页面
    private FragmentComments commentsFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail_tb;
    }

    /**
     * Goes through newPresenter so a subclass can supply another presenter without overriding this
     * hook.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected DetailPresenterImpl newPresenter() {
        return new DetailPresenterImpl();
    }

    /**
     * Null when the host activity is not a GoodsDetailActivity; the buy button then does nothing.
     */
    private GoodsDetailActivity activity;

    @Override
    protected void initView(View rootView) {
        if (getActivity() instanceof GoodsDetailActivity) {
            activity = (GoodsDetailActivity) getActivity();
        }

        // The spacer at the top is given the status bar height so the title content sits below the
        // status bar. The cast assumes the spacer's parent is a RelativeLayout.
        int statusBarHeight = DisplayUtils.getStatusBarHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_title_bar_fix.getLayoutParams();
        layoutParams.height = statusBarHeight;
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        view_title_bar_fix.setLayoutParams(layoutParams);
        //返回按钮
        relative_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        relative_title_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes intentBean as read from the arguments, which may be null.
                MorePopupHelper.show(getActivity(), intentBean, relative_title_more);
            }
        });
        // Must run before readArguments, because bindGoodsDetail and the presenter callbacks write
        // into the adapter created here.
        setupRecyclerView();
        //设置数据
        readArguments(getArguments());
    }

    private void restoreState(Bundle savedInstanceState) {

    }

    /**
     * Returns early on a null bundle, leaving goodsId, relationId and origin at their defaults and
     * requesting nothing.
     */
    private void readArguments(Bundle bundle) {
        if (bundle == null) return;
        intentBean = (IntentGoodsDetailBean) bundle.getSerializable("intentBean");
        if (intentBean != null) {
            eventRoute = intentBean.getEventRoute();
            goodsId = intentBean.getId();
            relationId = intentBean.getRelationId();
            // A null or empty origin keeps the current value, which is dtk unless already changed.
            origin = TextUtils.isEmpty(intentBean.getOrigin()) ? origin : intentBean.getOrigin();
        }
        //宝贝不为null时请求数据
        goodsDetail = (GoodsDetailNewBean) bundle.getSerializable("intent_data_goods_detail");
        if (goodsDetail != null) {
            // The shop, picture and comment requests use the id inside the detail bean.
            // requestRecommend and requestOthersBuy also use goodsId from intentBean, and the two
            // ids are not compared here.
            getPresenter().requestShopInfo(getActivity().getApplicationContext(), goodsDetail.getGoods_id());
            getPresenter().requestDetailPics(getActivity().getApplicationContext(), goodsDetail.getGoods_id());
            getPresenter().requestCommentIntro(getActivity().getApplicationContext(), goodsDetail.getGoods_id());
            getPresenter().requestRecommend(getActivity().getApplicationContext(), goodsId, goodsDetail.getGoods_id(), origin);
            // Fills the header, label and price rows directly from the bean; the other rows fill
            // in as the presenter's show* callbacks arrive.
            bindGoodsDetail(goodsDetail);

            if (origin.equals("dtk")) {
                getPresenter().requestOthersBuy(getActivity().getApplicationContext(), goodsId);
            }
        }
    }

    //显示隐藏commentsFragment
    public void showComments(boolean show) {
        commentsShown = show;
        if (show) {
            detailFgContent.setVisibility(View.VISIBLE);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.detail_fg_content, FragmentComments.newInstance(goodsDetail.getGoods_id()))
                    .commit();
        } else {
            detailFgContent.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when the back press was used to close the comments overlay, so the caller
     * should not handle it further; false means this fragment did not need it.
     */
    public boolean handleBackPressed() {
        if (commentsShown) {
            showComments(false);
            return true;
        }
        return false;
    }

    /**
     * Creates empty holders first so the adapter always has objects to render. It then wires the
     * click handlers, the layout manager, the scroll listener and the four tabs.
     */
    private void setupRecyclerView() {
        //商品资源
        goodsResources = new GoodsResourcesHolder();
        //商品价格信息
        labelInfo = new LabelInfoHolder();
        priceInfo = new PriceInfoHolder();
        shopInfo = new ShopInfoHolder();
        commentIntro = new CommentIntroResponse();
        picList = new DetailPicListHolder();
        // This empty list is shared with picList until showDetailPics assigns a new one;
        // selectIndicator reads the field to show or hide the third tab.
        picBeans = new ArrayList<>();
        picList.setPics(picBeans);
        recommendInfo = new RecommendHolder();
        //adapter
        adapter = new RecGoodDetailNewAdapter(getActivity(), goodsResources, labelInfo, priceInfo, shopInfo, commentIntro, picList, recommendInfo);

        // Opens comments only when the detail bean carries a non-empty goods id.
        adapter.setOnCommentsClickListener(() -> {
            if (!TextUtils.isEmpty(goodsDetail.getGoods_id()))
                showComments(true);
        });

        adapter.setOnBuyClickListener(new RecGoodDetailNewAdapter.OnBuyClickListener() {
            @Override
            public void onClick() {
                if (activity != null) {
                    activity.handleClickEvent("btn_click_coupon_buy");
                }
            }
        });

        // Opens the privilege URL from the app config as a web page with a fixed title.
        adapter.setOnRightsClickListener(new RecGoodDetailNewAdapter.OnRightsClickListener() {
            @Override
            public void onClick() {
                IntentDataBean holder = new IntentDataBean();
                holder.setUrl(AppConfigHolder.getInstance().getPrivilegeUrl());
                holder.setTitle("权益特权");
                WebNavigator.openWebPage(getActivity(), true, null, holder);
            }
        });

        recycler_goods_detail.setHasFixedSize(true);
        //默认纵向滚动
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(),
                LinearLayoutManager.VERTICAL,
                false);
        recycler_goods_detail.setLayoutManager(layoutManager);
        recycler_goods_detail.setAdapter(adapter);
        //recycler滚动监听
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updates the title bar first, then the tabs, on every scroll callback; both read
                // the same layoutManager positions.
                updateTitleBar(dy);
                updateIndicator(dy);
            }
        };
        registerScrollListener();

        // Status bar height plus 48 dp, so a section the list jumps to starts just below the title
        // bar rather than under it.
        final int topOffset = DisplayUtils.getStatusBarHeight() + DisplayUtils.dpToPx(48.0);
        linear_detail_indicator1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tab scrolls to the very top with no offset and leaves the scroll
                // listener attached, unlike the other three tabs.
                selectIndicator(0);
                recycler_goods_detail.stopScroll();
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        });
        linear_detail_indicator2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycler_goods_detail.stopScroll();
                // Position 4 is the row that selectIndicator maps to the second tab. The listener
                // is removed during the jump so the scroll does not highlight another tab, then
                // added back 200 ms later. updateTitleBar(1) then refreshes the bar at the new
                // offset with a positive dy.
                selectIndicator(4);
                unregisterScrollListener();
                layoutManager.scrollToPositionWithOffset(4, topOffset);
                recycler_goods_detail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        registerScrollListener();
                        updateTitleBar(1);
                    }
                }, 200);
            }
        });

        linear_detail_indicator3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycler_goods_detail.stopScroll();
                // Position 5 is the first row of the third tab's range; that tab is hidden when
                // there are no pictures.
                selectIndicator(5);
                unregisterScrollListener();
                layoutManager.scrollToPositionWithOffset(5, topOffset);
                recycler_goods_detail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        registerScrollListener();
                        updateTitleBar(1);
                    }
                }, 200);
            }
        });
        linear_detail_indicator4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycler_goods_detail.stopScroll();
                // Targets the first row after the picture rows, which starts the fourth tab's
                // range; with 3 pictures the target is 3 + 6 = 9.
                int position = adapter.getPicList().size() + 6;
                selectIndicator(position);
                unregisterScrollListener();
                layoutManager.scrollToPositionWithOffset(position, topOffset);
                // Refreshes the bar immediately with a positive dy; it is refreshed again when the
                // listener is added back 200 ms later.
                updateTitleBar(610);
                recycler_goods_detail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        registerScrollListener();
                        updateTitleBar(1);
                    }
                }, 200);
            }
        });
        //设置为不可以点击
        linear_detail_indicator1.setClickable(false);
        linear_detail_indicator2.setClickable(false);
        linear_detail_indicator3.setClickable(false);
        linear_detail_indicator4.setClickable(false);
    }

    /**
     * Removes the listener before adding it, so repeated calls never attach it twice; any
     * exception is swallowed.
     */
    private void registerScrollListener() {
        try {
            recycler_goods_detail.removeOnScrollListener(scrollListener);
            recycler_goods_detail.addOnScrollListener(scrollListener);
        } catch (Exception ignored) {
        }
    }

    private void unregisterScrollListener() {
        try {
            recycler_goods_detail.removeOnScrollListener(scrollListener);
        } catch (Exception ignored) {
        }
    }

    /**
     * Highlights the tab for the first completely visible row. When no row is completely visible
     * the index is -1, and it falls back to the first partly visible row. The direction of dy does
     * not change the result.
     */
    private void updateIndicator(int dy) {
        int findItemIndex = layoutManager.findFirstVisibleItemPosition();
        int completeItemIndex = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (completeItemIndex != -1) {
            findItemIndex = completeItemIndex;
        }
        if (dy > 0) {
            selectIndicator(findItemIndex);
        } else if (dy < 0) {
            selectIndicator(findItemIndex);
        } else {
            selectIndicator(findItemIndex);
        }
    }

    /**
     * 改变标题栏背景色
     *
     * @param dy
     */
    private void updateTitleBar(int dy) {
        int compute = computeScrollOffset();
        int SCROLL_TARGET = 600;

        float screenAlpha = Math.min(Math.max(compute, 0), SCROLL_TARGET) / (float) SCROLL_TARGET;

        if (screenAlpha > .3) {
            linearTitleBac.setEnabled(true);
            linearTitleBac.setClickable(true);

            linear_detail_indicator1.setClickable(true);
            linear_detail_indicator2.setClickable(true);
            linear_detail_indicator3.setClickable(true);
            linear_detail_indicator4.setClickable(true);
        } else {
            linearTitleBac.setEnabled(false);
            linearTitleBac.setClickable(false);

            linear_detail_indicator1.setClickable(false);
            linear_detail_indicator2.setClickable(false);
            linear_detail_indicator3.setClickable(false);
            linear_detail_indicator4.setClickable(false);
        }

        setTitleAlpha(screenAlpha);
        // The dark mask behind the back and more buttons fades over the first 350 px and is capped
        // at 0.30. compute 0 or 175 gives 0.30, 280 gives 0.20, and 350 or more gives 0.
        float fadeAlpha = 1 - Math.min(Math.max(compute, 0), 350) / (float) 350;
        float maskAlpha = (float) Math.min(fadeAlpha, 0.30);
        //渐变蒙层
        viewTitleLeftBac.setAlpha(maskAlpha);
        viewTitleRightBac.setAlpha(maskAlpha);
        //返回及更多按钮图标切换
        if (screenAlpha >= 0.4 && screenAlpha <= 0.60) {
            if (dy > 0) {
                imageTitleLeft.setImageResource(R.drawable.icon_norm_back_black);
                imageTitleRight.setImageResource(R.drawable.icon_norm_more_black);
            } else {
                imageTitleLeft.setImageResource(R.drawable.icon_norm_back_white);
                imageTitleRight.setImageResource(R.drawable.icon_norm_more_white);
            }
        }

        // Uses dark icons from screenAlpha 0.55 (compute 330) upward and light icons below.
        if (screenAlpha >= 0.55) {
            imageTitleLeft.setImageResource(R.drawable.icon_norm_back_black);
            imageTitleRight.setImageResource(R.drawable.icon_norm_more_black);
        } else {
            imageTitleLeft.setImageResource(R.drawable.icon_norm_back_white);
            imageTitleRight.setImageResource(R.drawable.icon_norm_more_white);
        }

        //分割线
        if (screenAlpha >= 1) {
            viewTitleCutLine.setVisibility(View.VISIBLE);
        } else {
            viewTitleCutLine.setVisibility(View.GONE);
        }

        // The back-to-top button appears past 5000 px of estimated scroll; its click listener is
        // set again on each scroll event while the button is visible.
        if (compute > 5000) {
            linearFloatBtnToTop.setVisibility(View.VISIBLE);
            linearFloatBtnToTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recycler_goods_detail.stopScroll();
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            });
        } else {
            linearFloatBtnToTop.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标题栏透明度
     *
     * @param alpha
     */
    private void setTitleAlpha(@FloatRange(from = 0.0, to = 1.0) float alpha) {
        if (linearTitleBac != null) {
            linearTitleBac.setAlpha(alpha);
            view_title_bar_fix.setAlpha(alpha);
        }
    }

    /**
     * 总滑动距离
     *
     * @return
     */
    private int computeScrollOffset() {
        int findTopLineIndex = layoutManager.findFirstVisibleItemPosition();

        View findTopLineView = layoutManager.findViewByPosition(findTopLineIndex);

        if (findTopLineIndex == 0)
            itemHeight = findTopLineView.getHeight();

        return findTopLineIndex * itemHeight - findTopLineView.getTop();
    }

    /**
     * 选择indicator
     *
     * @param position 列表位置
     */
    private void selectIndicator(int position) {
        if (picBeans == null)
            picBeans = new ArrayList<>();
        //更新visible状态
        if (picBeans.size() > 0) {
            linear_detail_indicator3.setVisibility(View.VISIBLE);
            v_detail_indicator3_cut.setVisibility(View.VISIBLE);
        } else {
            linear_detail_indicator3.setVisibility(View.GONE);
            v_detail_indicator3_cut.setVisibility(View.GONE);
        }
        // The highlighted tab gets color_big_title at 15 sp and the others get color_goods_name at
        // 14 sp; each branch repeats this pattern for its own tab.
        if (position >= 0 && position < 4) {
            //文字颜色&大小
            tv_detail_indicator1.setTextColor(getActivity()
                    .getApplicationContext()
                    .getResources()
                    .getColor(R.color.color_big_title));
            tv_detail_indicator2.setTextColor(getActivity()
                    .getApplicationContext()
                    .getResources()
                    .getColor(R.color.color_goods_name));
            tv_detail_indicator3.setTextColor(getActivity()
                    .getApplicationContext()
                    .getResources()
                    .getColor(R.color.color_goods_name));
            tv_detail_indicator4.setTextColor(getActivity()
                    .getApplicationContext()
                    .getResources()
                    .getColor(R.color.color_goods_name));
            tv_detail_indicator1.setTextSize(15);
            tv_detail_indicator2.setTextSize(14);
            tv_detail_indicator3.setTextSize(14);
            tv_detail_indicator4.setTextSize(14);
            //view visiable
            tv_detail_indicator1.setVisibility(View.VISIBLE);
            tv_detail_indicator3.setVisibility(View.VISIBLE);
            tv_detail_indicator4.setVisibility(View.VISIBLE);
            //view visiable
            view_detail_indicator1.setVisibility(View.VISIBLE);
            view_detail_indicator2.setVisibility(View.INVISIBLE);
            view_detail_indicator3.setVisibility(View.INVISIBLE);
            view_detail_indicator4.setVisibility(View.INVISIBLE);
        } else if (4 == position) {
            //文字颜色
            tv_detail_indicator1.setTextColor(getActivity()
                    .getApplicationContext()
                    .getResources()
                    .getColor(R.color.color_goods_name));
            tv_detail_indicator2.setTextColor(getActivity()
                    .getApplicationContext()
                    .getResources()
                    .getColor(R.color.color_big_title));
            tv_detail_indicator3.setTextColor(getActivity()
                    .getApplicationContext()
                    .getResources()
                    .getColor(R.color.color_goods_name));
            tv_detail_indicator4.setTextColor(getActivity()
                    .getApplicationContext()
                    .getResources()
                    .getColor(R.color.color_goods_name));
            tv_detail_indicator1.setTextSize(14);
            tv_detail_indicator2.setTextSize(15);
            tv_detail_indicator3.setTextSize(14);
            tv_detail_indicator4.setTextSize(14);
            //view visiable
            view_detail_indicator1.setVisibility(View.INVISIBLE);
            view_detail_indicator2.setVisibility(View.VISIBLE);
            view_detail_indicator3.setVisibility(View.INVISIBLE);
            view_detail_indicator4.setVisibility(View.INVISIBLE);
        } else if (5 <= position && position < adapter.getPicList().size() + 6) {
            //文字颜色
            tv_detail_indicator1.setTextColor(getActivity()
                    .getApplicationContext()
                    .getResources()
                    .getColor(R.color.color_goods_name));
            tv_detail_indicator2.setTextColor(getActivity()
                    .getApplicationContext()
                    .getResources()
                    .getColor(R.color.color_goods_name));
            tv_detail_indicator3.setTextColor(getActivity()
                    .getApplicationContext()
                    .getResources()
                    .getColor(R.color.color_big_title));
            tv_detail_indicator4.setTextColor(getActivity()
                    .getApplicationContext()
                    .getResources()
                    .getColor(R.color.color_goods_name));
            tv_detail_indicator1.setTextSize(14);
            tv_detail_indicator2.setTextSize(14);
            tv_detail_indicator3.setTextSize(15);
            tv_detail_indicator4.setTextSize(14);
            //view visiable
            view_detail_indicator1.setVisibility(View.INVISIBLE);
            view_detail_indicator2.setVisibility(View.INVISIBLE);
            view_detail_indicator3.setVisibility(View.VISIBLE);
            view_detail_indicator4.setVisibility(View.INVISIBLE);
        } else if (position >= adapter.getPicList().size() + 6) {
            //文字颜色
            tv_detail_indicator1.setTextColor(getActivity()
                    .getApplicationContext()
                    .getResources()
                    .getColor(R.color.color_goods_name));
            tv_detail_indicator2.setTextColor(getActivity()
                    .getApplicationContext()
                    .getResources()
                    .getColor(R.color.color_goods_name));
            tv_detail_indicator3.setTextColor(getActivity()
                    .getApplicationContext()
                    .getResources()
                    .getColor(R.color.color_goods_name));
            tv_detail_indicator4.setTextColor(getActivity()
                    .getApplicationContext()
                    .getResources()
                    .getColor(R.color.color_big_title));
            tv_detail_indicator1.setTextSize(14);
            tv_detail_indicator2.setTextSize(14);
            tv_detail_indicator3.setTextSize(14);
            tv_detail_indicator4.setTextSize(15);
            //view visiable
            view_detail_indicator1.setVisibility(View.INVISIBLE);
            view_detail_indicator2.setVisibility(View.INVISIBLE);
            view_detail_indicator3.setVisibility(View.INVISIBLE);
            view_detail_indicator4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called with the picture result. With no pictures, the third tab and its divider are removed
     * from the layout; the other three tabs are shown in every case.
     */
    private void updateIndicatorVisibility(List<DetailPicBean> picList) {
        if (picList.size() > 0) {
            linear_detail_indicator3.setVisibility(View.VISIBLE);
            v_detail_indicator3_cut.setVisibility(View.VISIBLE);
            tv_detail_indicator3.setVisibility(View.VISIBLE);
        } else {
            linear_detail_indicator3.setVisibility(View.GONE);
            v_detail_indicator3_cut.setVisibility(View.GONE);
            view_detail_indicator3.setVisibility(View.INVISIBLE);
            tv_detail_indicator3.setVisibility(View.INVISIBLE);
        }
        linear_detail_indicator1.setVisibility(View.VISIBLE);
        linear_detail_indicator2.setVisibility(View.VISIBLE);
        linear_detail_indicator4.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
    }

    /**
     * Becomes null if showDetailPics receives null; selectIndicator replaces null with an empty
     * list before reading it.
     */
    private List<DetailPicBean> picBeans;

    /**
     * 更新商品详情数据
     *
     * @param bean
     */
    private void bindGoodsDetail(GoodsDetailNewBean bean) {
        int is_tmall = bean.getIs_tmall();
        String goods_type_s = bean.getGoods_price_type();

        String goods_type = "";
        // is_tmall == 1 picks the first of two platform labels, and any other value picks the
        // second.
        if (is_tmall == 1) {
            goods_type = "天猫";
        } else {
            goods_type = "淘宝";
        }

        // When the bean has no price-type text, a label derived from the same flag is used
        // instead.
        if (TextUtils.isEmpty(goods_type_s)) {
            if (is_tmall == 1) {
                goods_type_s = "天猫价";
            } else {
                goods_type_s = "淘宝价";
            }
        }

        //详情头部主图信息
        goodsResources = new GoodsResourcesHolder();
        String videoUrl = bean.getVideo_url();
        List<String> images = bean.getPic_list();
        //视频链接必须有图片链接的格式基础之上才能添加
        List<LocalGoodsResourceBean> goodsRes = new ArrayList<>();
        // A video entry (type 3) is added first, and only when there is at least one image; it
        // uses the first image as its cover. Each image then follows as a type 1 entry, so two
        // images and a video give three entries.
        if (!TextUtils.isEmpty(videoUrl) && (images != null && !images.isEmpty())) {
            goodsRes.add(new LocalGoodsResourceBean(3, images.get(0), videoUrl));
        }
        if (images != null && !images.isEmpty()) {
            for (String image : images) {
                goodsRes.add(new LocalGoodsResourceBean(1, image));
            }
        }
        goodsResources.setResources(goodsRes);
        goodsResources.setTitle(bean.getTitle());
        goodsResources.setAllowance(bean.getAllowance());
        adapter.setGoodsResources(goodsResources);
        //标签信息
        labelInfo = new LabelInfoHolder();
        // Reads the id from the goodsDetail field, which is the same bean when the call comes from
        // readArguments.
        labelInfo.setId(goodsDetail.getId());
        labelInfo.setLabel(bean.getLabel());
        adapter.setLabelInfo(labelInfo);

        //价格信息
        priceInfo = new PriceInfoHolder();
        // goodsId and origin come from intentBean, not from the detail bean.
        priceInfo.setGoodsId(goodsId);
        priceInfo.setOrigin(origin);
        priceInfo.setIsTmall(is_tmall);
        priceInfo.setPlatform(goods_type);
        priceInfo.setTitle(bean.getTitle());
        priceInfo.setPriceText(bean.getGoods_price_text());

        priceInfo.setPrice(bean.getPrice());
        priceInfo.setSaleText(bean.getGoods_sale_text());
        priceInfo.setSellNum(bean.getSell_num());
        priceInfo.setPriceType(goods_type_s);
        priceInfo.setOriginalPrice(bean.getOriginal_price());
        List<String> goods_tag = bean.getGoods_tag();
        priceInfo.setGoodsTags(goods_tag);
        priceInfo.setCouponPrice(bean.getQuan_price());
        // Joined with a hyphen by string concatenation, so a null start or end time appears as the
        // text null.
        String valueTiming = bean.getQuan_start_time() + "-" + bean.getQuan_time();
        priceInfo.setCouponTime(valueTiming);
        priceInfo.setUrl(bean.getUrl());
        priceInfo.setStartTime(bean.getStart_time());
        priceInfo.setEndTime(bean.getGoods_end_time());
        priceInfo.setCouponText(bean.getGoods_quan_text());
        priceInfo.setRedPacket(bean.getRed_packet());
        priceInfo.setDetails(bean.getDetails());
        priceInfo.setShareCount(bean.getShare_count());
        // The rebate fields are set only when the parsed rebate is greater than zero; otherwise
        // the holder keeps its defaults.
        if (NumberUtil.parseDouble(bean.getRebateStr()) > 0) {
            priceInfo.setRebate("¥" + bean.getRebateStr());
            priceInfo.setShowUltimateRebate(bean.getShow_ultimate_rebate());
            priceInfo.setUltimateRebate(bean.getUltimate_rebate());
        }
        priceInfo.setSpecialText(bean.getSpecial_text());

        adapter.setPriceInfo(priceInfo);
    }

    /**
     * A null result, or a total count of zero, removes the comment row by giving the adapter null;
     * the field still keeps whatever arrived.
     */
    @Override
    public void showCommentIntro(CommentIntroResponse intro) {
        commentIntro = intro;
        if (commentIntro == null || commentIntro.getTotalCount() == 0) {
            adapter.setCommentIntro(null);
        } else {
            adapter.setCommentIntro(commentIntro);
        }
    }

    /**
     * A null shop is ignored, and the adapter keeps its current holder.
     */
    @Override
    public void showShopInfo(ShopInfoResponse.Shop shop) {
        if (shop != null) {
            shopInfo = new ShopInfoHolder();
            shopInfo.setShop(shop);
            adapter.setShopInfo(shopInfo);
        }
    }

    /**
     * Tab visibility is updated even for a null or empty list, but the adapter's picture list is
     * replaced only when the list is non-empty. The title bar is then made fully transparent, and
     * the next scroll event recomputes its alpha.
     */
    @Override
    public void showDetailPics(List<DetailPicBean> picBeans) {
        this.picBeans = picBeans;

        updateIndicatorVisibility(picBeans != null ? picBeans : new ArrayList<DetailPicBean>());

        if (picBeans != null && !picBeans.isEmpty()) {
            picList.setPics(picBeans);
            adapter.setPicListHolder(picList);
            setTitleAlpha(0);
        }
    }

    /**
     * A null result is ignored; otherwise only the sales list is carried over into a new holder,
     * and the title bar is made transparent until the next scroll.
     */
    @Override
    public void showRecommend(RecommendHotBean hotBean) {
        if (hotBean != null) {
            recommendInfo = new RecommendHolder();
            recommendInfo.setSales(hotBean.getSales());
            adapter.setRecommendInfo(recommendInfo);
            setTitleAlpha(0);
        }
    }

    /**
     * Adds the list to the current goodsResources, the holder that bindGoodsDetail created, and
     * sets it on the adapter again. Null or empty lists are ignored.
     */
    @Override
    public void showOthersBuy(List<DetailOthersBuyBean> othersBuy) {
        if (othersBuy != null && !othersBuy.isEmpty() && goodsResources != null) {
            goodsResources.setOthersBuy(othersBuy);
            adapter.setGoodsResources(goodsResources);
        }
    }

    /**
     * The argument keys must match the ones readArguments reads. Both beans are stored as
     * Serializable, and either may be null.
     */
    public static GoodsDetailsTbFragment newInstance(IntentGoodsDetailBean intentBean
            , GoodsDetailNewBean goodsDetail) {
        GoodsDetailsTbFragment fragment = new GoodsDetailsTbFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", intentBean);
        bundle.putSerializable("intent_data_goods_detail", goodsDetail);
        fragment.setArguments(bundle);
        return fragment;
    }
}
