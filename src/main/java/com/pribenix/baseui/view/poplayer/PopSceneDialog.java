/*
 * Dialog for a scene pop-up that answers the same bridge calls as the general dialog, but keeps
 * its own per-id count and never chains a further pop-up.
 */
package com.pribenix.baseui.view.poplayer;

import android.content.Context;
import android.content.res.Configuration;

import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.obvano.jsbridge.core.X5JsCallback;
import com.tencent.smtt.sdk.WebView;
import com.pribenix.baseui.bean.PopsBean;

import org.json.JSONObject;

import static android.content.res.Configuration.ORIENTATION_PORTRAIT;

public class PopSceneDialog extends BasePopDialog{
    public PopSceneDialog(Context context, PopsBean pop) {
        super(context, pop);

    }

    @Override
    public void onAction(String name, String method, WebView webView, JSONObject jo, X5JsCallback callback) {
        try {
            if (name.equals("SCHYPoplayerInterface")) {
                if (method.equals("showPoplayer")){
                    // Shows only in portrait, yet HY_SUCCESS is returned in either orientation.
                    if (isPort()) {
                        this.show();
                    }
                    X5JsCallback.invokeJsCallback(callback, null, "HY_SUCCESS");
                } else if (method.equals("closePoplayer")) {
                    this.close();
                    int directClose = jo.optInt("directClose",0);
                    X5JsCallback.invokeJsCallback(callback, null, "HY_SUCCESS");
                } else if (method.equals("readCountIncrease")) {
                    // Counts are integers under "<id>-Ad", the same key createSceneDialog compares
                    // with popNum: a stored 2 with popNum 3 allows one more showing.
                    int readedCount = BaseSharePreferenceUtill.getIntegerData(mContext, mPopsBean.id + "-Ad", 0);
                    BaseSharePreferenceUtill.saveIntegerData(mContext, mPopsBean.id + "-Ad", ++readedCount);
                    X5JsCallback.invokeJsCallback(callback, null, "HY_SUCCESS");
                } else if (method.equals("readCountClear")) {
                    // Resets only this pop-up's count, unlike the general dialog's readCountClear.
                    BaseSharePreferenceUtill.saveIntegerData(mContext,mPopsBean.id + "-Ad",0);
                    X5JsCallback.invokeJsCallback(callback, null, "HY_SUCCESS");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isPort(){
        if (mContext == null){
            return false;
        }
        Configuration configuration = mContext.getResources().getConfiguration(); //获取设置的配置信息
        if(configuration.orientation == ORIENTATION_PORTRAIT){
            return true;
        }
        return false;
    }
}
