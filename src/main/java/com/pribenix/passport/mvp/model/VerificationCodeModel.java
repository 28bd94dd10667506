/*
 * Each request method asks the repository manager for the PassportApi Retrofit service and passes
 * it a converted copy of the presenter's map. It returns the Observable without subscribing, so
 * scheduling and error handling stay with the caller. Send, login and code-check all share the
 * same conversion.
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
import com.pribenix.passport.mvp.contract.VerificationCodeContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Model for the SMS code page. The presenter hands over Object-valued maps; PassportApi takes
 * string maps, so each value is sent as its String.valueOf form.
 */
@ActivityScope
public class VerificationCodeModel extends BaseModel implements VerificationCodeContract.Model {
    /**
     * Injected after construction; onDestroy clears both fields, so they are null from then on.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VerificationCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean<SendCodeBean>> sendCode(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).sendCode(toStringMap(map));
    }

    @Override
    public Observable<BaseDataBean<LoginDataBean>> login(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).login(toStringMap(map));
    }

    @Override
    public Observable<BaseDataBean<VerificationCodeBean>> verificationCode(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).retrieveCode(toStringMap(map));
    }

    /**
     * Copies into a new HashMap, leaving the caller's map untouched. String.valueOf turns 3 into
     * "3" and a null value into the text "null" rather than dropping the key, and a null map
     * throws NullPointerException.
     */
    private static Map<String, String> toStringMap(Map<String, Object> map) {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return params;
    }
}
