/*
 * Activity-scoped model behind WebContract that turns each contract call into one Retrofit call.
 * getH5Request and postH5Request go to the BaseUiApi service and pass a caller-supplied url and
 * header map along with the params. createGiveCode and getAfsResult use the app's Api service with
 * only a params map. Each method looks the service up from the repository manager when it runs and
 * returns the Observable without subscribing.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import cn.melvono.dy.motv.bean.GiveCodeBean;
import cn.melvono.dy.motv.mvp.contract.WebContract;
import cn.melvono.dy.motv.net.Api;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pribenix.baseui.core.BaseUiApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class WebModel extends BaseModel implements WebContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WebModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean> getH5Request(Map<String, String> params, String url, Map<String, String> header) {
        return mRepositoryManager.obtainRetrofitService(BaseUiApi.class)
                .getH5Request(params, url, header);
    }

    @Override
    public Observable<BaseDataBean> postH5Request(Map<String, String> params, String url, Map<String, String> header) {
        return mRepositoryManager.obtainRetrofitService(BaseUiApi.class)
                .postH5Request(params, url, header);
    }

    @Override
    public Observable<BaseDataBean<GiveCodeBean>> createGiveCode(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .createGiveCode(params);
    }

    @Override
    public Observable<BaseDataBean> getAfsResult(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getAfsResult(params);
    }
}
