/*
 * Hosts a web page (PopsBean.url) inside a dialog and bridges its JavaScript prompts to native
 * code. Prompts whose text starts with "schybrid" are parsed as URIs: the host picks the handler,
 * the path gives the method, the port is the callback id, and the query carries parameters. Native
 * HTTP requests made for the page return their JSON to the page through X5JsCallback with that id,
 * whether they succeed or fail. EventBus registration lasts from onCreate until dismiss, and login
 * events (code 104) push the current user to the page. show also applies device-specific notch
 * flags through reflection.
 */
package com.pribenix.baseui.view.poplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.MMLog;
import com.obvano.jsbridge.core.X5JsCallJava;
import com.obvano.jsbridge.core.X5JsCallback;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.pribenix.baseui.R;
import com.pribenix.baseui.bean.H5RequestParamsBean;
import com.pribenix.baseui.bean.PopsBean;
import com.pribenix.baseui.bean.UserInfo;
import com.pribenix.baseui.core.BaseUiApi;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.utils.OkHttp3Util;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.utils.ObjectTransf;
import com.pribenix.baseui.view.widget.webview.X5DialogWebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Method;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class BasePopDialog extends AppCompatDialog {

    public MMLog mmLog = new MMLog("PopLayerLog");
    public View view;
    public X5DialogWebView webview;
    public PopsBean mPopsBean;
    public Context mContext;

    public BasePopDialog(Context context, PopsBean popsBean) {
        super(context, R.style.show_dialog_main_page_animation);
        this.mPopsBean = popsBean;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates with a null parent, so the layout's own root sizes apply until setContentView
        // attaches it.
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_main_page_hint, null);
        setContentView(view);
        initWebView();
        // Registered here and unregistered in dismiss; onEvent receives events only between those
        // two calls.
        EventBus.getDefault().register(this);
    }

    /**
     * Dismisses first, then stops and destroys the web view; after this the web view cannot be
     * reused.
     */
    public void close() {
        dismiss();
        if (webview != null) {
            webview.getSettings().setJavaScriptEnabled(false);
            webview.clearHistory();
            webview.clearCache(true);
            webview.onPause();
            webview.removeAllViews();
            webview.destroyDrawingCache();
            webview.destroy();
        }
    }

    private void initWebView() {
        webview = (X5DialogWebView) findViewById(R.id.webview);
        // 与JS交互的配置
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
                // Cancels every JS confirm without showing UI; returning true stops the web view
                // from showing its own dialog.
                jsResult.cancel();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
                // Confirms the prompt at once, so the page's prompt() call returns immediately;
                // real results come back later through the callback id.
                jsPromptResult.confirm();
                // Prompts without the bridge prefix are swallowed without further action.
                if (!message.startsWith("schybrid")) {
                    return true;
                }
                //h5跳原生
                Uri uri = Uri.parse(message);
                String className = uri.getHost();
                String path = uri.getPath();
                String methodName = "";
                if (!TextUtils.isEmpty(path)) {
                    methodName = path.replace("/", "");
                }
                String sid = String.valueOf(uri.getPort());
                JSONObject params;
                // A query that is not valid JSON becomes an empty object, so handlers always
                // receive non-null params.
                try {
                    params = new JSONObject(uri.getQuery());
                } catch (Exception e) {
                    params = new JSONObject();
                }
                X5JsCallback callback = X5JsCallback.newInstance(webView, sid);
                // Only h5RequestNative on SCHYUIInterface is proxied as an HTTP request. Calls on
                // SCHYPoplayerInterface go to onAction, and everything else goes to the generic
                // X5JsCallJava dispatcher.
                if (className.equals("SCHYUIInterface") && methodName.equals("h5RequestNative")) {
                    h5RequestByNative(uri.getQuery(), sid);
                } else if (className.equals("SCHYPoplayerInterface")) {
                    onAction(className, methodName, webView, params, callback);
                } else {
                    X5JsCallJava.newInstance().call(webView, message);
                }
                return true;

            }
        });
        // Loads only after the chrome client is set, so prompts from the page's first scripts are
        // already intercepted.
        webview.loadUrl(mPopsBean.url);
    }

    /**
     * Hook for SCHYPoplayerInterface calls; it does nothing here, so subclasses override it and
     * answer through callback.
     */
    public void onAction(String className, String methodName, WebView webView, JSONObject params, X5JsCallback callback) {

    }

    @Override
    public void show() {
        super.show();
        mmLog.v("show-" + "AdDialog");
        // Runs after super.show because both notch helpers need the window that show has created.
        setMIUINotchFlag();
        setFullScreenWindowLayoutInDisplayCutout(getWindow());
    }

    @Override
    public void dismiss() {
        // Unregisters before dismissing, which pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.dismiss();
        mmLog.v("show-" + "AdDismiss");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Code 104 answers a pending page request; arg2 is the callback id.
        if (messageEvent.code == 104) {
            if (!TextUtils.isEmpty(messageEvent.arg2)) {
                try {
                    UserInfo userInfo = ObjectTransf.transfUser(LoginUtil.getUser());
                    if (userInfo != null) {
                        userInfo.setU_token(LoginUtil.getUserToken());
                        // Sends the user with a fresh token, or null when nobody is logged in; if
                        // the user conversion yields null, nothing is sent.
                        X5JsCallback.newInstance(webview, messageEvent.arg2).call(!LoginUtil.haveUser() ? null : userInfo, "HY_SUCCESS");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * body is the raw query text, parsed as an H5RequestParamsBean; an empty body or callback id
     * is ignored.
     */
    private void h5RequestByNative(String body, String sid) {
        if (!TextUtils.isEmpty(body) && !TextUtils.isEmpty(sid)) {
            mmLog.v(body);
            H5RequestParamsBean bean = new Gson().fromJson(body, H5RequestParamsBean.class);
            // An empty baseUrl goes through the app's Retrofit service. A set baseUrl goes through
            // OkHttp3Util directly. In both cases, only the exact string "GET" is sent as GET, and
            // any other method is sent as POST.
            if (TextUtils.isEmpty(bean.baseUrl)) {
                bean.mH5Sid = sid;
                mmLog.v("mH5Sid=" + bean.mH5Sid);
                if ("GET".equals(bean.method)) {
                    getH5Request(bean);
                } else {
                    postH5Request(bean);
                }
            } else {
                bean.mH5Sid = sid;
                mmLog.v("mH5Sid=" + bean.mH5Sid);
                if ("GET".equals(bean.method)) {
                    getH5RequestNoSDN(bean);
                } else {
                    postH5RequestNoSDN(bean);
                }
            }
        }
    }

    /**
     * Results are observed on the main thread; success sends the whole BaseDataBean as JSON to the
     * page's callback.
     */
    private void getH5Request(H5RequestParamsBean pBean) {
        ArmsUtils.obtainAppComponentFromContext(mContext)
                .repositoryManager()
                .obtainRetrofitService(BaseUiApi.class)
                .getH5Request(pBean.headers, pBean.url, pBean.data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseDataBean>(ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseDataBean data) {
                        backH5Request(pBean.mH5Sid, new Gson().toJson(data));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        try {
                            ErrorMsg errorMsg = new ErrorMsg();
                            // Uses the error message as the code when it is numeric, for example
                            // "401" becomes 401; otherwise the code stays 0 and the text goes in
                            // msg.
                            try {
                                errorMsg.code = Integer.parseInt(t.getMessage());
                            } catch (NumberFormatException ignored) {
                            }
                            errorMsg.msg = t.getMessage();
                            // Errors are still delivered with "HY_SUCCESS", so the page must tell
                            // success from failure by the payload.
                            backH5Request(pBean.mH5Sid, new Gson().toJson(errorMsg));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void postH5Request(H5RequestParamsBean pBean) {
        ArmsUtils.obtainAppComponentFromContext(mContext)
                .repositoryManager()
                .obtainRetrofitService(BaseUiApi.class)
                .postH5Request(pBean.headers, pBean.url, pBean.data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseDataBean>(ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseDataBean data) {
                        backH5Request(pBean.mH5Sid, new Gson().toJson(data));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        try {
                            ErrorMsg errorMsg = new ErrorMsg();
                            try {
                                errorMsg.code = Integer.parseInt(t.getMessage());
                            } catch (NumberFormatException ignored) {
                            }
                            errorMsg.msg = t.getMessage();
                            backH5Request(pBean.mH5Sid, new Gson().toJson(errorMsg));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Direct OkHttp GET. A network failure returns an ErrorMsg with code 0 and the exception text.
     */
    public void getH5RequestNoSDN(final H5RequestParamsBean jBean) {
        OkHttp3Util.doGet(jBean, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ErrorMsg errorMsg = new ErrorMsg();
                errorMsg.msg = e.getMessage();
                backH5Request(jBean.mH5Sid, new Gson().toJson(errorMsg));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Only status 200 passes the raw body string through unchanged; every other
                    // status returns an ErrorMsg with that code and an empty message.
                    if (response.code() == 200) {
                        backH5Request(jBean.mH5Sid, response.body().string());
                    } else {
                        // Closes the unread body, because only the 200 branch consumes it.
                        response.close();
                        ErrorMsg errorMsg = new ErrorMsg();
                        errorMsg.code = response.code();
                        errorMsg.msg = "";
                        backH5Request(jBean.mH5Sid, new Gson().toJson(errorMsg));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void postH5RequestNoSDN(final H5RequestParamsBean pBean) {
        OkHttp3Util.doPost(pBean, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ErrorMsg errorMsg = new ErrorMsg();
                errorMsg.msg = e.getMessage();
                backH5Request(pBean.mH5Sid, new Gson().toJson(errorMsg));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.code() == 200) {
                        backH5Request(pBean.mH5Sid, response.body().string());
                    } else {
                        response.close();
                        ErrorMsg errorMsg = new ErrorMsg();
                        errorMsg.code = response.code();
                        errorMsg.msg = "";
                        backH5Request(pBean.mH5Sid, new Gson().toJson(errorMsg));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sole return path to the page: calls back on the given id with "HY_SUCCESS"; exceptions, such
     * as a destroyed web view, are only printed.
     */
    public void backH5Request(String mH5Sid, String params) {
        try {
            X5JsCallback.newInstance(webview, mH5Sid).call(params, "HY_SUCCESS");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过反射为该window添加华为的全屏flag，使Dialog在刘海屏上全屏显示。
     *
     * @param window 全屏展示的Dialog
     */
    public static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        // Wraps the window's layout params in a vendor-specific LayoutParamsEx loaded by name and
        // calls its addHwFlags by reflection. On devices without that class, the exception is
        // logged and the window is left unchanged.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            Class<?> layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Object layoutParamsExObj = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class).newInstance(layoutParams);
            Method method = layoutParamsExCls.getMethod("addHwFlags", int.class);
            method.invoke(layoutParamsExObj, 0x00010000);
            // The flags were added to the existing params object, so updateViewLayout is needed to
            // apply them to the window that is already showing.
            window.getWindowManager().updateViewLayout(window.getDecorView(), layoutParams);
        } catch (Exception e) {
            Log.e("test", "other Exception");
        }
    }

    /**
     * Calls addExtraFlags on Window by reflection; if the method does not exist, the call is
     * skipped and logged.
     */
    private void setMIUINotchFlag() {
        try {
            Method method = Window.class.getMethod("addExtraFlags", int.class);
            method.invoke(this.getWindow(), 0x00000100 | 0x00000400 | 0x00000700);
        } catch (Exception e) {
            Log.i("PopCommonDialog", "addExtraFlags not found.");
        }
    }

    /**
     * Serialized with Gson as the error payload sent back to the page; code stays 0 unless a
     * status or numeric message is set.
     */
    class ErrorMsg {
        public int code;
        public String msg;/*错误信息*/
    }

}
