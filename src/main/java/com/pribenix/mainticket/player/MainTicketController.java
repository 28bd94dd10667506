/*
 * Connects a player's controller callbacks to one MainTicketPlugin overlay and an optional
 * listener. setVideoView must come before initView, because initView stores the root view and then
 * builds the plugin and adds it to that video view. updateVideoPlugin later refreshes the plugin
 * and binds it to a banner item and to this controller. Buffering states toggle the plugin's
 * loading spinner, completion restores the poster and tells the listener, and the plugin calls
 * back through the no-Wi-Fi methods; most other player callbacks only log.
 */
package com.pribenix.mainticket.player;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.utils.BaseLoginUtil;
import com.jess.arms.utils.LogUtils;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.player.interfaces.ISContoller;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.localdata.utils.CacheDaoUtils;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.TicketShowBean;

import java.util.List;

public class MainTicketController implements ISContoller {

	public static final String TAG = MainTicketController.class.getSimpleName();

	private View mRootView;
	private ISVideoView isVideoView;

	/**
	 * Created in addPlugins, so updateVideoPlugin, onComplication and onPlayStateUpdate throw if
	 * initView has not run.
	 */
	private MainTicketPlugin mainTicketPlugin;

	/**
	 * Optional: each forwarding method checks it for null first.
	 */
	private MainTicketControllerListener mListener;


	@Override
	public int getLayoutId() {
		return R.layout.ticket_video_view_control;
	}

	@Override
	public void setVideoView(ISVideoView isVideoView) {
		this.isVideoView = isVideoView;
	}

	@Override
	public void initView(View rootView) {
		mRootView = rootView;
		addPlugins();
	}

	private void addPlugins() {
		mainTicketPlugin = new MainTicketPlugin(getContext());
		mainTicketPlugin.setVideoView(this.isVideoView);
		isVideoView.addPlugin(mainTicketPlugin);
	}

	public void updateVideoPlugin(TicketShowBean.IndexBean bean) {
		// The video view's updatePlugin runs before the new item is bound to the plugin.
		isVideoView.updatePlugin(mainTicketPlugin);
		mainTicketPlugin.setViewData(bean, this);
	}

	@Override
	public ViewGroup getPluginContainer() {
		// Returns null before initView, since findViewById needs the root view.
		return findViewById(R.id.plugin_rootview);
	}

	@Override
	public void release() {
		LogUtils.e(TAG, "onelease");
	}

	@Override
	public void onWifi() {
		if(!AppUtils.isAppForeground()) {
			return;
		}
	}

	@Override
	public void onMobile() {
	}

	@Override
	public void onNoNetwork() {
	}

	@Override
	public void onComplication() {
		mainTicketPlugin.videoCompleteVisibility();
		if(mListener != null) {
			mListener.onComplete();
		}
	}

	public void noWifiDialogShow() {
		if(mListener != null) {
			mListener.noWifiStartVideo();
		}
	}

	public void noWifiDialogDismiss() {
		if(mListener != null) {
			mListener.noWifiDialogDismiss();
		}
	}

	@Override
	public boolean onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> splayinfoVideoViews, String hits) {
		LogUtils.e(TAG, "onGetPlayInfoSuccess");
		return false;
	}

	@Override
	public void onGetPlayInfoFail(int errCode, String msg) {
		LogUtils.e(TAG, "onGetPlayInfoFail");
	}

	@Override
	public void onProgressUpdate(long currentPos, long duration) {
		LogUtils.e(TAG, "onProgressUpdat");
	}

	@Override
	public int onGetLocalProgress(String vid) {
		LogUtils.e(TAG, "onGetLocalProgress");
		// Builds a new CacheDaoUtils on each call and looks up the stored progress by the
		// logged-in user id, parsed as a Long, together with vid; Long.valueOf throws
		// NumberFormatException if the id is not numeric.
		CacheDaoUtils cacheDaoUtils = new CacheDaoUtils(getContext());
		return cacheDaoUtils.queryCacheProgress(Long.valueOf(BaseLoginUtil.getUserId()), vid);
	}

	@Override
	public void onSwitchResolution(String resolution) {
		LogUtils.e(TAG, "onSwitchResolution");
	}

	@Override
	public void onPlayVideo() {
		LogUtils.e(TAG, "onPlayVideo");
	}

	@Override
	public void onPlayErro(int code, int extra) {
		LogUtils.e(TAG, "onPlayErro");
	}

	@Override
	public void onPlayStateUpdate(SplayState state) {
		LogUtils.e(TAG, "onPlayStateUpdate====" + state);
		// IDLE and BUFFERING show the spinner, the five listed settled states hide it, and any
		// state not listed leaves it unchanged.
		switch(state) {
            case IDLE:
            case BUFFERING:
				mainTicketPlugin.showVideoLoading();
                break;
            case BUFFEREND:
            case PLAYING:
            case PAUSE:
            case RENDERING_START:
            case SWITCH_RESOLUTION:
				mainTicketPlugin.hideVideoLoading();
                break;
        }
	}

	@SuppressWarnings("unchecked") private <T extends View> T findViewById(int resId) {
		// Both this and getContext return null until initView stores the root view.
		if(null == mRootView) {
			return null;
		}
		return (T)mRootView.findViewById(resId);
	}

	private Context getContext() {
		if(null != mRootView) {
			return mRootView.getContext();
		}

		return null;
	}

	public void setMainTicketControllerListener(MainTicketControllerListener listener) {
		this.mListener = listener;
	}

	public interface MainTicketControllerListener {
		void onComplete();
		void noWifiStartVideo();
		void noWifiDialogDismiss();
	}
}
