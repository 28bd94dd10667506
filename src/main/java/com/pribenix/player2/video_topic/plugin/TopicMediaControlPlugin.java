/*
 * Overlay meant for playback controls: init inflates the control layout into this view and
 * setVideoView keeps the player reference. Nearly all player callbacks have empty bodies, so this
 * overlay reacts to no playback events apart from progress, which goes to PluginOverlay. Its two
 * state checks read splayInfoBean and return false while it is null.
 */
package com.pribenix.player2.video_topic.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.business.filminfo.PlayType;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.player.R;

import java.util.List;

/**
 * 视频播放的Plugin
 */

public class TopicMediaControlPlugin extends PluginOverlay implements View.OnClickListener {
    private ISVideoView mPlayer;

    public TopicMediaControlPlugin(Context context) {
        super(context);
        init();
    }

    public TopicMediaControlPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TopicMediaControlPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private List<SplayinfoVideoViewBean> mVideoList;

    private SplayinfoVideoViewBean splayInfoBean;


    private void init() {
        // attachToRoot is true, so the inflated layout becomes this overlay's child.
        LayoutInflater.from(getContext()).inflate(R.layout.topic_video_plugin_control, this, true);
    }

    public boolean isThreeDimen(){
        // False while splayInfoBean is null; otherwise true only when the extras report screen
        // type 2.
        return splayInfoBean!=null&&splayInfoBean.getExtras().getScreenType() == 2;
    }

    private boolean isOnline() {
        // False while splayInfoBean is null; otherwise true only for the ONLINE play type.
        return splayInfoBean != null && splayInfoBean.getPlayType() == PlayType.ONLINE;
    }

    @Override
    public void onProgressUpdate(long progress, long total) {
        // Progress handling is left entirely to PluginOverlay.
        super.onProgressUpdate(progress, total);
    }

    @Override
    public void setVideoView(ISVideoView isVideoView) {
        mPlayer = isVideoView;
    }

    @Override
    public void onPluginAdded() {
        // Called when the overlay is registered, through this class's own setVisible override
        // below.
        setVisible(false);
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onPlayStateUpdate(SplayState playState) {
    }

    @Override
    public void onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> playInfoList, String ticketNum) {

    }

    @Override
    public void onGetPlayInfoFail(int status, String message) {

    }


    @Override
    public void setVisible(boolean visible) {

    }

    @Override
    public void onSwitchResolution(String sourceType) {
    }

    @Override
    public void onComplication() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onError(int what, int extra, String info) {

    }

    @Override
    public void onEvent(String eventType, String params) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPrepared() {

    }
}
