/*
 * Draws the overlay for one banner item over a video: poster, title, description, buy label, mute
 * box, start button and loading spinner. setViewData binds the item and must run before any
 * visibility method, because setBugButton reads the bound item; setVideoView supplies the player
 * that the mute and start taps use. Three visibility modes switch between a poster with a start
 * button, playback with a mute box, and a still image with no start button. The mute state lives
 * in the static SwitchTopBannerAdapter.bannerMute, so every plugin shares it and it is reapplied
 * on each start.
 */
package com.pribenix.mainticket.player;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.baseui.view.widget.dialog.AlertDialog;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.TicketShowBean;
import com.pribenix.mainticket.mvp.ui.adapter.SwitchTopBannerAdapter;
import com.pribenix.player2.PlayerControllerConstants;

import java.util.List;

import moe.codeest.enviews.ENDownloadView;

public class MainTicketPlugin extends PluginOverlay implements View.OnClickListener {


	private RelativeLayout pluginContent; // 整个view
	private ImageView pluginItemImg;  // 图片
	private CheckBox pluginItemMute; // 静音
	private LinearLayout bannerVideoFailure; // 错误
	private ImageView pluginItemStart; // 开始播放
	private ENDownloadView videoLoading; // 视屏loading
	private TextView pluginItemStr; // 描述
	private TextView pluginItemTitle; // 名称
	private TextView pluginItemBuy; // 购买区域
	private AlertDialog dialog;

	/**
	 * Read by setBugButton; null until setViewData runs.
	 */
	private TicketShowBean.IndexBean currentBean;
	/**
	 * Optional back-reference used to report the no-Wi-Fi prompt; it is null-checked before each
	 * use.
	 */
	private MainTicketController mainTicketController;

	private ISVideoView mVideo;

	public MainTicketPlugin(Context context) {
		super(context);
		init();
	}

	public MainTicketPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public MainTicketPlugin(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// With attachToRoot set to true, the layout becomes children of this overlay, so the
		// lookups below search inside it.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.ticket_video_plugin, this, true);
		pluginContent = view.findViewById(R.id.plugin_content); // 整个view
		pluginItemImg = view.findViewById(R.id.plugin_item_img); // 图片
		pluginItemMute = view.findViewById(R.id.plugin_item_mute); // 静音
		bannerVideoFailure = view.findViewById(R.id.plugin_item_failure); // 错误
		pluginItemStart = view.findViewById(R.id.plugin_item_start); // 开始播放
		pluginItemStr = view.findViewById(R.id.plugin_item_str); // 描述
		pluginItemTitle = view.findViewById(R.id.plugin_item_title);
		pluginItemBuy = view.findViewById(R.id.plugin_item_buy);
		videoLoading = view.findViewById(R.id.video_start_loading);

		// Only the start and mute views react to taps; no listener is set on the buy label here.
		pluginItemStart.setOnClickListener(this);
		pluginItemMute.setOnClickListener(this);
	}

	public void setViewData(TicketShowBean.IndexBean bean, MainTicketController mainTicketController) {
		currentBean = bean;
		this.mainTicketController = mainTicketController;
		// The cache_item_bg colour serves as the placeholder while the image loads.
		ImageLoadProxy.into(getContext(), bean.adImage, getContext().getResources().getDrawable(R.color.cache_item_bg), pluginItemImg);
		pluginItemTitle.setText(bean.adName);
		pluginItemStr.setText(bean.adTitle);

		setBugButton();
		// The checkbox mirrors the shared flag instead of keeping its own state.
		pluginItemMute.setChecked(SwitchTopBannerAdapter.bannerMute);

		// Only adType "0" switches to still-image mode here; for any other value the visibility
		// stays as it was.
		if("0".equals(bean.adType)) {
			showImgVisibility();
		}
	}

	public void videoStartVisibility() {
		pluginItemImg.setVisibility(GONE);
		pluginItemStart.setVisibility(GONE);
		pluginItemTitle.setVisibility(GONE);
		pluginItemStr.setVisibility(GONE);
		setBugButton();
		pluginItemMute.setVisibility(VISIBLE);
		pluginItemMute.setChecked(SwitchTopBannerAdapter.bannerMute);
	}

	public void videoCompleteVisibility() {
		pluginItemImg.setVisibility(VISIBLE);
		pluginItemStart.setVisibility(VISIBLE);
		pluginItemTitle.setVisibility(VISIBLE);
		pluginItemStr.setVisibility(VISIBLE);
		setBugButton();
		pluginItemMute.setVisibility(GONE);
		hideVideoLoading();
	}

	public void showImgVisibility() {
		pluginItemImg.setVisibility(VISIBLE);
		pluginItemTitle.setVisibility(VISIBLE);
		pluginItemStr.setVisibility(VISIBLE);
		setBugButton();
		pluginItemStart.setVisibility(GONE);
		pluginItemMute.setVisibility(GONE);
		hideVideoLoading();
	}

	private void setBugButton() {
		// Exactly "1" hides the label; any other value, null included, shows adButtonText.
		if("1".equals(currentBean.adButtonShow)) { // 隐藏
			pluginItemBuy.setVisibility(GONE);
		}else {
			pluginItemBuy.setVisibility(VISIBLE);
			pluginItemBuy.setText(currentBean.adButtonText);
		}
	}

	@Override
	public void onClick(View view) {
		if(view.getId() == R.id.plugin_item_mute) {
			// The flag is flipped first and then applied, so the player and every later setChecked
			// read the same value.
			SwitchTopBannerAdapter.bannerMute = !SwitchTopBannerAdapter.bannerMute;
			mVideo.muted(SwitchTopBannerAdapter.bannerMute);
		}else if(view.getId() == R.id.plugin_item_start) {
			showNoWifiDialog();
		}
	}

	private void showNoWifiDialog() {
		// With no network, a toast appears and nothing starts; a type reported as "NETWORK_WIFI"
		// starts at once, and any other type takes the prompt path.
		if(!NetworkUtils.isAvailable(getContext())) {
			Toast.makeText(getContext(), getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
			return;
		}
		if("NETWORK_WIFI".equals(NetworkUtils.getNetWorkTypeName(getContext()))) {
			mVideo.start();
			mVideo.muted(SwitchTopBannerAdapter.bannerMute);
		}else {
			// The controller is told before the dialog decision, so its listener fires even when
			// the dialog is skipped.
			if(mainTicketController != null) {
				mainTicketController.noWifiDialogShow();
			}
			// noWIFIStart is a shared counter: after one confirmation it is 1, so later off-Wi-Fi
			// starts in any plugin skip the dialog and play at once.
			if(PlayerControllerConstants.noWIFIStart == 0) {
				dialog = new AlertDialog(getContext(), getResources().getString(R.string.tips_not_wifi), getResources().getString(R.string.tips_not_wifi_cancel), getResources().getString(R.string.tips_not_wifi_confirm), false, new AlertDialog.ClickListener() {
					@Override
					public void onLeftClick() {
						dialog.dismiss();
						if(mainTicketController != null) {
							mainTicketController.noWifiDialogDismiss();
						}
					}
					@Override
					public void onRightClick() {
						PlayerControllerConstants.noWIFIStart++;
						dialog.dismiss();
						mVideo.start();
						mVideo.muted(SwitchTopBannerAdapter.bannerMute);
					}
				});
				// The cast requires the plugin's context to be an Activity; with any other context
				// it throws ClassCastException.
				DialogUtils.showDialog((Activity)getContext(), dialog);
			}else {
				mVideo.start();
				mVideo.muted(SwitchTopBannerAdapter.bannerMute);
			}
		}
	}

	public void showVideoLoading() {
		// Acting only when the spinner is GONE keeps repeated buffering callbacks from restarting
		// the animation; an INVISIBLE spinner is left alone.
		if(View.GONE == videoLoading.getVisibility()) {
			videoLoading.setVisibility(VISIBLE);
			videoLoading.start();
		}
	}

	public void hideVideoLoading() {
		// release stops the animation as the spinner hides, and the check makes a second call do
		// nothing.
		if(videoLoading.getVisibility() == View.VISIBLE) {
			videoLoading.setVisibility(View.GONE);
			videoLoading.release();
		}
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
	}




	@Override
	public void onPluginAdded() {

	}

	@Override
	public void onPrepared() {

	}

	@Override
	public void onBufferingUpdate(int percent) {

	}

	@Override
	public void onSwitchResolution(String cacheId) {

	}

	@Override
	public void onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> resolutionList, String hits) {
		// Successful play info moves the overlay into playback mode.
		videoStartVisibility();
	}

	@Override
	public void onGetPlayInfoFail(int errCode, String msg) {

	}

	@Override
	public void onPlayStateUpdate(SplayState state) {

	}

	@Override
	public void onError(int what, int extra, String error) {

	}

	@Override
	public void onComplication() {

	}

	@Override
	public void onEvent(String type, String data) {

	}

	@Override
	public void onRelease() {

	}

	@Override
	public void setVideoView(ISVideoView video) {
		mVideo = video;
	}

}
