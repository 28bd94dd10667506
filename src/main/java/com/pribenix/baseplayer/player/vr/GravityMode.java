package com.pribenix.baseplayer.player.vr;

/**
 * Picture ratio of the VR player.
 */
public enum GravityMode {
    /** The film's own ratio. */
    GRAVITY_RESIZE_ASPECT,
    GRAVITY_RESIZE_16_9,
    GRAVITY_RESIZE_4_3
}
