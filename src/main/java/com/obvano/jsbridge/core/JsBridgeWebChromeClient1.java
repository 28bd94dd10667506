/*
 * Abstract chrome client that parses "schybrid" prompt messages itself and passes the parts to a
 * subclass's onAction, along with a JsCallback bound to this WebView and the request id. Prompts
 * with any other prefix are confirmed and then dropped.
 */
package com.obvano.jsbridge.core;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONObject;

public abstract class JsBridgeWebChromeClient1 extends WebChromeClient {

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        result.confirm();

        if (!message.startsWith("schybrid")) {
            return true;
        }

        Uri uri = Uri.parse(message);
        String className = uri.getHost();
        String methodName = uri.getPath();
        if (!TextUtils.isEmpty(methodName)) {
            methodName = methodName.replace("/", "");
        } else {
            methodName = "";
        }

        String sid = String.valueOf(uri.getPort());
        JSONObject params;
        try {
            params = new JSONObject(uri.getQuery());
        } catch (Exception e) {
            // A query that cannot be parsed as JSON, including an absent one, yields empty params.
            params = new JSONObject();
        }

        onAction(className, methodName, view, params, JsCallback.newInstance(view, sid));

        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    public abstract void onAction(String className, String methodName, WebView webView, JSONObject params, JsCallback jsCallback);

}
