package com.jess.arms.net;

import android.support.v4.app.FragmentManager;

/**
 * Base of the fragment lifecycle callbacks that a ConfigModule adds; subclasses override the
 * steps they care about.
 */
public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {
}
