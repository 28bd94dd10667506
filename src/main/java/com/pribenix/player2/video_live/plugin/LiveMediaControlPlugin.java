/*
 * Live-player overlay that inflates a control layout and keeps its top bar, bottom progress bar,
 * play/pause checkbox, gravity radio group, and full-screen, sound and cast buttons in step with
 * player callbacks. Progress and buffering callbacks feed the bottom bar, play-state changes swap
 * the start button drawable, and play-info and resolution callbacks choose the splayInfoBean that
 * isOnline and isThreeDimen read. setVisible shows or hides the bars and reports the change to the
 * MediaControlListener. The cast button first opens a notice dialog once, then a device dialog
 * whose choices go to the CastScreenListener. setVideoView must be called before the gravity radio
 * group changes, because its listener calls the player without a null check.
 */
package com.pribenix.player2.video_live.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Nav;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.pribenix.baseplayer.bean.playbean.RemoteRenderBean;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.business.filminfo.PlayType;
import com.pribenix.baseplayer.business.filminfo.VideoInfoUtil;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.player.R;
import com.pribenix.player2.utils.PlayerToast;
import com.pribenix.player2.video_live.view.LiveControlStateView;
import com.pribenix.player2.view.NoticeDialog;
import com.pribenix.player2.view.ProjectionScreenDialog;

import java.util.List;
import java.util.Objects;

/**
 * 媒体控制器插件
 * 1. 控制器的显示与隐藏
 * 2. 播放、暂停
 * 3. 全屏切换
 * 4. 声音开关
 */
public class LiveMediaControlPlugin extends PluginOverlay implements View.OnClickListener {
    private static final String TAG = "LiveMediaControlPlugin";
    private ViewGroup mBottomContainer;
    private ViewGroup mTopContainer;

    private TextView mCurrentTimeTextView;
    private ProgressBar mTimeProgressBar;
    private ISVideoView mPlayer;
    private ImageView ivBack, ivFull, ivControlSound;
    /**
     * Mute flag toggled by the sound button; it picks the sound icon, and onClick also pushes it
     * to the player.
     */
    private boolean isMuted = false;
    private List<SplayinfoVideoViewBean> mVideoList;
    private View mLiveAdminView;
    private TextView tvFilmName;
    private TextView tvTotalCountDown;
    private TextView tvAdvertCountDown;
    private TextView tvTip;
    private ImageView ivLogo;
    private ImageView ivCastScreen;
    private RadioGroup rgGravity;
    private CheckBox cbStart;
    private Handler mHandler = new Handler();
    private MediaControlListener mMediaControlListener;
    private LiveControlStateView mLiveControlStateView;

    /**
     * Set by the host; when it is 5, the back button and device selection switch orientation.
     */
    private int sceneType = -1;//场景类型
    /**
     * When it is 3, showCrlView does not make the bottom progress bar visible.
     */
    private int hallStage;//影厅阶段（当前阶段）
    /**
     * Entry of mVideoList that matches the current resolution; while it is null, isOnline and
     * isThreeDimen return false.
     */
    private SplayinfoVideoViewBean splayInfoBean;
    /**
     * Values for setGravityChecked: VIDEO_MODE_NORMAL checks the normal radio button, and any
     * other value checks fill.
     */
    public static final int VIDEO_MODE_NORMAL = 1;
    public static final int VIDEO_MODE_FILL = 2;//填充模式

    /**
     * Host callbacks; this class reports progress from onProgressUpdate and visibility with type 1
     * from setVisible.
     */
    public interface MediaControlListener {
        void startClick();

        /**
         * 进度更新回调,作用在于可以获取当前播放的进度信息
         *
         * @param current  当前播放的进度
         * @param duration 总时长
         */
        void playProgressUpdate(long current, long duration);

        /**
         * 两种方式可以让控制器显示或隐藏,此处监听该变化
         *
         * @param type       视图类型
         * @param controller 控制器是否显示
         */
        void controllerVisible(int type, boolean controller);
    }

    private CastScreenListener castScreenListener;
    private NoticeDialog dialog;
    private ProjectionScreenDialog deviceDialog;
    /**
     * Stays true until the notice dialog has been shown once or a cast device is set; while it is
     * true, showDeviceDialog shows the notice instead of the device list.
     */
    private boolean isFirstShowNotice = true;
    private boolean isPlayCast = false; //是否正在播放投屏
    /**
     * Selected cast device; when it is set, the device dialog gets its name and uuid, otherwise
     * the uuid "0".
     */
    private RemoteRenderBean.RenderBean currentBean = null;//当前播放投屏设备

    public interface CastScreenListener {
        void clickCastScreenView();

        void clickCastScreenHelpView();

        void clickExitCastScreen();

        void clickDevice(RemoteRenderBean.RenderBean bean);

        void castEventCallback(String state);
    }

    /**
     * Dismisses whichever of the notice and device dialogs is showing; either may still be null if
     * it was never opened.
     */
    public void closedCastWindow() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (deviceDialog != null && deviceDialog.isShowing()) {
            deviceDialog.dismiss();
        }
    }


    /**
     * Every constructor runs init after the superclass constructor, so the layout is inflated
     * however the view is created.
     */
    public LiveMediaControlPlugin(Context context) {
        super(context);
        init(context);
    }

    public LiveMediaControlPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveMediaControlPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private Context mContext;

    /**
     * Inflates the layout into this view and caches its children. The back, cast, full-screen and
     * sound buttons route to onClick, while the start checkbox gets no click listener here and is
     * handed out through getStartButton.
     */
    private void init(Context context) {
        mContext = context;
        //加载布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.live_video_plugin_control, this, true);
        mLiveControlStateView = findViewById(R.id.live_state_root);
        mBottomContainer = view.findViewById(R.id.layout_bottom);
        mTopContainer = view.findViewById(R.id.layout_top);
        mCurrentTimeTextView = view.findViewById(R.id.current);
        mTimeProgressBar = view.findViewById(R.id.progress);
        View back = view.findViewById(R.id.back);
        ivFull = view.findViewById(R.id.iv_white_full);
        ivControlSound = view.findViewById(R.id.iv_white_control_sound);
        back.setOnClickListener(this);
        tvFilmName = view.findViewById(R.id.tv_film_name);
        tvTotalCountDown = view.findViewById(R.id.tv_total_count_down);
        tvAdvertCountDown = view.findViewById(R.id.tv_advert_count_down);
        tvTip = view.findViewById(R.id.tv_tip);
        ivLogo = view.findViewById(R.id.iv_logo);
        ivCastScreen = view.findViewById(R.id.iv_landscape_projection_screen);
        ivCastScreen.setOnClickListener(this);
        ivFull.setOnClickListener(this);
        ivControlSound.setOnClickListener(this);
        cbStart = findViewById(R.id.cb_start);

        // Enlarges the start checkbox's touch area by base13dp on every side.
        int spaceSize = (int) getResources().getDimension(R.dimen.base13dp);
        setTouchDelegate(cbStart, spaceSize);
        initTipView();
    }

    /**
     * 广告logo布局
     */
    public View getAdLogoView() {

        return ivLogo;
    }

    /**
     * When showing, the bottom bar is left as it was if hallStage is 3 or a cast is playing;
     * hiding always hides both bars. continueAction and clearAction have no body in this class.
     */
    private void showCrlView(boolean isVisibel) {
        if (isVisibel) {
            //影厅阶段不为3 && 非投屏播放，则显示播放进度条。
            if (hallStage != 3 && !isPlayCast){
                mBottomContainer.setVisibility(VISIBLE);
            }
            mTopContainer.setVisibility(VISIBLE);
            continueAction();
        } else {
            mBottomContainer.setVisibility(GONE);
            mTopContainer.setVisibility(GONE);
            clearAction();
        }
    }


    public void dismissBottomView() {
        mBottomContainer.setVisibility(GONE);
    }

    private void initTipView() {
        rgGravity = findViewById(R.id.rg_gravity);
        // setGravityChecked also fires this listener when the checked id changes, so mPlayer must
        // be set before either is used.
        rgGravity.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_normal) {
                LogUtils.d(TAG, "radioGroup --> setNormalGravity");
                mPlayer.setNormalGravity();

            } else if (checkedId == R.id.radio_fill) {
                LogUtils.d(TAG, "radioGroup --> setFillGravity");
                mPlayer.setFillGravity();
            }
        });
    }

    public RadioGroup getGravityView() {
        return rgGravity;
    }

    /**
     * 设置全屏、声音按钮是否显示
     */
    public void setNewControlVisible(boolean visible) {
        // The full-screen and sound buttons are shown or hidden together; the sound icon is
        // refreshed from isMuted only when they are shown.
        ivFull.setVisibility(visible ? VISIBLE : GONE);
        ivControlSound.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            ivControlSound.setImageResource(isMuted ? R.drawable.fan_warm_mute : R.drawable.fan_warm_nomute);
        }
    }

    /**
     * 获取播放暂停按钮
     */
    public CheckBox getStartButton() {

        return cbStart;
    }

    public LiveControlStateView getLiveControlStateView() {
        return mLiveControlStateView;
    }

    /**
     * 获取管理员视图
     */
    public View getLiveAdminView() {
        return mLiveAdminView;
    }

    /**
     * 获取影片名称
     */
    public View getFilmNameView() {
        return tvFilmName;
    }

    /**
     * 获取总倒计时
     */
    public View getTotalCountDownView() {
        return tvTotalCountDown;
    }

    /**
     * 获取广告倒计时
     */
    public View getAdvertCountDownView() {
        return tvAdvertCountDown;
    }

    /**
     * 获取提示
     */
    public View getTipView() {
        return tvTip;
    }

    /**
     * 获取投屏按钮
     */
    public ImageView getCastScreenView() {
        return ivCastScreen;
    }

    public boolean isFirstShowNotice() {
        return isFirstShowNotice;
    }

    public void setIsFirstShowNotice(boolean isFirstShowNotice) {
        this.isFirstShowNotice = isFirstShowNotice;
    }

    /**
     * Starting a cast hides the bottom bar at once; stopping it does not bring the bar back, which
     * waits for the next showCrlView(true).
     */
    public void setIsPlayCast(boolean playCast) {
        isPlayCast = playCast;
        if (isPlayCast)
            dismissBottomView();
    }

    public void setGravityChecked(int gravity) {
        if (null != rgGravity) {
            // Only VIDEO_MODE_NORMAL maps to the normal button; every other value selects fill.
            if (gravity == VIDEO_MODE_NORMAL) {
                rgGravity.check(R.id.radio_normal);
            } else {
                rgGravity.check(R.id.radio_fill);
            }
        }
    }

    /**
     * 用于刷新播放时间和进度的数据显示
     */
    private void refreshTextAndProgress(long position, long duration) {
        if (mPlayer == null) {
            return;
        }
        // Percentage is position*100/duration, with a zero duration treated as 1 to avoid dividing
        // by zero; for example position 30000 of duration 120000 gives 25.
        long progress = (position * 100) / (duration == 0 ? 1 : duration);
        LogUtils.d(TAG, "update --> position :" + position + " / progress:" + progress + " / duration:" + duration);
        setProgressAndTime(progress, position, duration);
    }

    private void setProgressAndTime(long progress, long currentTime, long totalTime) {
        if (mTimeProgressBar != null && mCurrentTimeTextView != null) {
            mTimeProgressBar.setProgress((int) progress);
            // Time text reads current/total, each narrowed to int and formatted by
            // CommonUtil.stringForTime.
            mCurrentTimeTextView.setText(String.format("%s/%s", CommonUtil.stringForTime((int) currentTime), CommonUtil.stringForTime((int) totalTime)));
        }
    }

    private void setSecondaryProgress(int secProgress) {
        if (mTimeProgressBar == null) {
            return;
        }
        // Buffering above 94 is rounded up to 100 so the secondary bar fills completely: 95
        // becomes 100, while 94 stays 94. It is drawn only for the online play type.
        secProgress = secProgress > 94 ? 100 : secProgress;
        if (isOnline()) {
            mTimeProgressBar.setSecondaryProgress(secProgress);
        }
    }

    /**
     * 播放进度更新回调
     */
    @Override
    public void onProgressUpdate(long position, long duration) {
        // The superclass handles the update first, then the bar and text are refreshed and the
        // listener gets the raw position and duration.
        super.onProgressUpdate(position, duration);
        refreshTextAndProgress(position, duration);
        if (mMediaControlListener != null) {
            mMediaControlListener.playProgressUpdate(position, duration);
        }
    }

    private boolean isOnline() {
        return splayInfoBean != null && splayInfoBean.getPlayType() == PlayType.ONLINE;
    }

    public boolean isThreeDimen() {
        if (splayInfoBean == null) {
            // True only when play info is loaded and its extras report screen type 2.
            return false;
        } else return splayInfoBean.getExtras().getScreenType() == 2;
    }

    @Override
    public void onPluginAdded() {
        // The plugin starts hidden when added, which also hides both bars and notifies the
        // listener.
        setVisible(false);
    }

    @Override
    public void setVisible(boolean visible) {
        // The overlay and its bars change visibility together, and the listener receives type 1 on
        // every call.
        setVisibility(visible ? View.VISIBLE : View.GONE);
        showCrlView(visible);
        if (mMediaControlListener != null) {
            mMediaControlListener.controllerVisible(1, visible);
        }
    }

    /**
     * 控制器是否显示
     *
     * @return true:控制器显示     false:控制器隐藏
     */
    public boolean isCrlViewShowing() {
        // During a cast the bottom bar is kept hidden, so only the top bar decides; otherwise both
        // bars must be visible.
        if (isPlayCast) {
            return mTopContainer.getVisibility() == VISIBLE;
        }
        return mBottomContainer.getVisibility() == VISIBLE && mTopContainer.getVisibility() == VISIBLE;
    }

    @Override
    public void onBufferingUpdate(int percent) {
        setSecondaryProgress(percent);
    }

    @Override
    public void onPlayStateUpdate(SplayState state) {
        // States other than PLAYING and PAUSE leave the button unchanged.
        switch (state) {
            case PLAYING:
                updateStartBtn(true);
                break;
            case PAUSE:
                updateStartBtn(false);
                break;
        }
    }

    /**
     * Shows the pause icon while playing and the start icon otherwise; only the background
     * changes, not the checked state.
     */
    public void updateStartBtn(boolean isPlaying) {
        if (cbStart == null) {
            return;
        }
        if (isPlaying) {
            cbStart.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_player_pause));
        } else {
            cbStart.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_player_start));
        }
    }

    @Override
    public void onComplication() {
        // Hides the controller when playback ends; setVisible already reaches clearAction through
        // showCrlView, so it runs twice.
        setVisible(false);
        clearAction();
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onError(int type, int msg, String error) {

    }

    @Override
    public void setVideoView(ISVideoView videoControl) {
        mPlayer = videoControl;
    }

    @Override
    public void onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> infos, String defaultResolution) {
        // Keeps the list for later resolution switches. The current bean is picked only when the
        // list is non-empty and the player is set, and it uses the player's resolution rather than
        // defaultResolution.
        mVideoList = infos;
        if (mVideoList != null && !mVideoList.isEmpty()) {
            if (mPlayer != null) {
                splayInfoBean = VideoInfoUtil.getVideoInfoByResolution(mVideoList, mPlayer.getResolution());
            }
        }
    }

    @Override
    public void onGetPlayInfoFail(int errorCode, String error) {

    }

    @Override
    public void onSwitchResolution(String resoution) {
        // Does nothing until play info has arrived or when the resolution is empty; otherwise it
        // picks the matching bean and shows a toast built from the new resolution.
        if (mVideoList != null && !TextUtils.isEmpty(resoution)) {
            splayInfoBean = VideoInfoUtil.getVideoInfoByResolution(mVideoList, resoution);
            PlayerToast.show(getContext(), PlayerToast.getSaveTipStr(getContext(), resoution));
        }
    }

    /**
     * 客户端业务
     */

    private boolean isPort() {
        // Reads the current configuration, so the result follows the present orientation.
        return Objects.requireNonNull(getContext()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public void clearAction() {

    }

    public void continueAction() {

    }

    public void setSceneType(int type) {
        sceneType = type;
    }

    public void setHallStage(int hallStage) {
        this.hallStage = hallStage;
    }

    /**
     * Requests the opposite of the current orientation on the host activity: portrait goes to
     * landscape, and anything else goes to portrait.
     */
    public void switchLP() {
        if (isPort()) {
            CommonUtil.getActivityContext(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            CommonUtil.getActivityContext(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onEvent(String event, String msg) {
        // Cast events are forwarded on the UI thread; mContext is cast to Activity, so when a cast
        // listener is set the plugin must be created with an Activity context.
        LogUtils.i(TAG, event + "----");
        if (castScreenListener != null) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    castScreenListener.castEventCallback(event);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before the view id is read.
        if (DoubleClickUtils.isFastClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.back) {
            // When sceneType is 5, back toggles orientation instead of finishing the activity.
            if (sceneType == 5) {
                switchLP();
            } else {
                finishActivity();
            }

        } else if (i == R.id.iv_landscape_projection_screen) {
            showDeviceDialog();
        } else if (i == R.id.iv_white_full) {
            switchLP();

        } else if (i == R.id.iv_white_control_sound) {
            // The icon is updated even when no player is set, so the icon and the player's state
            // can differ until the player is attached.
            isMuted = !isMuted;
            if (mPlayer != null) {
                mPlayer.muted(isMuted);
            }
            ivControlSound.setImageResource(isMuted ? R.drawable.fan_warm_mute : R.drawable.fan_warm_nomute);
        }
    }

    /**
     * The admin view is looked up and wired only on the first call; later calls only make the
     * overlay visible again.
     */
    public void showAdminView() {
        if (mLiveAdminView == null) {
            mLiveAdminView = findViewById(R.id.player_admin_view);
            mLiveAdminView.setVisibility(VISIBLE);
            View ivBack = mLiveAdminView.findViewById(R.id.back);
            ivBack.setOnClickListener(v -> finishActivity());
        }
        this.setVisibility(VISIBLE);
    }

    /**
     * Posted to the parent so the hit rectangle is read after layout has placed the view. The
     * rectangle grows by size on all four sides, so a 40x40 view with size 13 becomes a 66x66
     * touch area, and it replaces any earlier delegate on the parent.
     */
    private void setTouchDelegate(final View view, final int size) {
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                bounds.top -= size;
                bounds.bottom += size;
                bounds.left -= size;
                bounds.right += size;
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }

    public void setMediaControlListener(MediaControlListener mediaControlListener) {
        mMediaControlListener = mediaControlListener;
    }

    /**
     * Only stores the flag; the icon picks it up on setNewControlVisible(true), and the player is
     * not told here.
     */
    public void setMuted(boolean muted) {
        isMuted = muted;
    }

    public boolean getMuted() {
        return isMuted;
    }

    public void setCastScreenListener(CastScreenListener castScreenListener) {
        this.castScreenListener = castScreenListener;
    }

    public void setCurrentRender(RemoteRenderBean.RenderBean bean) {
        this.currentBean = bean;
    }

    /**
     * 显示投屏设备弹框
     */
    public void showDeviceDialog() {
        // The listener is notified on every open, even when the notice shows instead of the device
        // list.
        if (castScreenListener != null) {
            castScreenListener.clickCastScreenView();
        }
        // An already selected device means the notice is no longer needed.
        if (currentBean != null) {
            isFirstShowNotice = false;
        }

        //当且仅当-首次进入投屏设备弹窗时，显示投屏设备介绍弹框
        if (isFirstShowNotice) {
            showNoticDialog();
            isFirstShowNotice = false;
            return;
        }

        // The device dialog needs the player, so nothing more opens without one.
        if (mPlayer == null) {
            return;
        }
        hideBottomNav();
        // One device dialog is reused, but init runs on each open with a new listener and the
        // current device uuid.
        if (deviceDialog == null) {
            deviceDialog = new ProjectionScreenDialog(getContext());
        }
        if (currentBean != null) {
            deviceDialog.setDeviceName(currentBean.getName());
        }
        deviceDialog.init(mPlayer, currentBean == null ? "0" : currentBean.getUuid(), new ProjectionScreenDialog.OnListItemClickListener() {
            @Override
            public void onItemClick(int position, RemoteRenderBean.RenderBean data) {
                if (castScreenListener != null) {
                    // Device clicks do nothing without a cast listener; when sceneType is 5 the
                    // orientation switches before the listener is told.
                    if (sceneType == 5) {
                        switchLP();
                    }
                    castScreenListener.clickDevice(data);
                }
            }

            @Override
            public void onHelpClick() {
                if (castScreenListener != null) {
                    castScreenListener.clickCastScreenHelpView();
                }
                // The help page opens even without a cast listener, using the player's help link.
                Nav.geToWEB(mContext, "", mPlayer.getCastHelpLinkUrl());
            }

            @Override
            public void exitCastClick() {
                if (castScreenListener != null) {
                    castScreenListener.clickExitCastScreen();
                }
            }

            @Override
            public void changeDeviceClick() {

            }

            @Override
            public void showCastDeviceList(List<RemoteRenderBean.RenderBean> data) {

            }
        });
        // Cast status is true when no device is selected.
        deviceDialog.setCastStatus(currentBean == null);
        deviceDialog.show();

    }

    /**
     * The dialog is created once, while its margin, confirm text and listener are set again on
     * each call; show is skipped if it is already up.
     */
    private void showNoticDialog() {
        if (dialog == null) {
            dialog = new NoticeDialog(getContext());
        }
        dialog.setRlParentMargin(80);
        dialog.setTvConfirm("我知道了");

        dialog.setOnClickListener(new NoticeDialog.OnClickListener() {
            @Override
            public void onClickConfirm() {
                showDeviceDialog();
            }
        });

        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    /**
     * Clears the UI flags, then sets hide-navigation, fullscreen, layout-fullscreen and
     * immersive-sticky together so the system bars stay hidden until swiped in; getContext must be
     * an Activity.
     */
    public void hideBottomNav() {
        View _decorView = ((Activity) getContext()).getWindow().getDecorView();
        _decorView.setSystemUiVisibility(0);
        int flag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        _decorView.setSystemUiVisibility(flag);
    }
}
