/*
 * Model for the Articlelist contract. getLatestFeedlist looks up TicketApi as a Retrofit service
 * through the repository manager and passes the caller's map to TicketApi's getLatestFeedlist
 * unchanged, returning that Observable of a BaseDataBean around an ArticlelistBean. Gson and
 * Application arrive by field injection and are cleared on destroy.
 */
package com.pribenix.mainticket.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pribenix.mainticket.api.TicketApi;
import com.pribenix.mainticket.bean.ArticlelistBean;
import com.pribenix.mainticket.mvp.contract.ArticlelistContract;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ArticlelistModel extends BaseModel implements ArticlelistContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ArticlelistModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Only the two injected fields are nulled here; getLatestFeedlist never touches them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Nothing is requested until the caller subscribes to the returned Observable.
     */
    @Override
    public Observable<BaseDataBean<ArticlelistBean>> getLatestFeedlist(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(TicketApi.class).getLatestFeedlist(map);
    }
}
