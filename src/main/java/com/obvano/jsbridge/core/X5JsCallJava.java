/*
 * Dispatches a "schybrid" message from a page in the imported non-platform WebView to a registered
 * static Java method. call parses the message into instance fields, then invokeNativeMethod looks
 * the method up through NativeMethodInjectHelper and invokes it. Because those fields carry state
 * from parsing to invocation, one instance handles one message at a time. A missing or failing
 * handler is reported back to the page through X5JsCallback.
 */
package com.obvano.jsbridge.core;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理JS 与 Java 调用关系的辅助类
 */
public class X5JsCallJava {

    private static final String JS_BRIDGE_PROTOCOL_SCHEMA = "schybrid";

    public static final int RESPONSE_CODE_NOT_FIND_METHOD = 101;

    private String mClassName;
    private String mMethodName;
    private JSONObject mParams;
    private String mSid;

    private X5JsCallJava() {
    }

    public static X5JsCallJava newInstance() {
        return new X5JsCallJava();
    }

    public void call(WebView webView, String jsUrl) {
        // Null views, empty messages and messages without the "schybrid" prefix are ignored, and
        // the page gets no reply.
        if (webView == null || TextUtils.isEmpty(jsUrl)) {
            return;
        }

        if (!jsUrl.startsWith(JS_BRIDGE_PROTOCOL_SCHEMA)) {
            return;
        }
        parseMessage(jsUrl);
        invokeNativeMethod(webView);
    }

    private void parseMessage(String message) {
        if (!message.startsWith(JS_BRIDGE_PROTOCOL_SCHEMA)) {
            return;
        }
        Uri uri = Uri.parse(message);
        mClassName = uri.getHost();
        mMethodName = uri.getPath();
        if (!TextUtils.isEmpty(mMethodName)) {
            mMethodName = mMethodName.replace("/", "");
        } else {
            mMethodName = "";
        }
        // The port carries the request id; without one, getPort returns -1 and the sid becomes
        // "-1".
        mSid = String.valueOf(uri.getPort());
        try {
            String query = uri.getQuery();
            // A missing query gives empty params; malformed JSON is printed and also gives empty
            // params.
            mParams = query == null ? new JSONObject() : new JSONObject(query);
        } catch (JSONException e) {
            e.printStackTrace();
            mParams = new JSONObject();
        }
    }

    private void invokeNativeMethod(WebView webView) {
        Method method = NativeMethodInjectHelper.getInstance().findMethod(mClassName, mMethodName);
        X5JsCallback jsCallback = X5JsCallback.newInstance(webView, mSid);
        // With no handler, the page gets status "HY_NO_HANDLER" and an errorMsg naming the method,
        // then the class, e.g. "toast_ui".
        if (method == null) {
            Map<String, Object> msg = new HashMap<>();
            msg.put("errorMsg", "SCJBHandlerException, No handler for message from JS: " + mMethodName + "_" + mClassName);
            X5JsCallback.invokeJsCallback(jsCallback, msg, "HY_NO_HANDLER");
        } else {
            Object[] args = new Object[3];
            args[0] = webView;
            args[1] = mParams;
            args[2] = jsCallback;

            Log.d("SCHybrid", "mParams==>:" + mParams.toString());

            try {
                // The null receiver means the handler is called as a static method, with WebView,
                // JSONObject and X5JsCallback arguments in that order.
                method.invoke(null, args);
            } catch (IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
                Map<String, Object> msg = new HashMap<>();
                msg.put("errorMsg", "SCJBHandlerException, Handler failed for message from JS: " + mMethodName + "_" + mClassName);
                X5JsCallback.invokeJsCallback(jsCallback, msg, "HY_FAILED");
            }
        }
    }

}
