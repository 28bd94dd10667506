package com.pribenix.baseplayer.bean.playbean;

/**
 * Play states that SVideoView reports to its controller and plugins.
 */
public enum SplayState {
    /** Nothing is playing yet: play info is being fetched or the player is being prepared. */
    IDLE,
    /** The first frame has been drawn. */
    RENDERING_START,
    /** Playback runs (started or resumed). */
    PLAYING,
    /** Playback was paused. */
    PAUSE,
    /** The player waits for data. */
    BUFFERING,
    /** Enough data arrived after BUFFERING. */
    BUFFEREND,
    /** A new resolution was chosen and is being loaded. */
    SWITCH_RESOLUTION
}
