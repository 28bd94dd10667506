/*
 * Coordinates slider verification across two pages. openSliderWeb keeps the calling page's
 * callback in a static field and opens the verification page. When that page finishes,
 * sliderCheckFin passes its sessionid, sig and token to the current WebActivity's getAfsResult.
 * sliderCallBack() then replies to the stored callback.
 */
package cn.melvono.dy.motv.hybrid;

import android.webkit.JavascriptInterface;

import cn.melvono.dy.motv.mvp.ui.activity.WebActivity;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Nav;
import com.obvano.jsbridge.core.X5JsCallback;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

public class SCHYSliderInterface {


    /**
     * Holds at most one pending callback; it is answered only through sliderCallBack().
     */
    private static X5JsCallback sliderCallBack;

    /**
     * 滑块验证方法
     */
    @JavascriptInterface
    public static void sliderCheckFin(WebView webView, JSONObject json, X5JsCallback callback) {
        if (null != webView && null != json && null != callback) {
            String sessionid = json.optString("sessionid");
            String sig = json.optString("sig");
            String token = json.optString("token");
            // Only when the WebView's context is a WebActivity is the app manager's current
            // activity cast and given the result; the callback passed here is not invoked.
            if (webView.getContext() instanceof WebActivity) {
                WebActivity webrootActivity = (WebActivity) ArmsUtils.obtainAppComponentFromContext(webView.getContext())
                        .appManager().getCurrentActivity();
                if (null != webrootActivity) webrootActivity.getAfsResult(sessionid, sig, token);
            }


        }
    }


    /**
     * 调起滑块验证H5
     */
    public static void openSliderWeb(WebView webView, JSONObject json, X5JsCallback callback) {
        if (null != webView && null != json && null != callback) {
            // Replaces any earlier pending callback, which then never receives a reply.
            sliderCallBack = callback;
            Nav.geToWEB(webView.getContext(), "", "https://h5.app.example/app/nc.html?showNavBar=0");
        }
    }

    /**
     * H5回调
     */

    public static void sliderCallBack() {
        // The field is read and cleared before the reply, so a repeated call does nothing and each
        // open gets at most one HY_SUCCESS.
        X5JsCallback callback = sliderCallBack;
        sliderCallBack = null;
        if (null != callback) X5JsCallback.invokeJsCallback(callback, null, "HY_SUCCESS");
    }

}
