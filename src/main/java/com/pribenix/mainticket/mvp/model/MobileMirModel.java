/*
 * Model for the MobileMir contract. getMobileMirList obtains TicketApi as a Retrofit service from
 * the repository manager and passes the caller's map to getMoibleMirList unchanged. It returns
 * that Observable of a BaseDataBean holding a MobileMirBean. Gson and Application are
 * field-injected and nulled when the model is destroyed.
 */
package com.pribenix.mainticket.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pribenix.mainticket.api.TicketApi;
import com.pribenix.mainticket.bean.MobileMirBean;
import com.pribenix.mainticket.mvp.contract.MobileMirContract;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MobileMirModel extends BaseModel implements MobileMirContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MobileMirModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * getMobileMirList relies only on the repository manager, so clearing these two fields does
     * not change its behavior.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The returned Observable is cold, so the list request goes out only on subscription.
     */
    @Override
    public Observable<BaseDataBean<MobileMirBean>> getMobileMirList(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(TicketApi.class).getMoibleMirList(map);

    }
}
