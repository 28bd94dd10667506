package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

/**
 * Application lifecycle hooks, called by the application and by every ConfigModule's additions.
 */
public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
