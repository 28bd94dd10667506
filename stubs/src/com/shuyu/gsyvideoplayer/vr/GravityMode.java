// Stand-in for GSYVideoPlayer (not served): how a render view fits the video into its bounds.
package com.shuyu.gsyvideoplayer.vr;

public enum GravityMode {
    GRAVITY_RESIZE_ASPECT,
    GRAVITY_RESIZE_ASPECT_FILL,
    GRAVITY_RESIZE_16_9,
    GRAVITY_RESIZE_4_3
}
