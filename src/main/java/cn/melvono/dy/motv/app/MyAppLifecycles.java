/*
 * Plugs into the application lifecycle through the AppLifecycles callbacks and only writes a
 * verbose log entry at base-context attach, create and terminate; it does no setup of its own.
 */
package cn.melvono.dy.motv.app;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.utils.MMLog;

public class MyAppLifecycles implements AppLifecycles {
    private MMLog mmlog = new MMLog("MyFragmentLifecycleImpl");

    @Override
    public void attachBaseContext(Context base) {
        this.mmlog.v("attachBaseContext");
    }

    @Override
    public void onCreate(Application application) {
        this.mmlog.v("onCreate");
    }

    @Override
    public void onTerminate(Application application) {
        this.mmlog.v("onTerminate");
    }
}
