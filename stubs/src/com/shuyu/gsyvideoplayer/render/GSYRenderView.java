// Stand-in for GSYVideoPlayer (not served): holds the render view a player adds to its surface container.
package com.shuyu.gsyvideoplayer.render;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;

public class GSYRenderView {
    private GSYTextureView showView;

    public void addView(ViewGroup container) {
        if (showView == null || showView.getContext() != container.getContext()) {
            // Always a TextureView here; the library picks a texture, surface or GL view by
            // GSYVideoType's render type.
            showView = new GSYTextureView(container.getContext());
        }
        if (showView.getParent() instanceof ViewGroup) {
            ((ViewGroup) showView.getParent()).removeView(showView);
        }
        container.addView(showView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void removeView() {
        if (showView != null && showView.getParent() instanceof ViewGroup) {
            ((ViewGroup) showView.getParent()).removeView(showView);
        }
    }

    public View getShowView() {
        return showView;
    }
}
