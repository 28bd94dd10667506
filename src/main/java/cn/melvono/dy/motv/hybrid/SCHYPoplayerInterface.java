/*
 * Bridge handlers that either forward popup show and close requests as MessageEvents on the
 * default EventBus, or adjust the counters held by PoplayerConfigUtils. Each replies HY_SUCCESS
 * right away, without waiting for a subscriber to act.
 */
package cn.melvono.dy.motv.hybrid;

import cn.melvono.dy.motv.utils.PoplayerConfigUtils;

import com.obvano.jsbridge.core.X5JsCallback;
import com.tencent.smtt.sdk.WebView;
import com.pribenix.baseui.core.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SCHYPoplayerInterface {
    /**
     * 显示pop
     */
    public static void showPoplayer(WebView webView, JSONObject json, X5JsCallback callback) {
        // The event carries the JSON and the WebView's hashCode as a string; show uses code 131
        // and close uses 132 to tell them apart.
        EventBus.getDefault().post(new MessageEvent(131, json.toString(), webView.hashCode() + ""));
        X5JsCallback.invokeJsCallback(callback, null, "HY_SUCCESS");
    }

    /**
     * 关闭pop
     */
    public static void closePoplayer(WebView webView, JSONObject json, X5JsCallback callback) {
        EventBus.getDefault().post(new MessageEvent(132, json.toString(), webView.hashCode() + ""));
        X5JsCallback.invokeJsCallback(callback, null, "HY_SUCCESS");
    }


    /**
     * 弹窗规则+1
     */
    public static void readCountIncrease(WebView webView, JSONObject json, X5JsCallback callback) {
        // Only delegates to PoplayerConfigUtils.showPoplayer(); no popup event is posted from this
        // handler.
        PoplayerConfigUtils.getInstance().showPoplayer();
        X5JsCallback.invokeJsCallback(callback, null, "HY_SUCCESS");
    }

    /**
     * 弹窗规则清除
     */
    public static void readCountClear(WebView webView, JSONObject json, X5JsCallback callback) {
        // Delegates to restoreCurrent() on the shared PoplayerConfigUtils instance, then replies.
        PoplayerConfigUtils.getInstance().restoreCurrent();
        X5JsCallback.invokeJsCallback(callback, null, "HY_SUCCESS");
    }
}
