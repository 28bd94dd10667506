/*
 * Model for the AllTimes contract. getFilmRoomData forwards the caller's string map unchanged to
 * TicketApi's method of the same name, fetched as a Retrofit service from the repository manager.
 * It returns that Observable of a BaseDataBean wrapping an AllTimesRoomBean. The injected Gson and
 * Application fields are set after construction and cleared on destroy.
 */
package com.pribenix.mainticket.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pribenix.mainticket.api.TicketApi;
import com.pribenix.mainticket.bean.AllTimesRoomBean;
import com.pribenix.mainticket.mvp.contract.AllTimesContract;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class AllTimesModel extends BaseModel implements AllTimesContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AllTimesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * getFilmRoomData uses neither nulled field, so clearing them here does not affect the request
     * path.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * With a Retrofit service, the HTTP call runs only when the returned Observable is subscribed,
     * so calling this method alone sends nothing.
     */
    @Override
    public Observable<BaseDataBean<AllTimesRoomBean>> getFilmRoomData(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(TicketApi.class).getFilmRoomData(map);
    }
}
