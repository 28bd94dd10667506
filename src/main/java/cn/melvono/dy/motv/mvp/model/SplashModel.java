/*
 * Supplies the splash screen's two requests, the Poplayer config and a token update. Each obtains
 * the Api Retrofit service from the repository manager and returns the call's BaseDataBean-wrapped
 * Observable unsubscribed. Gson and Application are field-injected and cleared in onDestroy.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import cn.melvono.dy.motv.bean.PopLayerConfigBean;
import cn.melvono.dy.motv.mvp.contract.SplashContract;
import cn.melvono.dy.motv.net.Api;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.UpdateDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SplashModel extends BaseModel implements SplashContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseDataBean<PopLayerConfigBean>> getPoplayerConfig(Map<String, String> map) {
        // The map is forwarded unchanged, so the parameters come entirely from the caller.
        return mRepositoryManager.obtainRetrofitService(Api.class).getPoplayerConfig(map);
    }

    @Override
    public Observable<BaseDataBean<UpdateDataBean>> updateToken(Map<String, String> map) {
        // As with getPoplayerConfig, no unwrapping or retry is added here.
        return mRepositoryManager.obtainRetrofitService(Api.class).updateToken(map);
    }

}
