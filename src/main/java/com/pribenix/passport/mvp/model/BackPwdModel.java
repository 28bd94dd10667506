/*
 * Supplies the network request behind the back-password screen. backPwd asks the repository
 * manager for the PassportApi Retrofit service, forwards its parameter map unchanged and hands
 * back the resulting Observable. No threading, retry or error handling is added here.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.LoginDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pribenix.passport.core.PassportApi;
import com.pribenix.passport.mvp.contract.BackPwdContract;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class BackPwdModel extends BaseModel implements BackPwdContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BackPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected references after the base cleanup runs, so any later read of mGson or
     * mApplication gets null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean<LoginDataBean>> backPwd(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).backPwd(map);
    }

}
