/*
 * Declares the HTTP GET endpoints the app calls, grouped by feature: share, things, half fare,
 * snap-up, goods detail, personal, home, 9.9 and brand. Each method takes its query string as a
 * map; Retrofit turns each entry into a name=value pair and resolves the relative path against the
 * base set in ApiFactory. The Observables are cold: no request is sent until subscription, and
 * each subscription sends a fresh one. Retrofit rejects null keys or values in the map.
 */
package com.obteria.shoppingguide.network;

import com.dtk.lib_base.entity.BrandBean;
import com.dtk.lib_base.entity.BrandColumnBean;
import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.DetailOthersBuyBean;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.entity.NineChannelBean;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.entity.PersonalToolsBean;
import com.dtk.lib_base.entity.PointInfoBean;
import com.dtk.lib_base.entity.ProxyMineEarningsModel;
import com.dtk.lib_base.entity.ProxyMineTopUserModel;
import com.dtk.lib_base.entity.ResponseSearchBanner;
import com.dtk.lib_base.entity.ShareContentBean;
import com.dtk.lib_base.entity.ShopInfoResponse;
import com.dtk.lib_base.entity.SnapUpCategoryEntityPhp;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.ThingsCategoryBean;
import com.dtk.lib_base.entity.ThingsGoodsBean;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.dtk.lib_net.response.BaseResult;
import com.obteria.shoppingguide.model.RushBuyRoundBean;
import com.obteria.shoppingguide.model.db.Update_Info_Bean;
import com.obteria.shoppingguide.page.detail.bean.DetailPicBean;
import com.obteria.shoppingguide.page.detail.bean.GoodsDetailNewBean;
import com.obteria.shoppingguide.page.detail.bean.GoodsShareBean;
import com.obteria.shoppingguide.page.detail.bean.RecommendHotBean;
import com.obteria.shoppingguide.page.index.home.bean.HomeConfigBean;
import com.obteria.shoppingguide.page.index.home.bean.HomeGoodsPageBean;
import com.obteria.shoppingguide.page.index.home.bean.HomeWebColumnBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 服务端接口，每个方法返回 Observable&lt;BaseResult&lt;数据&gt;&gt;
 */
public interface ApiService {

    /* 分享内容 */
    @GET("share/content")
    Observable<BaseResult<ShareContentBean>> getShareContent(@QueryMap Map<String, String> params);

    /**
     * Things section categories. The map is sent as is, so the caller picks the parameter names.
     */
    @GET("things/category")
    Observable<BaseResult<ThingsCategoryBean>> getThingsCategory(@QueryMap Map<String, String> params);

    /**
     * Things section goods, returned as one ThingsGoodsBean rather than a bare list.
     */
    @GET("things/goods")
    Observable<BaseResult<ThingsGoodsBean>> getThingsGoods(@QueryMap Map<String, String> params);

    /* 每日半价：轮次 */
    @GET("halfFare/rounds")
    Observable<BaseResult<List<RushBuyRoundBean>>> getHalfFareRounds(@QueryMap Map<String, String> params);

    /* 每日半价：轮次商品（round、page、page_size） */
    @GET("halfFare/goods")
    Observable<BaseResult<List<NormGoodsBean>>> getHalfFareGoods(@QueryMap Map<String, String> params);

    /* 抢购榜：分类 */
    @GET("snapUp/categories")
    Observable<BaseResult<List<SnapUpCategoryEntityPhp>>> getSnapUpCategories(@QueryMap Map<String, String> params);

    /* 抢购榜：分类商品（cid） */
    @GET("snapUp/list")
    Observable<BaseResult<SnapUpListItemEntityPhp>> getSnapUpList(@QueryMap Map<String, String> params);

    /* 商品详情（id） */
    @GET("goods/detail")
    Observable<BaseResult<GoodsDetailNewBean>> getGoodsDetail(@QueryMap Map<String, String> params);

    /* 商品详情：店铺、详情图、评价概要（goods_id） */
    @GET("goods/shop")
    Observable<BaseResult<ShopInfoResponse>> getGoodsShop(@QueryMap Map<String, String> params);

    /**
     * Detail pictures, returned as a list of DetailPicBean and requested apart from the shop call.
     */
    @GET("goods/pics")
    Observable<BaseResult<List<DetailPicBean>>> getGoodsPics(@QueryMap Map<String, String> params);

    /**
     * Comment summary for the detail page, typed separately from the full comment list.
     */
    @GET("goods/commentIntro")
    Observable<BaseResult<CommentIntroResponse>> getGoodsCommentIntro(@QueryMap Map<String, String> params);

    /* 商品详情：推荐（id、goods_id、origin）、大家还买了（id） */
    @GET("goods/recommend")
    Observable<BaseResult<RecommendHotBean>> getGoodsRecommend(@QueryMap Map<String, String> params);

    /**
     * The others-also-bought entries, as a bare list inside BaseResult.
     */
    @GET("goods/othersBuy")
    Observable<BaseResult<List<DetailOthersBuyBean>>> getGoodsOthersBuy(@QueryMap Map<String, String> params);

    /* 商品评价、问答（goods_id） */
    @GET("goods/comments")
    Observable<BaseResult<GoodsDCommentsResponse>> getGoodsComments(@QueryMap Map<String, String> params);

    /**
     * Questions share the GoodsDCommentsResponse type with the comment call, so one parser handles
     * both.
     */
    @GET("goods/questions")
    Observable<BaseResult<GoodsDCommentsResponse>> getGoodsQuestions(@QueryMap Map<String, String> params);

    /* 商品分享海报（id） */
    @GET("goods/share")
    Observable<BaseResult<GoodsShareBean>> getGoodsShare(@QueryMap Map<String, String> params);

    /* 我的页面（token 为登录令牌） */
    @GET("personal/top-user")
    Observable<BaseResult<ProxyMineTopUserModel>> getMineTopUser(@QueryMap Map<String, String> params);

    /**
     * Earnings block of the personal page, one ProxyMineEarningsModel per response.
     */
    @GET("personal/earnings")
    Observable<BaseResult<ProxyMineEarningsModel>> getMineEarnings(@QueryMap Map<String, String> params);

    /**
     * Service entries; the activity call below returns the same PersonalTkConfigBean list type.
     */
    @GET("personal/tk-service")
    Observable<BaseResult<List<PersonalTkConfigBean>>> getMineTkService(@QueryMap Map<String, String> params);

    /**
     * Activity entries, parsed into the same bean type as the service entries.
     */
    @GET("personal/activity")
    Observable<BaseResult<List<PersonalTkConfigBean>>> getMineActivity(@QueryMap Map<String, String> params);

    /**
     * Declared as ArrayList; Gson builds an ArrayList for list types either way.
     */
    @GET("personal/tools")
    Observable<BaseResult<ArrayList<PersonalToolsBean>>> getMineTools(@QueryMap Map<String, String> params);

    /* 配置 banner（type 1 活动，2 代理） */
    @GET("personal/banner")
    Observable<ResponseSearchBanner> getMineBanner(@QueryMap Map<String, String> params);

    /**
     * Point info for the personal page.
     */
    @GET("personal/point-info")
    Observable<BaseResult<PointInfoBean>> getMinePointInfo(@QueryMap Map<String, String> params);

    /**
     * Returns the same PointInfoBean as point-info, but under the integral path instead of
     * personal.
     */
    @GET("integral/get-center-integral")
    Observable<BaseResult<PointInfoBean>> getCenterIntegral(@QueryMap Map<String, String> params);

    /* 版本检查（version_code） */
    @GET("personal/version")
    Observable<BaseResult<Update_Info_Bean>> checkVersion(@QueryMap Map<String, String> params);

    /* 首页配置：搜索推荐词与分页 */
    @GET("home/config")
    Observable<BaseResult<HomeConfigBean>> getHomeConfig(@QueryMap Map<String, String> params);

    /* 首页精选商品 */
    @GET("home/pick")
    Observable<BaseResult<HomeGoodsPageBean>> getHomePickGoods(@QueryMap Map<String, String> params);

    /* 首页分类商品 */
    @GET("home/category/goods")
    Observable<BaseResult<HomeGoodsPageBean>> getHomeCategoryGoods(@QueryMap Map<String, String> params);

    /* 首页网页栏目地址 */
    @GET("home/web-column")
    Observable<BaseResult<HomeWebColumnBean>> getHomeWebColumn(@QueryMap Map<String, String> params);

    /* 9.9 频道：顶部导航与分类标签 */
    @GET("nine/channel")
    Observable<BaseResult<NineChannelBean>> getNineChannel(@QueryMap Map<String, String> params);

    /* 9.9 商品集合（tag、page、page_size） */
    @GET("nine/goods")
    Observable<BaseResult<List<NormGoodsBean>>> getNineGoods(@QueryMap Map<String, String> params);

    /* 品牌栏目：标题、顶部图与分类 */
    @GET("brand/column")
    Observable<BaseResult<BrandColumnBean>> getBrandColumn(@QueryMap Map<String, String> params);

    /* 品牌分类下的品牌（cid、page、page_size） */
    @GET("brand/list")
    Observable<BaseResult<List<BrandBean>>> getBrandList(@QueryMap Map<String, String> params);
}
