/*
 * Declares four Model requests: a version check emitting VersionBean, a config fetch emitting a
 * raw Gson JsonObject, an H5CacheConfigBean fetch and an untyped setReadPoint call. Only the
 * version result has a View callback.
 */
package cn.melvono.dy.motv.mvp.contract;

import com.google.gson.JsonObject;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.VersionBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pribenix.baseui.view.widget.webview.H5CacheConfigBean;

import io.reactivex.Observable;

import java.util.Map;

public interface MainActivityContract {
    interface Model extends IModel {
        /**
         * All four calls take string-only request fields.
         */
        Observable<BaseDataBean<VersionBean>> checkVersion(Map<String, String> params);
        /**
         * The config payload stays an untyped JsonObject, so callers read its fields by key.
         */
        Observable<BaseDataBean<JsonObject>> getConfig(Map<String, String> params);
        Observable<BaseDataBean<H5CacheConfigBean>> getWebView(Map<String, String>param);
        Observable<BaseDataBean> setReadPoint(Map<String, String>param);

    }

    interface View extends IView {
        void showVersionDialog(VersionBean versionData);
    }
}
