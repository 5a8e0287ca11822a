/*
 * Declares the server's endpoints for Retrofit: form-encoded POSTs for the reports, the agreement
 * and the login, and GETs for the lists. Each method returns an RxJava Observable that makes the
 * request when subscribed and has Gson parse the answer into the given entity class. Callers in
 * this app take the Cache-Control value from Api.getCacheControl.
 */
package com.teltania.api;

import com.teltania.entity.App0ProductBean;
import com.teltania.entity.AppTrackEntity;
import com.teltania.entity.CommonProblemBean;
import com.teltania.entity.CooperateBean;
import com.teltania.entity.DownImplEntity;
import com.teltania.entity.LoginEntity;
import com.teltania.entity.MainListEntity;
import com.teltania.entity.MoreEntity;
import com.teltania.entity.ProCategoryEntity;
import com.teltania.entity.ProductTrackEntity;
import com.teltania.entity.XieYiEntity;

import java.util.TreeMap;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The server's requests. Each sends the Cache-Control header and the app type ("5").
 */
public interface ApiService {

    /**
     * Activation report: fixed fields plus extra fields from the TreeMap, which Retrofit sends in
     * the map's sorted key order. A null key or value in the map makes Retrofit fail the request.
     */
    @FormUrlEncoded
    @POST("app/activation")
    Observable<AppTrackEntity> requestAppTrack(@Header("Cache-Control") String cacheControl, @Header("app_type") String appType,
            @Field("version") String version, @Field("device_id") String deviceId,
            @Field("system_version") String systemVersion, @Field("platform") String platform,
            @Field("channel") String channel, @FieldMap TreeMap<String, Object> params);

    /**
     * Product-click report; unlike the list requests, it takes a token header, and its extra
     * fields follow the TreeMap's key order.
     */
    @FormUrlEncoded
    @POST("product/click")
    Observable<ProductTrackEntity> requestApplyRequest(@Header("Cache-Control") String cacheControl, @Header("app_type") String appType,
            @Header("token") String token, @Field("channel") String channel,
            @FieldMap TreeMap<String, String> params);

    /**
     * Download report, with the same token header and sorted extra fields as the click report.
     */
    @FormUrlEncoded
    @POST("product/download")
    Observable<DownImplEntity> requestDownLoanImpl(@Header("Cache-Control") String cacheControl, @Header("app_type") String appType,
            @Field("platform") String platform, @Header("token") String token,
            @FieldMap TreeMap<String, String> params);

    /**
     * Asks for the agreement page; the answer's data holds its URL.
     */
    @FormUrlEncoded
    @POST("agreement")
    Observable<XieYiEntity> requestXieYi(@Header("Cache-Control") String cacheControl, @Header("app_type") String appType,
            @FieldMap TreeMap<String, String> params);

    /**
     * Login takes only a phone number and the channel; LoginActivity passes AppConfig.CHANNEL_ID,
     * which is "" when the manifest has no CHANNEL value.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<LoginEntity> requestLogin(@Header("Cache-Control") String cacheControl, @Header("app_type") String appType,
            @Field("phone") String phone, @Field("channel") String channel);

    /**
     * The GETs take no query and differ only in path and answer type. OkHttp can store their
     * answers, subject to the server's cache headers, and the offline mode relies on this; OkHttp
     * does not cache POST answers.
     */
    @GET("list/products")
    Observable<App0ProductBean> requestApp0Product(@Header("Cache-Control") String cacheControl, @Header("app_type") String appType);

    @GET("list/categories")
    Observable<ProCategoryEntity> requestProCategory(@Header("Cache-Control") String cacheControl, @Header("app_type") String appType);

    @GET("list/home")
    Observable<MainListEntity> requestMainList(@Header("Cache-Control") String cacheControl, @Header("app_type") String appType);

    /**
     * The loan and more lists share MoreEntity, so both arrive as ProductBean rows.
     */
    @GET("list/loans")
    Observable<MoreEntity> requestLoanList(@Header("Cache-Control") String cacheControl, @Header("app_type") String appType);

    @GET("list/more")
    Observable<MoreEntity> requestMoreList(@Header("Cache-Control") String cacheControl, @Header("app_type") String appType);

    @GET("list/problems")
    Observable<CommonProblemBean> requestCommonProblem(@Header("Cache-Control") String cacheControl, @Header("app_type") String appType);

    @GET("list/cooperation")
    Observable<CooperateBean> requestCooperate(@Header("Cache-Control") String cacheControl, @Header("app_type") String appType);
}
