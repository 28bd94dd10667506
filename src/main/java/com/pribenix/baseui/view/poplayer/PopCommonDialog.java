/*
 * Dialog for a general pop-up whose web content drives it through bridge calls named under
 * SCHYPoplayerInterface, routing show, close and count requests back to PopCommonController.
 */
package com.pribenix.baseui.view.poplayer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.obvano.jsbridge.core.X5JsCallback;
import com.tencent.smtt.sdk.WebView;
import com.pribenix.baseui.bean.PopsBean;

import org.json.JSONObject;

public class PopCommonDialog extends BasePopDialog {


    public PopCommonDialog(Context context, PopsBean pop) {
        super(context, pop);
    }

    /**
     * Any exception is printed and no callback is sent, so the page gets no answer for that call.
     */
    @Override
    public void onAction(String name, String method, WebView webView, JSONObject jo, X5JsCallback callback) {
        try {
            if (name.equals("SCHYPoplayerInterface")) {
                if (method.equals("showPoplayer")) {
                    // The pop-up only shows if the user is still on the page it was queued for;
                    // otherwise the page gets HY_FAILED and the dialog stays hidden.
                    if (TextUtils.equals(mPopsBean.page, PopCommonController.getInstance().getLastHost())) {
                        mmLog.v("showPoplayer " + mPopsBean.id + ":" + mPopsBean.page + ":" + PopCommonController.getInstance().getLastHost());
                        show();
                        X5JsCallback.invokeJsCallback(callback, null, "HY_SUCCESS");
                    } else {
                        X5JsCallback.invokeJsCallback(callback, null, "HY_FAILED");
                    }
                } else if (method.equals("closePoplayer")) {
                    close();
                    // A missing directClose counts as 0, which chains the next queued pop-up; any
                    // other value closes without showing more.
                    int directClose = jo.optInt("directClose", 0);
                    if (directClose == 0) {
                        PopCommonController.getInstance().checkAndCreatePop();
                    }
                    X5JsCallback.invokeJsCallback(callback, null, "HY_SUCCESS");
                } else if (method.equals("readCountIncrease")) {
                    PopCommonController.getInstance().saveCountById(mPopsBean);
                    X5JsCallback.invokeJsCallback(callback, null, "HY_SUCCESS");
                } else if (method.equals("readCountClear")) {
                    // Clears the counts of all pop-ups, not only this one.
                    PopCommonController.getInstance().clearAllCount();
                    X5JsCallback.invokeJsCallback(callback, null, "HY_SUCCESS");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否 可以取消
     *
     * @return
     */
    public boolean canCancel() {
        // True only when mContext is an Activity that is not finishing; a null context gives
        // false, and a non-Activity context fails the cast and also gives false.
        try {
            Activity activity = (Activity) mContext;
            boolean finishing = activity != null && !activity.isFinishing();
            return finishing;
        } catch (Exception e) {
            mmLog.v(e.toString());
            return false;
        }
    }
}
