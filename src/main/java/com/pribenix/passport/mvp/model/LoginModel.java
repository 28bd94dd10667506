/*
 * Carries out the login screen's four network requests: sendCode, checkVersion, login and
 * messageLogin. Each one forwards its parameter map to the PassportApi Retrofit service from the
 * repository manager and returns that service's Observable untouched. No threading, retries or
 * error handling are added here; they are left to whoever subscribes.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.LoginDataBean;
import com.jess.arms.bean.VersionBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pribenix.passport.bean.SendCodeBean;
import com.pribenix.passport.core.PassportApi;
import com.pribenix.passport.mvp.contract.LoginContract;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Releases the injected Gson and Application after the base class's cleanup, so either field
     * reads as null from then on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean<SendCodeBean>> sendCode(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).sendCode(map);
    }

    /**
     * The map is passed through without any check, so any parameters the request needs must
     * already be in it.
     */
    @Override
    public Observable<BaseDataBean<VersionBean>> checkVersion(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).checkVersion(params);
    }

    /**
     * login and messageLogin share the LoginDataBean result type, so code consuming either
     * response can handle them the same way.
     */
    @Override
    public Observable<BaseDataBean<LoginDataBean>> login(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).login(map);
    }

    @Override
    public Observable<BaseDataBean<LoginDataBean>> messageLogin(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).messageLogin(map);
    }


}
