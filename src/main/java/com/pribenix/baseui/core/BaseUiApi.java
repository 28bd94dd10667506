/*
 * Retrofit interface for the base module's HTTP calls. Each call returns an RxJava Observable that
 * sends the request when subscribed and emits the parsed body. Parameters travel as string maps,
 * either in the query string (GET with QueryMap) or in a form-encoded body (POST with
 * FormUrlEncoded and FieldMap). The two H5 calls take the path and headers at call time, so one
 * method serves many endpoints. The purchase check also sends a signature in the X-Query-Sign
 * header.
 */
package com.pribenix.baseui.core;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.UpdateDataBean;
import com.pribenix.baseui.bean.MessageBarBean;
import com.pribenix.baseui.bean.PopDataBean;
import com.pribenix.baseui.bean.PopSceneDataBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface BaseUiApi {
     /**
      * The notice list arrives wrapped in the shared BaseDataBean envelope, typed with
      * MessageBarBean.
      */
     @GET("/message/notification/list")
     Observable<BaseDataBean<MessageBarBean>> getUserNotificationList(@QueryMap Map<String, String> params);
     /**
      * Retrofit rejects a null field map, or a null value inside one, with
      * IllegalArgumentException when the request is built.
      */
     @FormUrlEncoded
     @POST("/app/report")
     Observable<BaseDataBean> reportError(@FieldMap Map<String, String> params);
     /**
      * Form-encoded like the other POST calls: the map keys become field names exactly as given.
      */
     @FormUrlEncoded
     @POST("/message/notification/read")
     Observable<BaseDataBean> setUserNotificationRead(@FieldMap Map<String, String> params);
     /**
      * The envelope is untyped here, so only its common fields are read from the reply.
      */
     @FormUrlEncoded
     @POST("/user/logout")
     Observable<BaseDataBean> loginOut(@FieldMap Map<String, String> params);
     /**
      * The new token data comes back as an UpdateDataBean inside the envelope.
      */
     @FormUrlEncoded
     @POST("/user/updateAccessToken")
     Observable<BaseDataBean<UpdateDataBean>> updateToken(@FieldMap Map<String, String> params);
     /**
      * Upload of playback progress; the map keys go out as form field names unchanged.
      */
     @FormUrlEncoded
     @POST("/ticket/playFilmProgressUpload")
     Observable<BaseDataBean> ticketProgress(@FieldMap Map<String, String> map);

    /**
     * 轮播指令 不带入场景数据
     * @param map
     * @return
     */
    @GET("/app/getGeneralPopPlayer")
    Observable<PopDataBean> getPopData(@QueryMap Map<String, String> map);

    /**
     * 轮播指令 带入场景数据
     * @param map
     * @return
     */
    @GET("/app/getSpecialPopPlayer")
    Observable<PopSceneDataBean> getScenePopData(@QueryMap Map<String, String> map);
    /**
     * H5 请求
     *
     */
    @FormUrlEncoded
    @POST("{url}")
    Observable<BaseDataBean> postH5Request(@HeaderMap Map<String, String> headers,
                                           @Path(value = "url", encoded = true) String url,
                                           @FieldMap Map<String, String> params);

    /**
     * encoded = true inserts the url string without escaping it, so slashes in a path like "a/b"
     * are kept. The headers map is added to this request only.
     */
    @GET("{url}")
    Observable<BaseDataBean> getH5Request(@HeaderMap Map<String, String> headers,
                                          @Path(value = "url", encoded = true) String url
            , @QueryMap Map<String, String> params);

    //购票逻辑判断
    @FormUrlEncoded
    @POST("/goods/isCanBuy")
    Observable<BaseDataBean> judgeLoaction(@FieldMap Map<String, String> map,@Header("X-Query-Sign") String sign);

}
