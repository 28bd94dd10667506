/*
 * Model for the MobileMirDetail contract. getMobileInfo fetches TicketApi from the repository
 * manager as a Retrofit service and forwards the caller's map to its getMoibleMirInfo method. It
 * returns an Observable of a BaseDataBean wrapping a MobileMirInfoBean. The injected Gson and
 * Application are dropped in onDestroy.
 */
package com.pribenix.mainticket.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pribenix.mainticket.api.TicketApi;
import com.pribenix.mainticket.bean.MobileMirInfoBean;
import com.pribenix.mainticket.mvp.contract.MobileMirDetailContract;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MobileMirDetailModel extends BaseModel implements MobileMirDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MobileMirDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup runs before the two fields are nulled; getMobileInfo uses neither field.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The contract method name and the TicketApi method name differ, so renaming either side needs
     * both kept in step.
     */
    @Override
    public Observable<BaseDataBean<MobileMirInfoBean>> getMobileInfo(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(TicketApi.class).getMoibleMirInfo(map);

    }
}
