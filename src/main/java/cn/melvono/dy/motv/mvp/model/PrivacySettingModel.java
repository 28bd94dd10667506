/*
 * Backs the privacy settings screen with two requests. Saving personal info goes through
 * PassportApi and comes back raw as BaseDataBean. Fetching user info goes through Api and is
 * unwrapped by RxHelper.handleResult(). Gson and Application are field-injected and cleared in
 * onDestroy.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.PrivacySettingContract;
import cn.melvono.dy.motv.net.Api;

import com.google.gson.Gson;
import com.jess.arms.baserx.RxHelper;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pribenix.module_passport.bean.UserInfoBean;
import com.pribenix.passport.core.PassportApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PrivacySettingModel extends BaseModel implements PrivacySettingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PrivacySettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean> savePersonalInfo(Map<String, String> info) {
        // Uses PassportApi rather than Api and returns the raw BaseDataBean without a type
        // argument, so callers inspect the response themselves.
        return mRepositoryManager.obtainRetrofitService(PassportApi.class)
                .savePersonalInfo(info);
    }

    @Override
    public Observable<UserInfoBean> getUserInfo(Map<String, String> queryMap) {
        // Makes the same request and does the same unwrapping as PersonalCenterModel.getUserInfo.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getPersonalUserInfo(queryMap).compose(RxHelper.handleResult());
    }
}
