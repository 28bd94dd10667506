// Stand-in for GSYVideoPlayer (not served): the surface a player shows; this build renders nothing into it.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.view.TextureView;

import com.shuyu.gsyvideoplayer.vr.GravityMode;

public class GSYTextureView extends TextureView {
    private GravityMode gravity = GravityMode.GRAVITY_RESIZE_ASPECT;

    public GSYTextureView(Context context) {
        super(context);
    }

    public void setGravity(GravityMode gravity) {
        this.gravity = gravity;
        requestLayout();
    }
}
