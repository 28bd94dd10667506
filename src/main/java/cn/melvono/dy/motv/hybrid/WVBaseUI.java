/*
 * Static bridge handlers for the WebView with the same argument order and reply strings as
 * SCHYUIInterface. openNewWebView, closeWebView and setWebViewTitle repeat the SCHYUIInterface
 * versions step for step. getStatusBarInfo returns the status bar height, and setWebViewBgColor
 * posts the page's JSON as a HybridEvent keyed by the WebView's identity hash.
 */
package cn.melvono.dy.motv.hybrid;

import android.app.Activity;
import android.text.TextUtils;

import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.Nav;
import com.obvano.jsbridge.core.X5JsCallback;
import com.tencent.smtt.sdk.WebView;
import com.pribenix.baseui.core.HybridEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WVBaseUI {

    /**
     * 页内跳转新H5界面
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void openNewWebView(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        if (null == webView || null == jsonObject || null == x5JsCallback) return;
        // optString gives an empty string for an absent urlString, which leads to HY_PARAM_ERR.
        String url = getValue(jsonObject, "urlString");
        if (!TextUtils.isEmpty(url)) {
            Nav.geToWEB(webView.getContext(), "", url, "", false, null);
            X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_SUCCESS");
        } else {
            X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_PARAM_ERR");
        }
    }

    /**
     * 关闭H5页面
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void closeWebView(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        if (null == webView || null == jsonObject || null == x5JsCallback) return;
        // A context that is not an Activity means no finish and no reply.
        if (webView.getContext() instanceof Activity) {
            ((Activity) webView.getContext()).finish();
            X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_SUCCESS");
        }
    }


    /**
     * 当前H5页面，native导航条展示标题;传入标题展示
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void setWebViewTitle(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        if (null == webView || null == jsonObject || null == x5JsCallback) return;
        EventBus.getDefault().post(new HybridEvent(123, jsonObject.toString(), System.identityHashCode(webView)));
        X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_SUCCESS");
    }


    /**
     * 获取顶部statusBar Height
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void getStatusBarInfo(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        // Unlike the other handlers, nothing is null-checked here. The height is returned as a
        // decimal string under statusBarHeight, so 72 becomes "72"; an exception is only logged
        // and the callback is not invoked.
        Map<String, String> obj = new HashMap<>();
        try {
            int statusBarHeight = BaseSystemUtils.getStatusBarHeight(webView.getContext());
            obj.put("statusBarHeight", String.valueOf(statusBarHeight));
            X5JsCallback.invokeJsCallback(x5JsCallback, obj, "HY_SUCCESS");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置H5页面背景颜色
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void setWebViewBgColor(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        if (null == webView || null == jsonObject || null == x5JsCallback) return;
        // Code 124 is posted with the whole JSON and the WebView hash but no sid, and success is
        // replied immediately after posting.
        EventBus.getDefault().post(new HybridEvent(124, jsonObject.toString(), System.identityHashCode(webView)));
        X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_SUCCESS");
    }

    /**
     * Returns an empty string rather than null for an absent key, so callers test the result with
     * TextUtils.isEmpty.
     */
    private static String getValue(JSONObject jsonObject, String key) {
        return jsonObject.optString(key);
    }

}
