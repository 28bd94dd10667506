/*
 * Activity-scoped model for the main screen that wraps four Retrofit calls on the Api service:
 * version check, app config, telling the server something was read, and webview cache info. Each
 * method forwards its parameter map unchanged and returns an unsubscribed Observable, so threading
 * and error handling belong to the caller. Gson and Application arrive by field injection after
 * construction and are cleared in onDestroy.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.MainActivityContract;
import cn.melvono.dy.motv.net.Api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.VersionBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pribenix.baseui.view.widget.webview.H5CacheConfigBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MainActivityModel extends BaseModel implements MainActivityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MainActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 检查版本号
     */
    @Override
    public Observable<BaseDataBean<VersionBean>> checkVersion(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .checkVersion(params);
    }

    /**
     * 应用配置
     */
    @Override
    public Observable<BaseDataBean<JsonObject>> getConfig(Map<String, String> params) {
        // The config payload is an untyped JsonObject, so callers read values by key rather than
        // through a bean.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getConfig(params);
    }

    /**
     * 告知服务器用户已读
     */
    @Override
    public Observable<BaseDataBean> setReadPoint(Map<String, String> params) {
        // Only the raw response wrapper comes back; there is no typed payload to read.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .setReadPoint(params);
    }

    /**
     * 获取webView缓存信息
     */
    @Override
    public Observable<BaseDataBean<H5CacheConfigBean>> getWebView(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getWebView(params);
    }
}
