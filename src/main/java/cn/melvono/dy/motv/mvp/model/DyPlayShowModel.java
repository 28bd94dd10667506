/*
 * Supplies the single ticket-list network call. getPlayShowTicketList looks up the Retrofit Api
 * service through the repository manager and returns the Observable from its getTicketList method,
 * passing the request map through untouched. Gson and Application are injected and set to null in
 * onDestroy, after the base teardown.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import cn.melvono.dy.motv.bean.DyPlayShowBean;
import cn.melvono.dy.motv.mvp.contract.DyPlayShowContract;
import cn.melvono.dy.motv.net.Api;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Description:票夹
 */
@ActivityScope
public class DyPlayShowModel extends BaseModel implements DyPlayShowContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DyPlayShowModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean<DyPlayShowBean>> getPlayShowTicketList(Map<String, String> mapBody) {
        // No caching, retry or mapping is applied here; the caller gets the service Observable as
        // is.
        return mRepositoryManager.obtainRetrofitService(Api.class).getTicketList(mapBody);
    }
}
