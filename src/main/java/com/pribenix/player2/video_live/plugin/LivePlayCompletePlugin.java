/*
 * Shows the end-of-live overlay with a tip text and an ad logo, and exposes both views so callers
 * can fill them in. It uses the same orientation-driven wiring as the placeholder overlay. The
 * back button is visible only in landscape and toggles the requested orientation, and a root tap
 * in landscape asks the registered listener to show controller 6. updateView reapplies the
 * portrait or landscape look after rotation: in portrait it hides the back button and logo and
 * shrinks the tip text. Every player lifecycle callback here is empty, so the overlay appears only
 * when the caller uses setVisible.
 */
package com.pribenix.player2.video_live.plugin;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.player.R;

import java.util.List;
import java.util.Objects;

public class LivePlayCompletePlugin extends PluginOverlay {
    private ImageView ivBack;
    private TextView tvTip;
    private ImageView ivLogo;

    ISVideoView isVideoView;
    private PlayCompleteListener mPlayCompleteListener;

    public LivePlayCompletePlugin(Context context) {
        super(context);
        init();
    }

    public LivePlayCompletePlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LivePlayCompletePlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated with attachToRoot true, so the returned view is this overlay itself and the
        // lookups search its new children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.live_video_plugin_play_complete, this, true);
        ivBack = (ImageView) view.findViewById(R.id.back);
        ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
        // Only the back button gets its orientation state here; the logo and tip keep their layout
        // values until updateView runs.
        ivBack.setVisibility(isPort() ? View.GONE : View.VISIBLE);
        tvTip = (TextView) view.findViewById(R.id.tv_tip);
        ivBack.setOnClickListener(v -> {
            switchLP();
        });
        view.findViewById(R.id.rl_root).setOnClickListener(view1 -> {
            // Does nothing in portrait or when no listener has been set.
            if (mPlayCompleteListener != null && !isPort()) mPlayCompleteListener.controllerVisible(6, true);
        });
    }

    /**
     * 获取直播广告logo
     */
    public ImageView getAdLogoView(){
        // Returns the live view so callers can load an image into it; any visibility they set is
        // overwritten on the next updateView call.
        return ivLogo;
    }
    /**
     * 获取直播结束显示的文字tip
     */
    public TextView getTipView(){
        // Returns the live view for callers to set text; updateView resets its size on each call.
        return tvTip;
    }
    public void updateView() {
        if (isPort()){
            ivBack.setVisibility(View.GONE);
            ivLogo.setVisibility(View.GONE);
            // setTextSize(float) takes sp units, so the tip is 12sp in portrait and 18sp in
            // landscape.
            tvTip.setTextSize(12);
        }else {
            ivBack.setVisibility(View.VISIBLE);
            ivLogo.setVisibility(View.VISIBLE);
            tvTip.setTextSize(18);
        }
    }

    public void switchLP() {
        if (isPort()) {
            // Requests the opposite orientation: portrait goes to landscape, and landscape goes to
            // portrait.
            CommonUtil.getActivityContext(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            CommonUtil.getActivityContext(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private boolean isPort() {
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT; requireNonNull throws if there is
        // no context.
        return Objects.requireNonNull(getContext()).getResources().getConfiguration().orientation == 1;
    }

    @Override
    public void setVisible(boolean visible) {
        // Hiding uses GONE, so the overlay frees its layout space.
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

    public interface PlayCompleteListener{
        /**
         * This class only ever sends identifier 6 with true.
         */
        void controllerVisible(int controller, boolean visible);
    }
    public void setPlayCompleteListener(PlayCompleteListener playCompleteListener) {
        mPlayCompleteListener = playCompleteListener;
    }

}
