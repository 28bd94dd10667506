/*
 * Activity-scoped model that turns each give-ticket request into a Retrofit call on the Api
 * service: creating and cancelling a give code, loading a give-ticket detail, and loading SKU
 * info. Every method passes its parameter map through unchanged and returns the Observable
 * unsubscribed. Subscribing, threading and error handling are therefore left to the caller. Gson
 * and Application are field-injected after construction and cleared on destroy.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import cn.melvono.dy.motv.bean.GiveCodeBean;
import cn.melvono.dy.motv.bean.GiveTicketDetailBean;
import cn.melvono.dy.motv.mvp.contract.GiveTicketContract;
import cn.melvono.dy.motv.net.Api;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pribenix.mainticket.bean.SkuInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class GiveTicketModel extends BaseModel implements GiveTicketContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public GiveTicketModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean<GiveCodeBean>> createGiveCode(Map<String, String> params) {
        // The Api service is obtained from the repository manager on every call rather than kept
        // in a field.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .createGiveCode(params);
    }

    @Override
    public Observable<BaseDataBean> destroyGiveCode(Map<String, String> params) {
        // Returns a raw response wrapper with no typed payload, so only the wrapper's own fields
        // are available to the caller.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .destroyGiveCode(params);
    }

    @Override
    public Observable<BaseDataBean<GiveTicketDetailBean>> getGiveTicketDetail(Map<String, String> params) {
        // The model method is named getGiveTicketDetail, but it calls the service method
        // giveTicketDetail.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .giveTicketDetail(params);
    }

    @Override
    public Observable<BaseDataBean<SkuInfoBean>> getSKUInfo(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getSKUInfo(params);
    }
}
