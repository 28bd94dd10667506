/*
 * Sends results from native code back to a page hosted in a Tencent X5 WebView, either as a
 * WindVane success or failure callback tagged with a session id, or as a DOM event that page
 * scripts can listen for. The WebView is held only weakly, so when it has been collected call
 * throws, invokeJsCallback prints that exception and callJS simply returns. When a caller is off
 * the main thread, both paths post the page load through AsyncTaskExecutor.runOnMainThread.
 */
package com.obvano.jsbridge.core;

import android.os.Build;

import com.google.gson.Gson;
import com.obvano.jsbridge.EmptyBean;
import com.obvano.jsbridge.async.AsyncTaskExecutor;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * JS callback.
 *
 */
public class X5JsCallback {
    /**
     * The first %s is the event name and the second is spliced in unquoted as the value of
     * event.data, so callers pass a JavaScript expression such as a JSON string.
     */
    private static final String JS_EVENT = "var event = document.createEvent(\"Events\");" +
            "event.initEvent(\"%s\", true, true);" +
            "event.data = %s;" +
            "document.dispatchEvent(event);";
    private static final String SUCCESS_CALLBACK_JS_FORMAT = "javascript:WindVane.onSuccess(%s,%s);";
    private static final String FAILURE_CALLBACK_JS_FORMAT = "javascript:WindVane.onFailure(%s,%s);";

    /**
     * A weak reference means a callback kept by a pending native task does not keep the WebView
     * alive.
     */
    private WeakReference<WebView> mWebViewWeakRef;
    private String mSid;

    private X5JsCallback(WebView webView, String sid) {
        mWebViewWeakRef = new WeakReference<>(webView);
        mSid = sid;
    }

    /**
     * new instance JsCallback.
     * @return JsCallback
     */
    public static X5JsCallback newInstance(WebView webView, String sid) {
        return new X5JsCallback(webView, sid);
    }

    private static class JsCallbackException extends Exception {
        public JsCallbackException(String message) {
            super(message);
        }
    }

    public String getSid() {
        return mSid;
    }

    /**
     * Gson serializes the status code and data into one JsBean object. Only the exact status
     * "HY_SUCCESS" selects WindVane.onSuccess; any other code, null included, selects onFailure.
     * For example, with sid "7" a success loads javascript:WindVane.onSuccess(7,{...}), and the
     * sid goes in without quotes.
     */
    public void call(Object data, String statusCode) throws JsCallbackException {
        WebView webView = mWebViewWeakRef.get();
        if (webView == null) {
            throw new JsCallbackException("The WebView related to the JsCallback has been recycled!");
        }
        /**
         * 仅在此处json序列化
         */
        Gson gson = new Gson();
        JsBean jsBean = new JsBean();
        jsBean.statusCode = statusCode;
        jsBean.data = data;
        // Null data becomes an EmptyBean, so the page receives an object rather than a missing
        // data field.
        if (jsBean.data == null) {
            jsBean.data = new EmptyBean();
        }
        final String successJs = String.format(Locale.getDefault(), SUCCESS_CALLBACK_JS_FORMAT, mSid, gson.toJson(jsBean));
        final String failureCallbackJs = String.format(Locale.getDefault(), FAILURE_CALLBACK_JS_FORMAT, mSid, gson.toJson(jsBean));
        if (AsyncTaskExecutor.isMainThread()) {
            webView.loadUrl("HY_SUCCESS".equals(statusCode) ? successJs : failureCallbackJs);
        } else {
            // The runnable keeps a strong reference to the WebView until the main thread runs it.
            AsyncTaskExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("HY_SUCCESS".equals(statusCode) ? successJs : failureCallbackJs);
                }
            });
        }
    }

    /**
     * callJS.
     */
    public void callJS(String event, String data) {
        final WebView webView = mWebViewWeakRef.get();
        if (webView == null) {
            return;
        }
        final String jsString = String.format(Locale.getDefault(), JS_EVENT, event, data);
        if(AsyncTaskExecutor.isMainThread()) {
            // Only a call made on the main thread picks the API by SDK level. The off-thread
            // branch always uses loadUrl with a javascript: URL.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                webView.loadUrl("javascript:" + jsString);
            } else {
                webView.evaluateJavascript(jsString, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        } else {
            AsyncTaskExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:" + jsString);
                }
            });
        }
    }

    /**
     * A null callback is ignored, and a collected WebView is logged instead of thrown, so callers
     * need no try/catch.
     */
    public static void invokeJsCallback(X5JsCallback callback, Object data, String statusCode) {
        if (callback == null) {
            return;
        }
        try {
            callback.call(data, statusCode);
        } catch (JsCallbackException e) {
            e.printStackTrace();
        }
    }

}
