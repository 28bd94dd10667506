// Stand-in for GSYVideoPlayer (not served): player events for the app; objects are title, player and any extra values.
package com.shuyu.gsyvideoplayer.listener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public interface VideoAllCallBack {
    void onPreparing(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onPlaying(String url, Object... objects);

    void onClickStartIcon(String url, Object... objects);

    void onFirstClickStart(int position);

    void onClickStop(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    void onTouchSingle(String url, Object... objects);

    void onQuitSmallWidget(String url, Object... objects);

    void onNextVideoCallBack(int position, boolean changeNext, String title, GSYBaseVideoPlayer player);
}
