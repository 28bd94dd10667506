/*
 * Callbacks GestureManager uses to set up, update, show and hide a volume indicator.
 */
package com.pribenix.baseplayer.player.gesture;

import android.view.ViewGroup;

/**
 * 手势滑动音量UI接口
 */

public interface IGestureVolume {
    void initSettingVolume(ViewGroup containerView);

    void onVolumeChange(int percent);

    void initVolume(int max, int cur);

    void show();

    void hide();
}
