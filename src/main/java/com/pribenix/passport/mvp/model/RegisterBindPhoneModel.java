/*
 * Provides the single network call behind the register bind-phone screen: requesting a code
 * through the PassportApi Retrofit service. That service comes from the repository manager given
 * to the constructor, while Gson and Application are field-injected afterwards and nulled on
 * destroy.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pribenix.passport.bean.SendCodeBean;
import com.pribenix.passport.core.PassportApi;
import com.pribenix.passport.mvp.contract.RegisterBindPhoneContract;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class RegisterBindPhoneModel extends BaseModel implements RegisterBindPhoneContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RegisterBindPhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only these two references are cleared here, after the base teardown; sendCode does not
        // depend on them.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean<SendCodeBean>> sendCode(Map<String, String> options) {
        // The options map passes straight to the service, and the request runs only when the
        // returned Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).sendCode(options);
    }
}
