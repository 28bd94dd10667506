package com.pribenix.baseui.view.widget.webview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Map;

/**
 * Web view of the web page screen: a module web view that reports each page's title to the
 * screen and answers requests for files of the offline web packages (setHashMap: url →
 * resource) from the phone instead of the network.
 */
public class X5WebActivityWebView extends X5ModuleWebView {

    private final IWebTitle mWebTitle;
    private Map<String, H5CacheManiFestBean.ResourcesBean> mCacheMap;

    public X5WebActivityWebView(Context context, IWebTitle webTitle, AttributeSet attrs) {
        super(context, attrs);
        mWebTitle = webTitle;
        setWebChromeClient(new BridgeChromeClient() {
            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page without a title reports its address instead; that is not shown.
                if (mWebTitle != null && !TextUtils.isEmpty(title) && !title.equals(view.getUrl())) {
                    mWebTitle.setTitle(title);
                }
            }
        });
        setWebViewClient(new ModuleWebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, WebResourceRequest request) {
                WebResourceResponse cached = cachedResponse(request.getUrl().toString());
                return cached != null ? cached : super.shouldInterceptRequest(view, request);
            }
        });
    }

    /**
     * The offline resources, by the url pages request them with.
     */
    public void setHashMap(Map<String, H5CacheManiFestBean.ResourcesBean> cacheMap) {
        mCacheMap = cacheMap;
    }

    private WebResourceResponse cachedResponse(String url) {
        if (mCacheMap == null || url == null) {
            return null;
        }
        H5CacheManiFestBean.ResourcesBean resource = mCacheMap.get(url);
        if (resource == null || TextUtils.isEmpty(resource.path)) {
            return null;
        }
        File file = new File(resource.path);
        if (!file.isFile()) {
            return null;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            mimeType = "js".equals(extension) ? "application/javascript" : "application/octet-stream";
        }
        try {
            return new WebResourceResponse(mimeType, "UTF-8", new FileInputStream(file));
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
