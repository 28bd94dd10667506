/*
 * Declares the film and ticket backend endpoints as a Retrofit service interface; Retrofit builds
 * the implementation. Each method returns an RxJava Observable whose request is sent when it is
 * subscribed. Every response is wrapped in BaseDataBean, typed with that endpoint's payload bean,
 * or left raw where no payload is read. GET calls send their params map as query-string pairs
 * through @QueryMap, while POST calls are @FormUrlEncoded and send the map as form fields through
 * @FieldMap. Paths start with a slash, so they resolve from the root of the base URL's host.
 */
package com.pribenix.mainticket.api;

import com.jess.arms.bean.BaseDataBean;
import com.pribenix.mainticket.bean.AllTimesRoomBean;
import com.pribenix.mainticket.bean.ArticlelistBean;
import com.pribenix.mainticket.bean.CheckTicketBean;
import com.pribenix.mainticket.bean.FilmFestivalBean;
import com.pribenix.mainticket.bean.FilmRoomResult;
import com.pribenix.mainticket.bean.GoWatchBean;
import com.pribenix.mainticket.bean.MobileMirBean;
import com.pribenix.mainticket.bean.MobileMirInfoBean;
import com.pribenix.mainticket.bean.SkuIdResult;
import com.pribenix.mainticket.bean.SkuInfoBean;
import com.pribenix.mainticket.bean.SubmitAnswerResult;
import com.pribenix.mainticket.bean.TicketShowBean;
import com.pribenix.mainticket.bean.VideoDetailBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Each key and value in a params map becomes one request parameter, and a null key or value makes
 * Retrofit throw when the call is built. The answer submission goes out as a GET with query
 * parameters, not a form POST. checkGoWatch is the only call whose payload is a list.
 */
public interface TicketApi {

    /**
     * 获取电影列表
     */
    @GET("/index/v3/getIndexInfo")
    Observable<BaseDataBean<TicketShowBean>> getFilmList(@QueryMap Map<String, String> params);

    /**
     * 获取电影放映厅场次
     */
    @GET("/index/v3/getPackRoomByFilmId")
    Observable<BaseDataBean<FilmRoomResult>> getFilmRoomDataV3(@QueryMap Map<String, String> params);

    /**
     * 获取电影放映厅场次
     */
    @GET("/index/v2/getAllFilmRoom")
    Observable<BaseDataBean<AllTimesRoomBean>> getFilmRoomData(@QueryMap Map<String, String> params);

    /**
     * 获取影片详情
     */
    @GET("/index/v3/getFilmDetail")
    Observable<BaseDataBean<VideoDetailBean>> getVideoDetail(@QueryMap Map<String, String> params);

    /**
     * 获取视频最新动态
     */
    @GET("/index/listDrawerArticle")
    Observable<BaseDataBean<ArticlelistBean>> getLatestFeedlist(@QueryMap Map<String, String> params);

    /**
     * 获取视频列表集合
     */
    @GET("/index/listDrawerVideo")
    Observable<BaseDataBean<MobileMirBean>> getMoibleMirList(@QueryMap Map<String, String> params);

    /**
     * 获取视频
     */
    @GET("/index/getDrawerVideo")
    Observable<BaseDataBean<MobileMirInfoBean>> getMoibleMirInfo(@QueryMap Map<String, String> params);

    /**
     * 喜欢电影
     */
    @FormUrlEncoded
    @POST("/index/v3/setFilmAsLiked")
    Observable<BaseDataBean> likeFilmDetail(@FieldMap Map<String, String> params);

    /**
     * 分享电影获取积分
     */
    @FormUrlEncoded
    @POST("/points/data/input")
    Observable<BaseDataBean> shareFilmGetPoint(@FieldMap Map<String, String> params);

    /**
     * 查询去看机制
     */
    @GET("/ticket/getUserTicketsBySpuId")
    Observable<BaseDataBean<List<GoWatchBean>>> checkGoWatch(@QueryMap Map<String, String> params);

    /**
     * 获取影视祭详情
     */
    @GET("/festival/filmFestivalDetail")
    Observable<BaseDataBean<FilmFestivalBean>> getFilmFestival(@QueryMap Map<String, String> params);

    /**
     * 提交答题
     */
    @GET("/festival/themeWeekSubmit")
    Observable<BaseDataBean<SubmitAnswerResult>> submitAnswer(@QueryMap Map<String, String> params);

    /**
     * 获取SKU信息
     */
    @GET("/sku/getSkuH")
    Observable<BaseDataBean<SkuInfoBean>> getSKUInfo(@QueryMap Map<String, String> params);

    /**
     * 检票
     */
    @FormUrlEncoded
    @POST("/ticket/room/checkTicket")
    Observable<BaseDataBean<CheckTicketBean>> checkTicket(@FieldMap Map<String, String> params);

    /**
     * 领取票
     */
    @FormUrlEncoded
    @POST("/ticket/accept")
    Observable<BaseDataBean<SkuIdResult>> acceptTicket(@FieldMap Map<String, String> params);

}
