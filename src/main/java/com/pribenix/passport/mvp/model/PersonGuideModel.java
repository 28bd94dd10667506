/*
 * Backs the guide screen's network calls. randomPersonInfo and uploadImage each forward their
 * parameter map to the PassportApi Retrofit service obtained from the repository manager and
 * return that Observable unchanged. The injected Gson and Application fields are cleared in
 * onDestroy.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pribenix.passport.bean.CommonBean;
import com.pribenix.passport.bean.SimplePersonInfo;
import com.pribenix.passport.core.PassportApi;
import com.pribenix.passport.mvp.contract.PersonGuideContract;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PersonGuideModel extends BaseModel implements PersonGuideContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PersonGuideModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected Gson and Application after base cleanup, so both read as null
     * afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean<SimplePersonInfo>> randomPersonInfo(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).randomPersonInfo(map);
    }

    /**
     * The request takes only a string-to-string map, so whatever describes the image must already
     * be encoded as string values before this call.
     */
    @Override
    public Observable<BaseDataBean<CommonBean>> uploadImage(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).uploadImage(map);
    }

}
