/*
 * Process-wide holder for shared mutable state: a background flag, config JSON, third-party login
 * callbacks by key, a custom typeface and an activity name.
 */
package com.jess.arms.app;

import android.graphics.Typeface;

import com.pribenix.share.third.ThirdLoginCallback;

import java.util.HashMap;
import java.util.Map;

public class MMDataUtils {

    private static volatile MMDataUtils singleton;

    public boolean isBackstage = false;
    public String mConfigJson = "";
    public Map<String, ThirdLoginCallback> mLoginCallbacks = new HashMap<>();
    public Typeface customFont;
    public String mActivityName = "";

    private MMDataUtils() {}

    /**
     * Double-checked locking. The volatile field makes the fully built instance visible to other
     * threads.
     */
    public static MMDataUtils getInstance() {
        if (singleton == null) {
            synchronized (MMDataUtils.class) {
                if (singleton == null) {
                    singleton = new MMDataUtils();
                }
            }
        }
        return singleton;
    }

}
