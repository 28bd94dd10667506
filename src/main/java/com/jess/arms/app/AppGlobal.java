/*
 * Static holder for the Application and two global flags. init must run before anything reads
 * isDebug, since the debug check reads mApp.
 */
package com.jess.arms.app;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.jess.arms.utils.LogUtils;

public class AppGlobal {
    public static Application mApp;
    public static boolean isDebug = false;
    public static boolean isAutoPlay = true;

    public static void init(Application app) {
        mApp = app;
        isDebug = isDebug();
    }

    private static boolean isDebug() {
        boolean isDebug = false;
        try {
            ApplicationInfo info = mApp.getPackageManager().getApplicationInfo(mApp.getPackageName(), 0);
            // True only when the app's own ApplicationInfo has the FLAG_DEBUGGABLE bit set; if the
            // lookup fails, the error is logged and the result stays false.
            isDebug = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(e.getMessage());
        }
        return isDebug;
    }
}
