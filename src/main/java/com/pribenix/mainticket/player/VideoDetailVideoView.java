/*
 * Wraps a player view and its VideoDetailController in one layout. Construction inflates the
 * layout, finds the SVideoView and attaches a new controller to it. setVideoViewData configures
 * the overlay and starts playback, and pause, start, release and clear control it afterwards.
 */
package com.pribenix.mainticket.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.pribenix.baseplayer.player.SVideoView;
import com.pribenix.mainticket.R;

/**
 * 播放视频详情的view，用于传参和控制playView
 */

public class VideoDetailVideoView extends RelativeLayout {

    /**
     * 播放器
     */
    private SVideoView videoView;

    /**
     * 控制层
     */
    private VideoDetailController videoDetailController;

    /**
     * Mode from the last setVideoViewData call. release uses it to decide whether to show the
     * cover again.
     */
    private boolean isFullScreen = false;

    public VideoDetailVideoView(Context context) {
        super(context);
        initView(context);
    }

    public VideoDetailVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoDetailVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化View
     *
     * @param context
     */
    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View videoView = layoutInflater.inflate(R.layout.ticket_banner_video_view, this, true);
        this.videoView = videoView.findViewById(R.id.videoview);
        videoDetailController = new VideoDetailController();
        this.videoView.setContoller(videoDetailController);
    }


    /**
     * 视频数据设置，启动播放
     *
     * @param videoPathId
     * @param title
     * @param img
     * @param isFullScreen
     * @param videoListener
     */
    public void setVideoViewData(String videoPathId, String title, String img, boolean isFullScreen, VideoDetailPlugin.VideoDetailListener videoListener) {
        this.isFullScreen = isFullScreen;
        // The overlay is configured before playback starts. This relies on the controller's
        // initView having already created the plugin and stored the video view.
        videoDetailController.updateVideoPlugin(title, img, isFullScreen, videoListener);
        videoView.setFillGravity();
        videoView.playNormalVideo(videoPathId);
    }

    public void release() {
        videoView.releaseMediaPlayer();
        // In inline mode the cover comes back after the player is released; in full screen the
        // overlay is left as it is.
        if (!isFullScreen) {
            videoDetailController.onComplication();
        }

    }

    public void pause() {
        videoView.pause();
    }

    public void start() {
        videoView.start();
    }

    /**
     * 释放插件的handler
     */
    public void clear() {
        // Drops the plugin's handler, so no further auto-hide is scheduled.
        videoDetailController.clear();
    }
}
