package com.obteria.shoppingguide.network;

import com.dtk.lib_base.entity.ShareContentBean;
import com.dtk.lib_base.entity.ThingsCategoryBean;
import com.dtk.lib_base.entity.ThingsGoodsBean;
import com.dtk.lib_net.response.BaseResult;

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

    @GET("things/category")
    Observable<BaseResult<ThingsCategoryBean>> getThingsCategory(@QueryMap Map<String, String> params);

    @GET("things/goods")
    Observable<BaseResult<ThingsGoodsBean>> getThingsGoods(@QueryMap Map<String, String> params);

    /* 每日半价：轮次 */
    @GET("halfFare/rounds")
    Observable<BaseResult<java.util.List<com.obteria.shoppingguide.model.RushBuyRoundBean>>> getHalfFareRounds(@QueryMap Map<String, String> params);

    /* 每日半价：轮次商品（round、page、page_size） */
    @GET("halfFare/goods")
    Observable<BaseResult<java.util.List<com.dtk.lib_base.entity.goods.NormGoodsBean>>> getHalfFareGoods(@QueryMap Map<String, String> params);

    /* 抢购榜：分类 */
    @GET("snapUp/categories")
    Observable<BaseResult<java.util.List<com.dtk.lib_base.entity.SnapUpCategoryEntityPhp>>> getSnapUpCategories(@QueryMap Map<String, String> params);

    /* 抢购榜：分类商品（cid） */
    @GET("snapUp/list")
    Observable<BaseResult<com.dtk.lib_base.entity.SnapUpListItemEntityPhp>> getSnapUpList(@QueryMap Map<String, String> params);

    /* 商品详情（id） */
    @GET("goods/detail")
    Observable<BaseResult<com.obteria.shoppingguide.page.detail.bean.GoodsDetailNewBean>> getGoodsDetail(@QueryMap Map<String, String> params);

    /* 商品详情：店铺、详情图、评价概要（goods_id） */
    @GET("goods/shop")
    Observable<BaseResult<com.dtk.lib_base.entity.ShopInfoResponse>> getGoodsShop(@QueryMap Map<String, String> params);

    @GET("goods/pics")
    Observable<BaseResult<java.util.List<com.obteria.shoppingguide.page.detail.bean.DetailPicBean>>> getGoodsPics(@QueryMap Map<String, String> params);

    @GET("goods/commentIntro")
    Observable<BaseResult<com.dtk.lib_base.entity.CommentIntroResponse>> getGoodsCommentIntro(@QueryMap Map<String, String> params);

    /* 商品详情：推荐（id、goods_id、origin）、大家还买了（id） */
    @GET("goods/recommend")
    Observable<BaseResult<com.obteria.shoppingguide.page.detail.bean.RecommendHotBean>> getGoodsRecommend(@QueryMap Map<String, String> params);

    @GET("goods/othersBuy")
    Observable<BaseResult<java.util.List<com.dtk.lib_base.entity.DetailOthersBuyBean>>> getGoodsOthersBuy(@QueryMap Map<String, String> params);

    /* 商品评价、问答（goods_id） */
    @GET("goods/comments")
    Observable<BaseResult<com.dtk.lib_base.entity.GoodsDCommentsResponse>> getGoodsComments(@QueryMap Map<String, String> params);

    @GET("goods/questions")
    Observable<BaseResult<com.dtk.lib_base.entity.GoodsDCommentsResponse>> getGoodsQuestions(@QueryMap Map<String, String> params);

    /* 商品分享海报（id） */
    @GET("goods/share")
    Observable<BaseResult<com.obteria.shoppingguide.page.detail.bean.GoodsShareBean>> getGoodsShare(@QueryMap Map<String, String> params);

    /* 我的页面（token 为登录令牌） */
    @GET("personal/top-user")
    Observable<BaseResult<com.dtk.lib_base.entity.ProxyMineTopUserModel>> getMineTopUser(@QueryMap Map<String, String> params);

    @GET("personal/earnings")
    Observable<BaseResult<com.dtk.lib_base.entity.ProxyMineEarningsModel>> getMineEarnings(@QueryMap Map<String, String> params);

    @GET("personal/tk-service")
    Observable<BaseResult<java.util.List<com.dtk.lib_base.entity.PersonalTkConfigBean>>> getMineTkService(@QueryMap Map<String, String> params);

    @GET("personal/activity")
    Observable<BaseResult<java.util.List<com.dtk.lib_base.entity.PersonalTkConfigBean>>> getMineActivity(@QueryMap Map<String, String> params);

    @GET("personal/tools")
    Observable<BaseResult<java.util.ArrayList<com.dtk.lib_base.entity.PersonalToolsBean>>> getMineTools(@QueryMap Map<String, String> params);

    /* 配置 banner（type 1 活动，2 代理） */
    @GET("personal/banner")
    Observable<com.dtk.lib_base.entity.ResponseSearchBanner> getMineBanner(@QueryMap Map<String, String> params);

    @GET("personal/point-info")
    Observable<BaseResult<com.dtk.lib_base.entity.PointInfoBean>> getMinePointInfo(@QueryMap Map<String, String> params);

    @GET("integral/get-center-integral")
    Observable<BaseResult<com.dtk.lib_base.entity.PointInfoBean>> getCenterIntegral(@QueryMap Map<String, String> params);

    /* 版本检查（version_code） */
    @GET("personal/version")
    Observable<BaseResult<com.obteria.shoppingguide.model.db.Update_Info_Bean>> checkVersion(@QueryMap Map<String, String> params);

    /* 首页配置：搜索推荐词与分页 */
    @GET("home/config")
    Observable<BaseResult<com.obteria.shoppingguide.page.index.home.bean.HomeConfigBean>> getHomeConfig(@QueryMap Map<String, String> params);

    /* 首页精选商品 */
    @GET("home/pick")
    Observable<BaseResult<com.obteria.shoppingguide.page.index.home.bean.HomeGoodsPageBean>> getHomePickGoods(@QueryMap Map<String, String> params);

    /* 首页分类商品 */
    @GET("home/category/goods")
    Observable<BaseResult<com.obteria.shoppingguide.page.index.home.bean.HomeGoodsPageBean>> getHomeCategoryGoods(@QueryMap Map<String, String> params);

    /* 首页网页栏目地址 */
    @GET("home/web-column")
    Observable<BaseResult<com.obteria.shoppingguide.page.index.home.bean.HomeWebColumnBean>> getHomeWebColumn(@QueryMap Map<String, String> params);

    /* 9.9 频道：顶部导航与分类标签 */
    @GET("nine/channel")
    Observable<BaseResult<com.dtk.lib_base.entity.NineChannelBean>> getNineChannel(@QueryMap Map<String, String> params);

    /* 9.9 商品集合（tag、page、page_size） */
    @GET("nine/goods")
    Observable<BaseResult<java.util.List<com.dtk.lib_base.entity.goods.NormGoodsBean>>> getNineGoods(@QueryMap Map<String, String> params);

    /* 品牌栏目：标题、顶部图与分类 */
    @GET("brand/column")
    Observable<BaseResult<com.dtk.lib_base.entity.BrandColumnBean>> getBrandColumn(@QueryMap Map<String, String> params);

    /* 品牌分类下的品牌（cid、page、page_size） */
    @GET("brand/list")
    Observable<BaseResult<java.util.List<com.dtk.lib_base.entity.BrandBean>>> getBrandList(@QueryMap Map<String, String> params);
}
