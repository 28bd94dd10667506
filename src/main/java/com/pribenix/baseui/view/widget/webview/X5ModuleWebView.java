package com.pribenix.baseui.view.widget.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.JsPromptResult;
import android.webkit.WebSettings;

import com.obvano.jsbridge.core.X5JsCallJava;
import com.tencent.smtt.sdk.WebView;

/**
 * Web view for pages inside native screens: JavaScript and DOM storage on, the JS bridge wired
 * (a page's prompt("schybrid://Class:sid/method?json") calls the registered native handler),
 * web links load in place, other links (app deep links, tel:, other apps) open through the
 * system. A screen may set its own WebChromeClient instead.
 */
public class X5ModuleWebView extends WebView {

    private static final String JS_BRIDGE_SCHEMA = "schybrid";

    public X5ModuleWebView(Context context) {
        this(context, null);
    }

    public X5ModuleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
        setWebViewClient(new ModuleWebViewClient());
        setWebChromeClient(new BridgeChromeClient());
    }

    private void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * Hands bridge prompts to the native handlers; other prompts get the usual dialog.
     */
    protected class BridgeChromeClient extends android.webkit.WebChromeClient {
        @Override
        public boolean onJsPrompt(android.webkit.WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            if (message == null || !message.startsWith(JS_BRIDGE_SCHEMA)) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
            result.confirm();
            X5JsCallJava.newInstance().call(X5ModuleWebView.this, message);
            return true;
        }
    }

    /**
     * Keeps web links in this view and sends every other link to the system.
     */
    protected class ModuleWebViewClient extends android.webkit.WebViewClient {
        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                return false;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (!(getContext() instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app takes the link; the page stays as it is.
            }
            return true;
        }
    }
}
