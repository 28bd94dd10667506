/*
 * Forwards each request to the PassportApi Retrofit service, obtained from the repository manager
 * on every call, and returns its Observable unsubscribed so the caller picks threads and handles
 * errors. Unlike VerificationCodeModel, it converts nothing, so the caller's map must already hold
 * string values.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.LoginDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pribenix.passport.bean.SendCodeBean;
import com.pribenix.passport.bean.VerificationCodeBean;
import com.pribenix.passport.core.PassportApi;
import com.pribenix.passport.mvp.contract.VerificationCodeNewContract;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Model for the forgotten-password page. Each method hands the caller's map to PassportApi
 * unchanged.
 */
@ActivityScope
public class VerificationCodeNewModel extends BaseModel implements VerificationCodeNewContract.Model {
    /**
     * Set by injection after the constructor runs and nulled again in onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VerificationCodeNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calls the base teardown first, then drops the injected references; any method that read them
     * afterwards would see null.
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

    @Override
    public Observable<BaseDataBean<LoginDataBean>> login(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).login(map);
    }

    /**
     * Both this and login answer with LoginDataBean data.
     */
    @Override
    public Observable<BaseDataBean<LoginDataBean>> retriecePassword(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).retriecePassword(map);
    }

    /**
     * Uses the same retrieveCode endpoint as the code check in VerificationCodeModel.
     */
    @Override
    public Observable<BaseDataBean<VerificationCodeBean>> verificationCode(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).retrieveCode(map);
    }
}
