/*
 * Handles a URL that a plain WebView page loads to call native code. It checks the scheme, then
 * splits the URL into class, method, sid and JSON parameters, and invokes the static handler that
 * NativeMethodInjectHelper finds for that class and method. Results and errors go back to the page
 * through a JsCallback bound to the view and the sid. The parsed parts are instance fields, so
 * parseMessage must run before invokeNativeMethod on the same instance.
 */
package com.obvano.jsbridge.core;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The plain-WebView side of the bridge (see X5JsCallJava for the X5 one): parses
 * "schybrid://Class:sid/method?json" and calls the registered handler with a JsCallback. A handler
 * written for the X5 WebView is reached when the view is one.
 */
public class JsCallJava {

    private static final String JS_BRIDGE_PROTOCOL_SCHEMA = "schybrid";

    private String mClassName;
    private String mMethodName;
    private JSONObject mParams;
    private String mSid;

    private JsCallJava() {
    }

    public static JsCallJava newInstance() {
        return new JsCallJava();
    }

    public void call(WebView webView, String jsUrl) {
        // A null view, an empty URL or a URL with another scheme is ignored, and the page gets no
        // callback.
        if (webView == null || TextUtils.isEmpty(jsUrl) || !jsUrl.startsWith(JS_BRIDGE_PROTOCOL_SCHEMA)) {
            return;
        }
        if (webView instanceof com.tencent.smtt.sdk.WebView) {
            X5JsCallJava.newInstance().call((com.tencent.smtt.sdk.WebView) webView, jsUrl);
            return;
        }
        parseMessage(jsUrl);
        invokeNativeMethod(webView);
    }

    private void parseMessage(String message) {
        Uri uri = Uri.parse(message);
        mClassName = uri.getHost();
        mMethodName = uri.getPath();
        // Removes every slash, so a path of "/a/b" becomes the method name "ab".
        mMethodName = TextUtils.isEmpty(mMethodName) ? "" : mMethodName.replace("/", "");
        // Uri.getPort returns -1 when the URL has no port, so the sid becomes "-1".
        mSid = String.valueOf(uri.getPort());
        String query = uri.getQuery();
        try {
            // A missing or unparseable query gives empty parameters, so the handler still runs.
            mParams = query == null ? new JSONObject() : new JSONObject(query);
        } catch (JSONException e) {
            mParams = new JSONObject();
        }
    }

    private void invokeNativeMethod(WebView webView) {
        Method method = NativeMethodInjectHelper.getInstance().findMethod(mClassName, mMethodName);
        JsCallback jsCallback = JsCallback.newInstance(webView, mSid);
        // A handler registered with an X5JsCallback third parameter is found by name but rejected
        // here, and the page is told HY_NO_HANDLER.
        if (method == null || method.getParameterTypes()[2] != JsCallback.class) {
            Map<String, Object> msg = new HashMap<>();
            msg.put("errorMsg", "SCJBHandlerException, No handler for message from JS: " + mMethodName + "_" + mClassName);
            JsCallback.invokeJsCallback(jsCallback, msg, "HY_NO_HANDLER");
            return;
        }
        try {
            // The receiver is null because the registry keeps only static methods.
            method.invoke(null, webView, mParams, jsCallback);
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            Map<String, Object> msg = new HashMap<>();
            msg.put("errorMsg", "SCJBHandlerException, Handler failed for message from JS: " + mMethodName + "_" + mClassName);
            JsCallback.invokeJsCallback(jsCallback, msg, "HY_FAILED");
        }
    }
}
