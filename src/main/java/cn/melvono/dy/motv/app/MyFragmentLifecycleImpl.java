/*
 * Extends the framework's fragment lifecycle callbacks, overriding only attach and view-created.
 * Each override first lets the superclass run its handling and then writes a verbose log entry;
 * every other callback is inherited unchanged.
 */
package cn.melvono.dy.motv.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.jess.arms.net.FragmentLifecycleCallbacksImpl;
import com.jess.arms.utils.MMLog;

public class MyFragmentLifecycleImpl extends FragmentLifecycleCallbacksImpl {
    private MMLog mmlog = new MMLog("MyFragmentLifecycleImpl");

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        // The superclass call stays first so the base handling runs before logging.
        super.onFragmentAttached(fm, f, context);
        this.mmlog.v("onFragmentAttached");
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
        this.mmlog.v("onFragmentViewCreated");
    }
}
