/*
 * Retrofit endpoint declarations for player comment interactions and activity score data, each
 * returning an RxJava Observable of a BaseDataBean; callers supply all request parameters as
 * string maps.
 */
package com.pribenix.service;

import com.jess.arms.bean.BaseDataBean;
import com.pribenix.player2.bean.PraiseNumBean;
import com.pribenix.player2.bean.ScoreBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface Api {
    /**
     * Parameters go in a form-encoded body, unlike the GET calls below, which put them in the
     * query string.
     */
    @FormUrlEncoded
    @POST("/comment/interaction")
    Observable<BaseDataBean> goToInteraction(@FieldMap Map<String, String> params);

    /**
     *点赞数量
     */
    @GET("/comment/getInteractionInfo")
    Observable<BaseDataBean<PraiseNumBean>> getInteractionInfo(@QueryMap Map<String, String> params);


    /**
     *播放器获取好运指数数据
     */
    @GET("/play/getActivityInfo")
    Observable<BaseDataBean<ScoreBean>> getSorce(@QueryMap Map<String, String> params);

}
