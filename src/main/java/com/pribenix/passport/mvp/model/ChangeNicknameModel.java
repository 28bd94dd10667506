/*
 * Forwards the nickname screen's save requests to the PassportApi Retrofit service obtained from
 * the repository manager, returning each Observable unchanged. saveUserInfo yields a BaseDataBean
 * typed with UserInfoBean. savePersonalInfo yields a raw BaseDataBean, so its payload carries no
 * compile-time type.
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
import com.pribenix.passport.mvp.contract.ChangeNicknameContract;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ChangeNicknameModel extends BaseModel implements ChangeNicknameContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChangeNicknameModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nulls the injected fields once the base class has done its own cleanup, so later reads of
     * either field see null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean<UserInfoBean>> saveUserInfo(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).saveUserInfo(map);
    }

    /**
     * The raw return type means subscribers get no generic checking on the payload, and any data
     * they read must be cast.
     */
    @Override
    public Observable<BaseDataBean> savePersonalInfo(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).savePersonalInfo(map);
    }
}
