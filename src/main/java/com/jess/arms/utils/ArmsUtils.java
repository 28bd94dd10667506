package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.Map;

import com.jess.arms.app.AppGlobal;
import com.jess.arms.base.App;
import com.jess.arms.base.IPath;
import com.jess.arms.di.component.AppComponent;

/**
 * Framework shortcuts used by screens: the AppComponent, short messages and starting screens.
 */
public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context, "%s cannot be null", Context.class.getName());
        Preconditions.checkState(context.getApplicationContext() instanceof App,
                "%s must be implements %s", context.getApplicationContext().getClass().getName(), App.class.getName());
        return ((App) context.getApplicationContext()).getAppComponent();
    }

    /**
     * Shows the message over the screen in front (a toast: the design library's snackbar needs a
     * view of the screen, which the callers do not pass).
     */
    public static void snackbarText(String text) {
        Toast.makeText(AppGlobal.mApp, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Adds the page facts of the screen in front (see IPath.warpMap) to the event's properties.
     */
    public static Map warpMap(Map map) {
        Activity top = obtainAppComponentFromContext(AppGlobal.mApp).appManager().getTopActivity();
        return top instanceof IPath ? ((IPath) top).warpMap(map) : map;
    }

    /**
     * Starts the screen from the activity in front, or as a new task from the application.
     */
    public static void startActivity(Intent intent) {
        Activity current = obtainAppComponentFromContext(AppGlobal.mApp).appManager().getCurrentActivity();
        if (current != null) {
            current.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppGlobal.mApp.startActivity(intent);
        }
    }
}
