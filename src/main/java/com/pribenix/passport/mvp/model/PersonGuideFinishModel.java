/*
 * Fetches data for the guide-finish screen. getLightParams passes its parameter map to the
 * PassportApi Retrofit service obtained from the repository manager and returns the Observable of
 * a UserInfoBean-typed BaseDataBean unchanged.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pribenix.module_passport.bean.UserInfoBean;
import com.pribenix.passport.core.PassportApi;
import com.pribenix.passport.mvp.contract.PersonGuideFinishContract;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PersonGuideFinishModel extends BaseModel implements PersonGuideFinishContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PersonGuideFinishModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nulls both injected fields after base cleanup, so code reading them after destruction sees
     * null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean<UserInfoBean>> getLightParams(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).getLightParams(map);
    }
}
