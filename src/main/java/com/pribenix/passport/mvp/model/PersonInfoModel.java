/*
 * Gives the personal-info presenter its network calls: saving and fetching user info, saving
 * personal info, sending a code, uploading an image and fetching light parameters. The repository
 * manager comes through the constructor, and Gson and Application are set by field injection after
 * it. Every method obtains the PassportApi Retrofit service from the manager and forwards the
 * options map unchanged. Each returns that service's Observable for the caller to subscribe to.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pribenix.module_passport.bean.UserInfoBean;
import com.pribenix.passport.bean.CommonBean;
import com.pribenix.passport.bean.LightBean;
import com.pribenix.passport.bean.SendCodeBean;
import com.pribenix.passport.core.PassportApi;
import com.pribenix.passport.mvp.contract.PersonInfoContract;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PersonInfoModel extends BaseModel implements PersonInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PersonInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The two injected fields are cleared after the base teardown; none of the request methods
        // here read them.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean<UserInfoBean>> saveUserInfo(Map<String, String> options) {
        // Save and get share the UserInfoBean response type. Which fields the map carries decides
        // what the server stores or returns, since the model adds nothing.
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).saveUserInfo(options);
    }

    @Override
    public Observable<BaseDataBean<UserInfoBean>> getUserInfo(Map<String, String> options) {
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).getUserInfo(options);
    }

    @Override
    public Observable<BaseDataBean> savePersonalInfo(Map<String, String> options) {
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).savePersonalInfo(options);
    }

    @Override
    public Observable<BaseDataBean<SendCodeBean>> sendCode(Map<String, String> options) {
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).sendCode(options);
    }

    @Override
    public Observable<BaseDataBean<CommonBean>> uploadImage(Map<String, String> options) {
        // The image travels only as string entries in the map, since the signature accepts nothing
        // else.
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).uploadImage(options);
    }

    @Override
    public Observable<BaseDataBean<LightBean>> getLightParams(Map<String, String> options) {
        // The model method name and the service method it forwards to differ: getLightParams calls
        // getPersonLightParams.
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).getPersonLightParams(options);
    }
}
