/*
 * An activity-scoped model that fetches the drawer list for its contract. It passes the request
 * map to the Api Retrofit service, which it gets from the repository manager. Gson and Application
 * are set by field injection after construction and cleared in onDestroy, so they must not be read
 * once the model is destroyed.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import cn.melvono.dy.motv.bean.DrawerListBean;
import cn.melvono.dy.motv.mvp.contract.TicketDrawerListContract;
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
public class TicketDrawerListModel extends BaseModel implements TicketDrawerListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TicketDrawerListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; the local references are nulled afterward.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean<DrawerListBean>> getDrawerList(Map<String, String> params) {
        // The map is forwarded unchanged. The returned Observable is not subscribed here, so no
        // request is sent until the caller subscribes.
        return mRepositoryManager.obtainRetrofitService(Api.class).getDrawerList(params);
    }
}
