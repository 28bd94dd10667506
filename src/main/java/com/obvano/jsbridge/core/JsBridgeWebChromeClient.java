/*
 * Chrome client that treats every JavaScript prompt as a bridge message and hands it, with the
 * WebView, to a fresh JsCallJava. Confirm and alert keep the default behaviour.
 */
package com.obvano.jsbridge.core;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class JsBridgeWebChromeClient extends WebChromeClient {

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // Confirming first ends the prompt with no value, and returning true keeps the WebView
        // from showing its own dialog.
        result.confirm();
        JsCallJava.newInstance().call(view, message);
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

}
