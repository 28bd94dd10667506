/*
 * Gives the settings screen a version check. checkVersion obtains the Api Retrofit service from
 * the repository manager and returns its Observable, wrapped in BaseDataBean, without subscribing.
 * Gson and Application are field-injected and nulled in onDestroy.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.SettingContract;
import cn.melvono.dy.motv.net.Api;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.VersionBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SettingModel extends BaseModel implements SettingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean<VersionBean>> checkVersion(Map<String, String> map) {
        // The caller's map goes to Api.checkVersion unchanged, and the response is not unwrapped
        // here.
        return mRepositoryManager.obtainRetrofitService(Api.class).checkVersion(map);
    }
}
