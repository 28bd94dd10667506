/*
 * Supplies the save-personal-info request for one screen's presenter. The repository manager
 * arrives through the constructor, while Gson and Application are set by field injection
 * afterwards. The request fetches the PassportApi Retrofit service from that manager and returns
 * its Observable unchanged.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pribenix.passport.core.PassportApi;
import com.pribenix.passport.mvp.contract.PersonGuideNextContract;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PersonGuideNextModel extends BaseModel implements PersonGuideNextContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PersonGuideNextModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both injected references are dropped after the base teardown runs; savePersonalInfo
        // never reads them, so it is unaffected.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean> savePersonalInfo(Map<String, String> options) {
        // The options map is passed through without checks, and nothing is sent until the caller
        // subscribes to the returned Observable.
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).savePersonalInfo(options);
    }
}
