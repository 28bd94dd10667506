/*
 * Application base class that hands its lifecycle to an AppLifecycles delegate. attachBaseContext
 * creates the delegate and forwards to it, onCreate and onTerminate forward later, and
 * getAppComponent is answered by the delegate. It also records itself in a static field returned
 * by getInstance.
 */
package com.jess.arms.app;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.App;
import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;

public class BaseApplication extends Application implements App {

    private static BaseApplication mApplication;
    private AppLifecycles mAppDelegate;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        BaseApplication.mApplication = this;
        // attachBaseContext runs before onCreate, so the delegate already exists when onCreate
        // forwards to it.
        if (this.mAppDelegate == null) {
            this.mAppDelegate = new AppDelegate(base);
        }
        this.mAppDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (mAppDelegate != null) {
            this.mAppDelegate.onCreate(this);
        }
    }

    public static synchronized BaseApplication getInstance() {
        return mApplication;
    }

    @Override
    public AppComponent getAppComponent() {
        // Casts the delegate to App, so a delegate that does not implement App throws
        // ClassCastException here.
        return ((App) mAppDelegate).getAppComponent();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mAppDelegate != null)
            this.mAppDelegate.onTerminate(this);
    }
}
