/*
 * Runs the main screen's start-up requests: an app version check, the app configuration download
 * and a sync of locally cached H5 resources. It also has a helper that shows or hides an unread
 * dot. Each request goes through the model, runs on the IO scheduler, is handled on the main
 * thread and is retried through RetryWithDelay, and failures go to the injected RxErrorHandler.
 * The four framework fields are set after construction, so none of these methods can be used from
 * the constructor. The H5 sync compares an MD5 of the server's cache config with the one stored in
 * shared preferences, and then either wipes the cache folder or loads each app's manifest into
 * MyApplication's mWebCacheMap.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import cn.melvono.dy.motv.app.MyApplication;
import cn.melvono.dy.motv.mvp.contract.MainActivityContract;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.app.MMDataUtils;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.ConfigBean;
import com.jess.arms.bean.VersionBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.ConfigUtil;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.MD5Util;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.SystemUtils;
import com.pribenix.baseui.view.utils.VersionUtil;
import com.pribenix.baseui.view.widget.webview.H5CacheConfigBean;
import com.pribenix.baseui.view.widget.webview.H5CacheManiFestBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class MainActivityPresenter extends BasePresenter<MainActivityContract.Model, MainActivityContract.View> {
    /**
     * Field-injected: the factory assigns these four right after the constructor returns, and they
     * are null until then.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * File name of the manifest inside each app's cache folder. The unchanged-config branch of
     * getWebViewCacheConfig reads resource lists from it.
     */
    public static final String MANIFEST_NAME = "manifest.json";

    @Inject
    public MainActivityPresenter(MainActivityContract.Model model, MainActivityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Reports this build's platform, version code, package name and channel, so the reply's
     * latestVersion can be compared with the local version code.
     */
    public void checkVersion() {
        LogUtils.i("MainActivityPresenter", "version = " + BaseSystemUtils.getVersionCode(mContext) + ",appId = " + BaseSystemUtils.getPackageName() + ",channel = " + BaseSystemUtils.getChannel());
        mModel.checkVersion(new GetParamsUtill()
                .add("platform",  BaseSystemUtils.getPlatformType())
                .add("version",  BaseSystemUtils.getVersionCode(mContext) + "")
                .add("appId",  BaseSystemUtils.getPackageName())
                .add("channel",  BaseSystemUtils.getChannel() + "")
                .getParams()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<VersionBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<VersionBean> bean) {
                        // A valid reply sets VersionUtil.check even when no update is needed. The
                        // dialog appears only when the local code is lower: local 12 against
                        // latestVersion 13 shows it, while 13 against 13 does not.
                        if (bean.code == 0 && bean.data != null) {
                            VersionUtil.check = true;
                            if (BaseSystemUtils.getVersionCode(mContext) < bean.data.latestVersion) {
                                //弹出更新
                                mRootView.showVersionDialog(bean.data);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure is only passed to RxErrorHandler and logged; VersionUtil.check
                        // is left as it was.
                        super.onError(t);
                        LogUtils.d("=====", "发送失败");
                    }
                });
    }

    /**
     * 获取应用配置, kept as JSON for the web pages' queryConfig and handed to ConfigUtil.
     */
    public void getConfig() {
        // Sends no extra parameters. Unlike the other two requests, this one is not composed with
        // the view lifecycle, so it is not disposed along with the view.
        mModel.getConfig(new GetParamsUtill().getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<JsonObject>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<JsonObject> bean) {
                        if (bean.code == 0 && bean.data != null) {
                            // Both values come from the same reply: the raw JSON text and a
                            // ConfigBean that Gson parses from it. A non-zero code or missing data
                            // leaves both untouched.
                            MMDataUtils.getInstance().mConfigJson = bean.data.toString();
                            ConfigUtil.initConfi(new Gson().fromJson(bean.data, ConfigBean.class));
                        }
                    }
                });
    }

    /**
     * 获取 h5 缓存资源
     */
    public void getWebViewCacheConfig() {
        // Requests the H5 cache config with an empty parameter map.
        mModel.getWebView(new HashMap<>()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<H5CacheConfigBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<H5CacheConfigBean> configBean) {
                        try {
                            if (configBean.code == 0) {
                                // The config is serialized back to JSON and hashed, so a change in
                                // any app entry on the server gives an MD5 that differs from the
                                // one stored under sp_key_webview_res_update_time.
                                String dataString = new Gson().toJson(configBean.data);
                                String currMd5 = MD5Util.getMD5Str(dataString);
                                String lastMd5 = BaseSharePreferenceUtill.getStringData(mApplication.getApplicationContext(), "sp_key_webview_res_update_time", "");
                                // Shared map in MyApplication from resource URL to its cached
                                // entry; in this method only the unchanged-config branch adds to
                                // it.
                                ConcurrentHashMap<String, H5CacheManiFestBean.ResourcesBean> mWebCacheMap = MyApplication.getInstance().mWebCacheMap;
                                if (!lastMd5.equals(currMd5)) {//last与current不相等，清除缓存
                                    // A changed config makes everything on disk stale: clearCache
                                    // empties the cache folder and resets the stored MD5 before
                                    // the new app list is parsed.
                                    clearCache();
                                    H5CacheConfigBean bean = new Gson().fromJson(dataString, H5CacheConfigBean.class);
                                    final AtomicInteger count = new AtomicInteger(bean.apps.size());
                                    // Each app gets its own folder named after the MD5 of its
                                    // toString, holding <md5>.zip and manifest.json, so the folder
                                    // name changes whenever that app's entry changes.
                                    for (H5CacheConfigBean.AppsBean appsBean : bean.apps) {
                                        String appsBeanJson = appsBean.toString();
                                        String md5FileName = MD5Util.getMD5Str(appsBeanJson);
                                        String zipFileName = md5FileName + ".zip";
                                        String zipFilePath = SystemUtils.getWebviewCacheFileDir(mContext) + File.separator + md5FileName;
                                        String cacheZipFilePath = zipFilePath + File.separator + zipFileName;
                                        String cacheJsonPath = zipFilePath + File.separator + MANIFEST_NAME;
                                    }
                                } else {//相等，判断本地资源文件是否存在，如果存在则使用缓存的资源
                                    // The config is unchanged, so the local files are reused. For
                                    // each app whose manifest.json exists, every listed resource
                                    // is pointed at the file of the same name in that app's folder
                                    // and registered under its URL. An app with no manifest
                                    // registers nothing.
                                    H5CacheConfigBean h5CacheConfigBean = new Gson().fromJson(dataString, H5CacheConfigBean.class);
                                    for (H5CacheConfigBean.AppsBean appsBean : h5CacheConfigBean.apps) {
                                        String jsonName = MD5Util.getMD5Str(appsBean.toString());
                                        String zipFileName = jsonName + ".zip";
                                        String zipFilePath = SystemUtils.getWebviewCacheFileDir(mContext) + File.separator + jsonName;
                                        String cacheZipFilePath = zipFilePath + File.separator + zipFileName;
                                        String cacheJsonPath = zipFilePath + File.separator + MANIFEST_NAME;
                                        File manifestZipFile = new File(cacheJsonPath);
                                        if (manifestZipFile.exists()) {
                                            String content = FileIOUtils.readFile2String(manifestZipFile);
                                            H5CacheManiFestBean h5CacheManiFestBean = new Gson().fromJson(content, H5CacheManiFestBean.class);
                                            for (H5CacheManiFestBean.ResourcesBean resourcesBean : h5CacheManiFestBean.resources) {
                                                // Example: a resource named index.js in an app
                                                // folder <dir>/<md5> gets the path
                                                // <dir>/<md5>/index.js. Because entries are keyed by
                                                // url, a later resource with the same url replaces
                                                // the earlier one.
                                                resourcesBean.path = zipFilePath + File.separator + resourcesBean.name;
                                                mWebCacheMap.put(resourcesBean.url, resourcesBean);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any failure while parsing or reading, such as a null apps list or a
                            // manifest that will not parse, wipes the cache folder and resets the
                            // stored MD5.
                            clearCache();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed request also clears the cache, after RxErrorHandler has seen
                        // the error.
                        clearCache();
                    }
                });
    }

    /**
     * Empties the H5 cache folder and resets the stored MD5 to empty. Its own exceptions are
     * printed and swallowed, so it can run from the catch block and from onError without throwing
     * again.
     */
    private void clearCache() {
        try {
            FileUtils.deleteAllInDir(SystemUtils.getWebviewCacheFileDir(mContext));
            BaseSharePreferenceUtill.saveStringData(mApplication.getApplicationContext(), "sp_key_webview_res_update_time", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示 小红点
     *
     * @param isShow 是否展示
     * @param point  展示的view
     * @param s      设置已读标识
     */
    public void showPoint(boolean isShow, ImageView point, String s) {
        // Showing always sets VISIBLE. Hiding marks the dot read only when it was visible, so
        // hiding a dot that is already hidden does not call setReadPoint again.
        if (isShow) {
            point.setVisibility(View.VISIBLE);
        } else {
            if (point.getVisibility() == View.VISIBLE) {//由显示变为不显示时，设置为已读
                setReadPoint(s);
                point.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called by showPoint with the read marker whenever a visible dot is hidden; it has no body in
     * this class.
     */
    public void setReadPoint(String s){}
}
