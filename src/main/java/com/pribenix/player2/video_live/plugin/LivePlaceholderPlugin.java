/*
 * Overlays a placeholder picture on the live player once playback reports completion, loading the
 * image address stored by setFilmImage into the holder view. The back button and the root tap both
 * depend on the current orientation. The back button shows only in landscape and flips the
 * requested orientation. A root tap in landscape asks the registered listener to show controller
 * 3. Of the player callbacks only onComplication does work, and updateView must be called to
 * refresh the back button after the orientation changes.
 */
package com.pribenix.player2.video_live.plugin;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jess.arms.utils.glide.ImageLoadProxy;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.player.R;

import java.util.List;
import java.util.Objects;

public class LivePlaceholderPlugin extends PluginOverlay {
    private ImageView ivPlaceholder;
    private String mFilmImage;
    private ImageView ivBack;

    ISVideoView isVideoView;
    private PlaceholderListener mPlaceholderListener;
    public LivePlaceholderPlugin(Context context) {
        super(context);
        init();
    }

    public LivePlaceholderPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LivePlaceholderPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated with attachToRoot true, so the returned view is this overlay and the lookups
        // below search the inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.live_video_plugin_placeholder, this, true);
        ivBack = (ImageView) view.findViewById(R.id.back);
        // Set once from the orientation at construction time; later rotations are reflected only
        // when updateView runs.
        ivBack.setVisibility(isPort() ? View.GONE : View.VISIBLE);
        ivPlaceholder = (ImageView) view.findViewById(R.id.iv_holder);
        ivBack.setOnClickListener(v -> {
            switchLP();
        });
        view.findViewById(R.id.rl_root).setOnClickListener(view1 -> {
            // Taps in portrait, or with no listener registered, do nothing.
            if (mPlaceholderListener != null && !isPort()) mPlaceholderListener.controllerVisible(3, true);
        });
    }
    /**
     * Only stores the address; nothing is loaded until onComplication, so this must be called
     * before completion to show the picture.
     */
    public void setFilmImage(String filmImage) {
        mFilmImage = filmImage;
    }

    /**
     * 设置占位图
     */
    private void setPlaceholder(){
        // Loads whatever address setFilmImage last stored into the holder view, passing null for
        // the third argument.
        ImageLoadProxy.into(getContext(), mFilmImage,null,ivPlaceholder);
    }
    public void updateView() {
        if (isPort()){
            ivBack.setVisibility(View.GONE);
        }else {
            ivBack.setVisibility(View.VISIBLE);
        }
    }

    public void switchLP() {
        // Requests the opposite of the current orientation: a tap in portrait asks for landscape,
        // and a tap in landscape asks for portrait, on the activity found from this view's
        // context.
        if (isPort()) {
            CommonUtil.getActivityContext(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            CommonUtil.getActivityContext(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private boolean isPort() {
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT; requireNonNull throws if the view
        // has no context.
        return Objects.requireNonNull(getContext()).getResources().getConfiguration().orientation == 1;
    }

    @Override
    public void setVisible(boolean visible) {
        // Hiding maps to GONE rather than INVISIBLE, so the overlay takes no layout space while
        // hidden.
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVideoView(ISVideoView isVideoView) {
        this.isVideoView = isVideoView;
    }

    @Override
    public void onPluginAdded() {

    }

    @Override
    public void onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> list, String startPlayUrl) {

    }

    @Override
    public void onGetPlayInfoFail(int code, String msg) {

    }

    @Override
    public void onPlayStateUpdate(SplayState status) {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onComplication() {
        // Completion is the single trigger for loading the placeholder image.
        setPlaceholder();
    }

    @Override
    public void onEvent(String event, String value) {

    }


    @Override
    public void onError(int code, int extra, String msg) {

    }

    @Override
    public void onSwitchResolution(String url) {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onRelease() {

    }

    /**
     * Receives a controller identifier and a visibility flag; this class only ever sends
     * identifier 3 with true.
     */
    public interface PlaceholderListener{
        void controllerVisible(int controller, boolean visible);
    }
    public void setPlaceholderListener(PlaceholderListener placeholderListener) {
        mPlaceholderListener = placeholderListener;
    }

}
