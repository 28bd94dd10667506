package com.pribenix.baseplayer.player.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;

import java.util.List;

/**
 * A layer over the video (loading, controls, error, network tips...). SVideoView passes every
 * playback event to each plugin it holds; the controller decides which plugin is shown.
 */
public abstract class PluginOverlay extends FrameLayout {

    public PluginOverlay(Context context) {
        super(context);
    }

    public PluginOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PluginOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows or hides the whole layer.
     */
    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    /** The plugin was added to the video view. */
    public void onPluginAdded() {
    }

    /** Every second while playing, in milliseconds. */
    public void onProgressUpdate(long position, long duration) {
    }

    public abstract void setVideoView(ISVideoView videoView);

    public abstract void onPrepared();

    public abstract void onBufferingUpdate(int percent);

    public abstract void onPlayStateUpdate(SplayState state);

    public abstract void onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> playInfoList, String ticketNum);

    public abstract void onGetPlayInfoFail(int code, String msg);

    public abstract void onSwitchResolution(String resolution);

    public abstract void onError(int what, int extra, String msg);

    public abstract void onComplication();

    /** The player was released. */
    public abstract void onRelease();

    /** Any other event of the video view, by name. */
    public abstract void onEvent(String event, String extra);

    /**
     * Closes the screen the video plays on.
     */
    protected void finishActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
