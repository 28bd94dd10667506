package com.pribenix.player.api;

import com.jess.arms.bean.BaseDataBean;
import com.pribenix.player2.bean.ProgressBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Player requests.
 */
public interface PlayerApi {

    /**
     * Uploads the watch progress of a ticket (reportType 0 normal, 1 pause, 2 crash, 3 stuck,
     * 4 finished, 5 exit).
     */
    @FormUrlEncoded
    @POST("/ticket/playFilmProgressUpload")
    Observable<BaseDataBean<ProgressBean>> ticketProgress(@FieldMap Map<String, String> map);
}
