/*
 * Sends results and events from native code back into a WebView page. Each instance carries a
 * request id (sid) and a weak reference to its WebView. call wraps the data and a status code in a
 * JsBean, serialises it with Gson and runs the page's success or failure function with the sid,
 * while callJS dispatches a named DOM event. Both post to the main thread when called from
 * elsewhere.
 */
package com.obvano.jsbridge.core;

import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.obvano.jsbridge.EmptyBean;
import com.obvano.jsbridge.async.AsyncTaskExecutor;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class JsCallback {


    private static final String SUCCESS_CALLBACK_JS_FORMAT = "javascript:WindVane.onSuccess(%s,%s);";
    private static final String FAILURE_CALLBACK_JS_FORMAT = "javascript:WindVane.onFailure(%s,%s);";
    private static final String JS_EVENT = "var event = document.createEvent(\"Events\");event.initEvent(\"%s\", true, true);event.data = %s;document.dispatchEvent(event);";

    /**
     * Weak, so a pending callback does not keep the WebView alive; once the view is collected,
     * call throws and callJS does nothing.
     */
    private WeakReference<WebView> mWebViewWeakRef;
    private String mSid;

    private JsCallback(WebView webView, String sid) {
        mWebViewWeakRef = new WeakReference<>(webView);
        mSid = sid;
    }

    public static JsCallback newInstance(WebView webView, String sid) {
        return new JsCallback(webView, sid);
    }

    public void call(Object data, final String statusCode) throws JsCallbackException {
        final WebView webView = mWebViewWeakRef.get();
        if (webView == null) {
            throw new JsCallbackException("The WebView related to the JsCallback has been recycled!");
        }
        Gson gson = new Gson();
        JsBean<Object> jsBean = new JsBean<>();
        jsBean.statusCode = statusCode;
        jsBean.data = data;
        // Null data becomes an empty bean so the JSON always carries a data object.
        if(jsBean.data == null){
            jsBean.data = new EmptyBean();
        }

        // Both scripts are built, but only one is loaded. Status "HY_SUCCESS" selects the success
        // function; any other status, null included, selects the failure one. Example: sid "7"
        // with status "HY_FAILED" calls the failure function with 7 and the JSON.
        final String successCallbackJs = String.format(Locale.getDefault(), SUCCESS_CALLBACK_JS_FORMAT, mSid, gson.toJson(jsBean));
        final String failureCallbackJs = String.format(Locale.getDefault(), FAILURE_CALLBACK_JS_FORMAT, mSid, gson.toJson(jsBean));

        if (AsyncTaskExecutor.isMainThread()) {
            webView.loadUrl("HY_SUCCESS".equals(statusCode) ? successCallbackJs : failureCallbackJs);
        } else {
            AsyncTaskExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("HY_SUCCESS".equals(statusCode) ? successCallbackJs : failureCallbackJs);
                }
            });
        }
    }

    public void callJS(String event, String params) {

        final WebView webView = mWebViewWeakRef.get();
        if (webView == null) {
            return;
        }
        // The event name sits inside quotes, but params is inserted raw, so it must be a valid
        // JavaScript expression such as a JSON literal.
        final String encodeEvent = String.format(Locale.getDefault(), JS_EVENT, event, params);

        //sdk版本大于4.4的可以选择第二种
        if (AsyncTaskExecutor.isMainThread()) {
            // Below KITKAT the script runs through loadUrl with a javascript: prefix; from KITKAT
            // on, evaluateJavascript is used and its result is ignored.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                webView.loadUrl("javascript:" + encodeEvent);
            } else {
                webView.evaluateJavascript(encodeEvent, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //返回js的执行结果力
                    }
                });
            }
        } else {
            // Off the main thread the script is always posted through loadUrl, whatever the SDK
            // version.
            AsyncTaskExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:" + encodeEvent);
                }
            });
        }

    }

    /**
     * Null-tolerant wrapper: if the WebView has been collected, the exception's stack trace is
     * printed instead of being propagated.
     */
    public static void invokeJsCallback(JsCallback jsCallback, Object data, String statusCode) {
        if (null == jsCallback) {
            return;
        }
        try {
            jsCallback.call(data, statusCode);
        } catch (JsCallbackException e) {
            e.printStackTrace();
        }
    }

    public String getSid() {
        return mSid;
    }

    private static class JsCallbackException extends Exception {

        public JsCallbackException(String message) {
            super(message);
        }
    }
}
