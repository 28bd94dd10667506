/*
 * Serves the sign-name screen with two save requests, one for user info returning a UserInfoBean
 * and one for personal info returning an untyped BaseDataBean. Both fetch the PassportApi Retrofit
 * service from the repository manager given at construction. Gson and Application are
 * field-injected afterwards and nulled in onDestroy; neither request reads them.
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
import com.pribenix.passport.mvp.contract.SignNameContract;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SignNameModel extends BaseModel implements SignNameContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SignNameModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy(); the two save methods keep working because they use only
        // the repository manager.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean<UserInfoBean>> saveUserInfo(Map<String, String> options) {
        // The map is forwarded unchanged, and the server's reply comes back as a UserInfoBean in
        // BaseDataBean once subscribed.
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).saveUserInfo(options);
    }

    @Override
    public Observable<BaseDataBean> savePersonalInfo(Map<String, String> options) {
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).savePersonalInfo(options);
    }
}
