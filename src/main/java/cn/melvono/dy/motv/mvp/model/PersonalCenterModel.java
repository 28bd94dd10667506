/*
 * Loads personal-center data and user info. Both methods obtain the Retrofit Api service from the
 * repository manager and pass the result through RxHelper.handleResult(), so callers get
 * PersonalCenterBean and UserInfoBean items directly. Gson and Application are field-injected and
 * cleared in onDestroy.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import cn.melvono.dy.motv.bean.PersonalCenterBean;
import cn.melvono.dy.motv.mvp.contract.PersonalCenterContract;
import cn.melvono.dy.motv.net.Api;

import com.google.gson.Gson;
import com.jess.arms.baserx.RxHelper;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pribenix.module_passport.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PersonalCenterModel extends BaseModel implements PersonalCenterContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PersonalCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<PersonalCenterBean> getPersonalCenterData(Map<String, String> queryMap) {
        // Unlike PayModel, the response goes through RxHelper.handleResult() before it reaches the
        // caller, so the Observable's item type is the bean itself rather than a BaseDataBean.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getPersonalCenterData(queryMap).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<UserInfoBean> getUserInfo(Map<String, String> queryMap) {
        // Calls Api.getPersonalUserInfo, the same endpoint PrivacySettingModel uses for its own
        // getUserInfo.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getPersonalUserInfo(queryMap).compose(RxHelper.handleResult());
    }

}
