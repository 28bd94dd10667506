/*
 * Shows a full-screen web page in a dialog and answers one page request with the signed-in user.
 * The constructor keeps the URL, and onCreate inflates the layout, loads that URL into the web
 * view and registers the dialog with EventBus. dismiss unregisters it, so events are delivered
 * from creation until dismissal. Each show adds two reflective display-cutout flags to the window,
 * and close dismisses and then tears the web view down.
 */
package com.pribenix.baseui.view.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.obvano.jsbridge.core.X5JsCallback;
import com.pribenix.baseui.R;
import com.pribenix.baseui.bean.UserInfo;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.utils.ObjectTransf;
import com.pribenix.baseui.view.widget.webview.X5DialogWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Method;

/**
 * 优惠弹窗
 */
public class AdDialog extends AppCompatDialog {
    private Context mContext;
    private X5DialogWebView mWebview;
    private View view;
    private RelativeLayout webParentView;
    /**
     * URL given to the constructor and loaded into the web view once, during onCreate.
     */
    private String mUrls;

    public AdDialog(Context context, String urls) {
        super(context, R.style.show_dialog_main_page_animation);
        mUrls = urls;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_main_page_hint, null);
        setContentView(view);

        initWebView();
        EventBus.getDefault().register(this);
    }

    /**
     * Dismisses first, which also unregisters from EventBus, then turns off scripts and destroys
     * the web view. onCreate does not run a second time, so a later show would display the
     * destroyed view. mWebview is null only if close runs before onCreate.
     */
    public void close() {
        dismiss();
        if (mWebview != null) {
            mWebview.getSettings().setJavaScriptEnabled(false);
            mWebview.clearHistory();
            mWebview.clearCache(true);
            mWebview.onPause();
            mWebview.removeAllViews();
            mWebview.destroyDrawingCache();
            mWebview.destroy();
        }
    }

    /**
     * 初始化主界面的弹窗广告
     */
    private void initWebView() {
        mWebview = findViewById(R.id.webview);
        mWebview.loadUrl(mUrls);
    }


    @Override
    public void show() {
        // The base show creates the dialog on its first display, so the flags below are set after
        // the content exists, and they are set again on every show.
        super.show();

        setMIUINotchFlag();
        setFullScreenWindowLayoutInDisplayCutout(getWindow());
    }


    @Override
    public void dismiss() {
        super.dismiss();

        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery keeps the web view call on the UI thread. Code 104 with a non-empty arg2
     * answers through X5JsCallback with arg2 and "HY_SUCCESS". It passes the converted user, with
     * the token from LoginUtil copied in, when LoginUtil.haveUser() is true, and null otherwise.
     * If the conversion gives null, nothing is sent. Other codes are ignored, and any exception is
     * printed and dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent eventCenter) {
        switch (eventCenter.code) {
            case 104:
                if (!TextUtils.isEmpty(eventCenter.arg2)) {
                    try {
                        UserInfo user = ObjectTransf.transfUser(LoginUtil.getUser());
                        if (user != null) {
                            user.setU_token(LoginUtil.getUserToken());
                            X5JsCallback.newInstance(mWebview, eventCenter.arg2).call(LoginUtil.haveUser() ? user : null, "HY_SUCCESS");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }


    /**
     * 华为刘海全面屏手机 需要设置刘海屏参数
     * @param window
     */
    public static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        // Returns quietly when there is no window.
        if (window == null) {
            return;
        }
        // The flag is added through a wrapper built around this attributes object, and
        // setAttributes pushes the changed object back to the window. If the vendor class or its
        // method is missing, reflection throws, the log line is written and the window keeps its
        // attributes.
        final WindowManager.LayoutParams attributes = window.getAttributes();
        try {
            final Class layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Object layoutParamsExObj = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class).newInstance(attributes);
            Method method = layoutParamsExCls.getMethod("addHwFlags", int.class);
            method.invoke(layoutParamsExObj, 0x00010000);
            window.setAttributes(attributes);
        } catch (Exception e) {
            Log.e("test", "other Exception");
        }

    }

    /*
      兼容小米系列机型
     */
    private void setMIUINotchFlag() {
        try {
            // 刘海区域全屏显示的标志位组合
            Method method = Window.class.getMethod("addExtraFlags", int.class);
            method.invoke(getWindow(), 1792);
        } catch (Exception e) {
            Log.i("AdDialog", "addExtraFlags not found.");
        }
    }
}
