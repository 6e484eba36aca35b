/*
 * Retrofit declaration of the backend endpoints. Each returns an RxJava Observable of the
 * UserOrderInfo envelope, whose data type Gson parses. GET methods send their arguments as URL
 * query parameters; @FormUrlEncoded POST methods send them as form fields, which Retrofit requires
 * whenever @Field is used. Paths are relative and resolve against the base URL set in
 * AppRepository.
 */
package com.brivofen.kuka.data;

import com.brivofen.kuka.data.bean.ALiPayBean;
import com.brivofen.kuka.data.bean.AppLibraryVO;
import com.brivofen.kuka.data.bean.BannerBean;
import com.brivofen.kuka.data.bean.GoodsSkuListBean;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.data.bean.HomeGameListBean;
import com.brivofen.kuka.data.bean.ProductListBean;
import com.brivofen.kuka.data.bean.RemainingDurationBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.data.bean.WXUnifiedOrderBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 后台接口
 */
public interface ApiService {

    @GET("app/banner/list")
    Observable<UserOrderInfo<List<List<BannerBean>>>> queryBannerList(@Query("categoryId") int categoryId, @Query("positionId") int positionId);

    /**
     * Query values are appended in declared order, for example current=1 and size=10 give
     * ...&current=1&size=10 after shopIds, sortKey and sortValue.
     */
    @GET("app/game/centerList")
    Observable<UserOrderInfo<List<HomeGameListBean>>> getGameCenterList(@Query("shopIds") int shopIds, @Query("sortKey") String sortKey, @Query("sortValue") String sortValue, @Query("current") int current, @Query("size") int size);

    @GET("app/goods/detail")
    Observable<UserOrderInfo<AppLibraryVO>> getGoodsById(@Query("id") String id);

    @GET("app/goods/sku")
    Observable<UserOrderInfo<GoodsSkuListBean>> getInventoryById(@Query("gameGoodsId") String gameGoodsId);

    /**
     * Both create methods post identical fields to app/order/create; Gson decodes the same
     * response body into ALiPayBean or WXUnifiedOrderBean, depending on which method is called.
     */
    @FormUrlEncoded
    @POST("app/order/create")
    Observable<UserOrderInfo<ALiPayBean>> createGameGoodsOrder(@Field("mid") String mid, @Field("gameGoodsId") String gameGoodsId, @Field("uid") String uid, @Field("buyCount") int buyCount, @Field("payWay") int payWay);

    @FormUrlEncoded
    @POST("app/order/create")
    Observable<UserOrderInfo<WXUnifiedOrderBean>> createGameGoodsOrderWx(@Field("mid") String mid, @Field("gameGoodsId") String gameGoodsId, @Field("uid") String uid, @Field("buyCount") int buyCount, @Field("payWay") int payWay);

    @GET("app/order/query")
    Observable<UserOrderInfo<Boolean>> queryOrdersGame(@Query("orderSn") String orderSn, @Query("payWay") int payWay);

    @GET("app/game/openInfo")
    Observable<UserOrderInfo<HmOpenGameBean>> getUserOpenInfo(@Query("appId") String appId);

    /**
     * The boolean is sent as the form text true or false.
     */
    @FormUrlEncoded
    @POST("app/game/appointment")
    Observable<UserOrderInfo<HmOpenGameBean>> appointmentGame(@Field("appId") String appId, @Field("appointment") boolean appointment);

    /**
     * Takes no parameters; the server can identify the user only through the token header.
     */
    @GET("app/user/remainingDuration")
    Observable<UserOrderInfo<RemainingDurationBean>> remainingDuration();

    @GET("app/product/list")
    Observable<UserOrderInfo<List<ProductListBean>>> getProductList(@Query("cardType") String cardType);

    @FormUrlEncoded
    @POST("app/user/exchangeCode")
    Observable<UserOrderInfo<Object>> exchangeCode(@Field("code") String code);
}
