package com.pribenix.baseplayer.player.interfaces;

import com.pribenix.baseplayer.bean.playbean.RemoteRenderBean;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.player.gesture.GestureManager;
import com.pribenix.baseplayer.player.gesture.IGestureBright;
import com.pribenix.baseplayer.player.gesture.IGestureVolume;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;

import java.util.List;

/**
 * What controllers and plugins may ask of the video view (SVideoView).
 */
public interface ISVideoView {

    /** Adds a plugin to the controller's plugin container, hidden until updatePlugin shows it. */
    void addPlugin(PluginOverlay plugin);

    /** Shows this plugin and hides every other one. */
    void updatePlugin(PluginOverlay plugin);

    /** Starts playback, or resumes it; after the 4G tip held it, this opens the address. */
    void start();

    /**
     * @param fromCurrent true resumes where playback is; false starts again from the beginning
     */
    void start(boolean fromCurrent);

    void pause();

    boolean isPlaying();

    void muted(boolean isMute);

    /** Plays the current address again from where it stopped. */
    void retry();

    /** Requests the play info again and starts over. */
    void reGetPlayInfo();

    void switchResolution(String resolution);

    /** The resolution (clear type) played, "" before the play info arrived. */
    String getResolution();

    void seek(long msec, long offset, int status);

    long getCurrentPosition();

    SplayState getPlayState();

    ISMediaPlayer getMediaPlayer();

    long getNetSpeed();

    long getBitRate();

    /** Fits the whole picture in the view, keeping its ratio. */
    void setNormalGravity();

    /** Fills the view with the picture, cropping what does not fit. */
    void setFillGravity();

    void initGestureManager(GestureManager.IGestureListener listener, IGestureVolume volume, IGestureBright bright);

    List<RemoteRenderBean.RenderBean> getAvailableDlnaDevices();

    /** The web page that explains casting. */
    String getCastHelpLinkUrl();
}
