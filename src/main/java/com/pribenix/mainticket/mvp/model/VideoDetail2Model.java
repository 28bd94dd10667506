/*
 * Activity-scoped model for the second video-detail screen. Its three request methods each get the
 * TicketApi service from the repository manager and return the call's Observable directly, without
 * any result-unwrapping step. That leaves the presenter to read every BaseDataBean wrapper itself.
 * Gson and Application arrive by field injection after construction and are set to null on
 * destroy.
 */
package com.pribenix.mainticket.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pribenix.mainticket.api.TicketApi;
import com.pribenix.mainticket.bean.GoWatchBean;
import com.pribenix.mainticket.bean.SkuInfoBean;
import com.pribenix.mainticket.bean.VideoDetailBean;
import com.pribenix.mainticket.mvp.contract.VideoDetail2Contract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class VideoDetail2Model extends BaseModel implements VideoDetail2Contract.Model {
    /**
     * Package-visible so VideoDetail2Model_MembersInjector can set it after the constructor runs.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VideoDetail2Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class cleanup; any code reaching these fields later gets null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean<VideoDetailBean>> getVideoDetail(Map<String, String> paramsMap) {
        // Returns the BaseDataBean wrapper unchanged, so the caller must check its contents before
        // using the VideoDetailBean inside.
        return mRepositoryManager.obtainRetrofitService(TicketApi.class).getVideoDetail(paramsMap);
    }

    @Override
    public Observable<BaseDataBean<SkuInfoBean>> getSKUInfo(Map<String, String> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(TicketApi.class).getSKUInfo(paramsMap);
    }

    @Override
    public Observable<BaseDataBean<List<GoWatchBean>>> goToWatch(Map<String, String> paramsMap) {
        // Same endpoint and return type as SellTicketModel.goToWatch, and likewise not unwrapped.
        return mRepositoryManager.obtainRetrofitService(TicketApi.class)
                .checkGoWatch(paramsMap);
    }
}
