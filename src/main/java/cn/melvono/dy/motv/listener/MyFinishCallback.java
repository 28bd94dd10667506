/*
 * Navigation callback that finishes the given activity once the routed target has arrived, so the
 * caller leaves the back stack; an interrupted navigation leaves it open.
 */
package cn.melvono.dy.motv.listener;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

public class MyFinishCallback extends NavCallback {
    public Activity mActivity;

    public MyFinishCallback(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onArrival(Postcard postcard) {
        mActivity.finish();
    }

    @Override
    public void onInterrupt(Postcard postcard) {

    }
}
