/*
 * Activity-scoped model behind VideoBuyContract. Its one request, getVideoListSku, asks the
 * repository manager for the Api Retrofit service and forwards the params map unchanged, returning
 * the list response wrapped in BaseDataBean.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import cn.melvono.dy.motv.bean.VideoListBean;
import cn.melvono.dy.motv.mvp.contract.VideoBuyContract;
import cn.melvono.dy.motv.net.Api;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class VideoBuyModel extends BaseModel implements VideoBuyContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VideoBuyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean<List<VideoListBean>>> getVideoListSku(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getVideoListSku(params);
    }
}
