/*
 * Holds one shared string flag in a singleton. putFlag sets it, getFlag passes it to a callback
 * only when it is non-empty, and clearType resets it, because reading the flag does not clear it.
 */
package com.pribenix.baseui.view.utils;

import android.text.TextUtils;

public class SwitchHallHelper {

    private String mType = "";

    public static SwitchHallHelper getInstance() {
        return SingleApp.INSTANCE;
    }

    public static class SingleApp {
        public static SwitchHallHelper INSTANCE = new SwitchHallHelper();
    }


    public void putFlag(String type) {
        this.mType = type;
    }

    /**
     * Returns this so calls can be chained. A null callback or an empty flag skips the callback.
     */
    public SwitchHallHelper getFlag(Callback callback) {
        if (callback != null && !TextUtils.isEmpty(mType)) {
            callback.callback(mType);
        }
        return this;
    }

    public void clearType() {
        mType = "";
    }

    public interface Callback {
        void callback(String type);
    }


}
