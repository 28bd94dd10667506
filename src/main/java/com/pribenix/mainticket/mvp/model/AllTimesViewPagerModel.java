/*
 * Fragment-scoped model for the AllTimes view pager. getFilmRoomData obtains TicketApi from the
 * repository manager and passes the map straight to TicketApi's getFilmRoomData, the same endpoint
 * AllTimesModel uses. Gson and Application are field-injected and released in onDestroy.
 */
package com.pribenix.mainticket.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pribenix.mainticket.api.TicketApi;
import com.pribenix.mainticket.bean.AllTimesRoomBean;
import com.pribenix.mainticket.mvp.contract.AllTimesViewPagerContract;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class AllTimesViewPagerModel extends BaseModel implements AllTimesViewPagerContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AllTimesViewPagerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * After the base teardown, both injected references become null; getFilmRoomData reads
     * neither, only the repository manager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The map goes through unchanged, so the caller must already hold every request parameter in
     * it.
     */
    @Override
    public Observable<BaseDataBean<AllTimesRoomBean>> getFilmRoomData(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(TicketApi.class).getFilmRoomData(map);

    }
}
