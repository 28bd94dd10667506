/*
 * An activity-scoped model that loads one ticket folder's details. It forwards a parameter map to
 * the Api Retrofit service obtained from the repository manager. The injected Gson and Application
 * fields are set after construction and nulled in onDestroy, so they are unusable once the model
 * is destroyed.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import cn.melvono.dy.motv.bean.TicketFolderDetailBean;
import cn.melvono.dy.motv.mvp.contract.TicketFolderDetailContract;
import cn.melvono.dy.motv.net.Api;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class TicketFolderDetailModel extends BaseModel implements TicketFolderDetailContract.Model{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TicketFolderDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown happens before the local fields are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean<TicketFolderDetailBean>> getTicketFolderDetail(Map<String, String> params) {
        // The map goes through untouched to ticketFolderDetail. The Observable is returned without
        // a subscription, so the request is not sent until the presenter subscribes.
        return mRepositoryManager.obtainRetrofitService(Api.class).ticketFolderDetail(params);
    }
}
