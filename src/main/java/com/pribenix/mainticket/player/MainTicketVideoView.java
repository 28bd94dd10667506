/*
 * Shows one banner video: it inflates a layout holding an SVideoView and gives it a
 * MainTicketController. setVideoViewData loads the clip and sets mute from the shared
 * SwitchTopBannerAdapter.bannerMute flag. It also registers a controller listener that forwards
 * completion and no-wifi events to the adapter's AutoScrollListener. startVideoView then plays the
 * clip or reports the no-wifi case. setVideoViewData must run first, or mListener is still null
 * and nothing is reported. release(true) silences all later forwarding until release(false) is
 * called.
 */
package com.pribenix.mainticket.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.pribenix.baseplayer.player.SVideoView;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.TicketShowBean;
import com.pribenix.mainticket.mvp.ui.adapter.SwitchTopBannerAdapter;

public class MainTicketVideoView extends RelativeLayout {
    private SVideoView videoView;
    private MainTicketController mainTicketController;
    /**
     * Written only by release; while true, every forward to mListener is skipped, so a released
     * view stops driving the banner.
     */
    private boolean isSellTopRecyclerScrollFlag = false;
    private SwitchTopBannerAdapter.AutoScrollListener mListener;
    /**
     * Banner position from the last startVideoView call, echoed back in the no-wifi callbacks so
     * the adapter knows which page to act on.
     */
    private int mPosition=0;

    public MainTicketVideoView(Context context) {
        super(context);
        initView(context);
    }

    public MainTicketVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainTicketVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    private void initView(Context context){
        // Inflated with attachToRoot true, so the returned view is this layout and findViewById
        // searches the new children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.ticket_banner_video_view, this, true);
        videoView = inflate.findViewById(R.id.videoview);
        mainTicketController = new MainTicketController();
        videoView.setContoller(mainTicketController);

    }
    /**
     * Each call replaces the listener and the controller callback, so only the most recent adapter
     * listener gets events.
     */
    public void setVideoViewData(TicketShowBean.IndexBean bean, SwitchTopBannerAdapter.AutoScrollListener listener){
        mListener=listener;
        videoView.playNormalVideo(bean.adVideo);
        // Mute comes from a static adapter flag, so every banner shares one mute setting.
        videoView.muted(SwitchTopBannerAdapter.bannerMute);
        mainTicketController.updateVideoPlugin(bean);
        mainTicketController.setMainTicketControllerListener(new MainTicketController.MainTicketControllerListener() {
            @Override
            public void onComplete() {
                if (mListener!=null&&!isSellTopRecyclerScrollFlag){
                    mListener.isVideoToScroll();
                }
            }

            @Override
            public void noWifiStartVideo() {
                if (mListener!=null&&!isSellTopRecyclerScrollFlag){
                    mListener.removeMessageWhat(mPosition);
                }
            }

            @Override
            public void noWifiDialogDismiss() {
                if (mListener!=null&&!isSellTopRecyclerScrollFlag){
                    mListener.isVideoNoWifi(mPosition);
                }
            }
        });
    }
    public void startVideoView(int position){
        mPosition=position;
        // Auto-plays only when both hold: the network type name is "NETWORK_WIFI", and the
        // IS_AUTO_PLAY preference is true (true when never stored).
        if ("NETWORK_WIFI".equals(NetworkUtils.getNetWorkTypeName(getContext()))&&BaseSharePreferenceUtill.getBooleanData(getContext(), "IS_AUTO_PLAY", true)) {
            videoView.start();
            // Mute is set again after start so the new playback follows the shared flag.
            videoView.muted(SwitchTopBannerAdapter.bannerMute);
        }else if (mListener!=null&&!isSellTopRecyclerScrollFlag) {
            mListener.isVideoNoWifi(mPosition);
        }
    }
    public void release(boolean isScroll){
        // The flag is stored before releasing, so any controller callback fired during release
        // already sees the new value.
        isSellTopRecyclerScrollFlag=isScroll;
        videoView.releaseMediaPlayer();
        mainTicketController.onComplication();
    }
}
