/*
 * Activity-scoped model for the video-detail screen. Each of its four request methods gets the
 * TicketApi Retrofit service from the repository manager and returns the call's Observable without
 * unwrapping it. Two methods return typed detail and SKU data. The share and like calls return a
 * BaseDataBean with no type argument, so callers can only read its wrapper fields. The injected
 * Gson and Application are cleared in onDestroy.
 */
package com.pribenix.mainticket.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pribenix.mainticket.api.TicketApi;
import com.pribenix.mainticket.bean.SkuInfoBean;
import com.pribenix.mainticket.bean.VideoDetailBean;
import com.pribenix.mainticket.mvp.contract.VideoDetailContract;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class VideoDetailModel extends BaseModel implements VideoDetailContract.Model {
    /**
     * Package-visible so VideoDetailModel_MembersInjector can assign it; the constructor leaves it
     * unset.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VideoDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling after the base cleanup stops the model from keeping these objects once the
        // activity is done; later access sees null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean<VideoDetailBean>> getVideoDetail(Map<String, String> paramsMap) {
        // The wrapper is passed on unchanged, so the caller must check its contents before reading
        // the VideoDetailBean inside.
        return mRepositoryManager.obtainRetrofitService(TicketApi.class).getVideoDetail(paramsMap);
    }

    @Override
    public Observable<BaseDataBean<SkuInfoBean>> getSKUInfo(Map<String, String> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(TicketApi.class).getSKUInfo(paramsMap);
    }

    @Override
    public Observable<BaseDataBean> shareFilmGetPoint(Map<String, String> paramsMap) {
        // Uses a raw BaseDataBean, so any payload in the response is untyped for the subscriber.
        return mRepositoryManager.obtainRetrofitService(TicketApi.class)
                .shareFilmGetPoint(paramsMap);
    }

    @Override
    public Observable<BaseDataBean> likeFilmDetail(Map<String, String> paramsMap) {
        // Same raw wrapper type as shareFilmGetPoint, and also not unwrapped here.
        return mRepositoryManager.obtainRetrofitService(TicketApi.class)
                .likeFilmDetail(paramsMap);
    }
}
