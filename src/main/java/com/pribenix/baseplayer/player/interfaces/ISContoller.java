package com.pribenix.baseplayer.player.interfaces;

import android.view.View;
import android.view.ViewGroup;

import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;

import java.util.List;

/**
 * The logic of one kind of player screen: SVideoView inflates its layout, hands it the events of
 * the playback, and the controller switches the plugins.
 */
public interface ISContoller {

    /** Called first, before initView. */
    void setVideoView(ISVideoView videoView);

    /** Layout SVideoView inflates over the video; 0 for none. */
    int getLayoutId();

    /** The inflated layout; the controller adds its plugins here. */
    void initView(View rootView);

    /** Where SVideoView adds the plugins; null adds them to SVideoView itself. */
    ViewGroup getPluginContainer();

    /** A play request started (the play info is being fetched). */
    void onPlayVideo();

    /**
     * @return true to start playing, false to hold until the user decides (start() or retry())
     */
    boolean onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> playInfoList, String ticketNum);

    void onGetPlayInfoFail(int code, String msg);

    /**
     * The saved progress of this user for the video (ticket number, or the address of a plain
     * video), in seconds; playback starts there.
     */
    int onGetLocalProgress(String key);

    void onSwitchResolution(String resolution);

    void onPlayStateUpdate(SplayState state);

    /** Every second while playing, in milliseconds. */
    void onProgressUpdate(long position, long duration);

    void onPlayErro(int what, int extra);

    void onComplication();

    /** The screen is closing (SVideoView.onDestroy). */
    void release();

    void onNoNetwork();

    void onMobile();

    void onWifi();
}
