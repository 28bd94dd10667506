/*
 * A do-nothing IGestureVolume: each of its five callbacks only logs a debug line under
 * GestureManager's tag, so volume gestures work with no indicator view.
 */
package com.pribenix.baseplayer.player.gesture;

import android.view.ViewGroup;

import com.jess.arms.utils.LogUtils;

/**
 * 默认的手势音量调节
 */

public class DefaultGestureVolume implements IGestureVolume {
    public static final String TAG = GestureManager.TAG;

    @Override
    public void initSettingVolume(ViewGroup containerView) {
        LogUtils.d(TAG, "DefaultGestureVolume --> initSettingVolume");
    }

    @Override
    public void onVolumeChange(int percent) {
        // The value logged is the raw drag offset, at fifteen units per volume step, not a
        // percentage.
        LogUtils.d(TAG, "DefaultGestureVolume --> onVolumeChange , volume :" + percent);
    }

    @Override
    public void initVolume(int max, int cur) {
        LogUtils.d(TAG, "DefaultGestureVolume --> initVolume , max :" + max + " / cur :" + cur);
    }

    @Override
    public void show() {
        LogUtils.d(TAG, "DefaultGestureVolume --> show");
    }

    @Override
    public void hide() {
        LogUtils.d(TAG, "DefaultGestureVolume --> hide");
    }
}
