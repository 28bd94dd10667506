/*
 * Callbacks GestureManager uses to set up, update, show and hide a brightness indicator inside the
 * container.
 */
package com.pribenix.baseplayer.player.gesture;

import android.view.ViewGroup;

/**
 * 手势滑动亮度UI接口
 */

public interface IGestureBright {
    void initSettingBright(ViewGroup containerView);

    void onBrightChange(int percent);

    void initBrightness(int max, int cur);

    void updateBrightBar(int cur);

    void show();

    void hide();
}
