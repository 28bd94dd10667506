// Stand-in for GSYVideoPlayer (not served): a VideoAllCallBack that ignores every event; override what is needed.
package com.shuyu.gsyvideoplayer.listener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onPreparing(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onPlaying(String url, Object... objects) {
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onFirstClickStart(int position) {
    }

    @Override
    public void onClickStop(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public void onTouchSingle(String url, Object... objects) {
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
    }

    @Override
    public void onNextVideoCallBack(int position, boolean changeNext, String title, GSYBaseVideoPlayer player) {
    }
}
