/*
 * A do-nothing IGestureBright: each of its six callbacks only writes a debug log line under
 * GestureManager's tag. Brightness gestures still work and are traced when no indicator view is
 * wanted.
 */
package com.pribenix.baseplayer.player.gesture;

import android.view.ViewGroup;

import com.jess.arms.utils.LogUtils;

/**
 * 默认的手势亮度调节
 */

public class DefaultGestureBright implements IGestureBright {
    public static final String TAG = GestureManager.TAG;

    @Override
    public void initSettingBright(ViewGroup containerView) {
        LogUtils.d(TAG, "DefaultGestureBright --> initSettingBright");
    }

    @Override
    public void onBrightChange(int percent) {
        LogUtils.d(TAG, "DefaultGestureBright --> onBrightChange : " + percent);
    }

    @Override
    public void initBrightness(int max, int cur) {
        // GestureManager calls this before any drag with the range 0 to 255 and the current level,
        // both scaled by its factor of 1.
        LogUtils.d(TAG, "DefaultGestureBright --> initBrightness , max : " + max + " / cur :" + cur);
    }

    @Override
    public void updateBrightBar(int cur) {
        LogUtils.d(TAG, "DefaultGestureBright --> updateBrightBar , cur : " + cur);
    }

    @Override
    public void show() {
        LogUtils.d(TAG, "DefaultGestureBright --> show");
    }

    @Override
    public void hide() {
        LogUtils.d(TAG, "DefaultGestureBright --> hide");
    }
}
