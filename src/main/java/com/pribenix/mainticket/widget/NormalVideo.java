/*
 * Video player view on the GSY standard player that plays entries of a video-model list, asks
 * before playing on mobile data, can start from an offset and keeps its own rules for which
 * controls show. Tapping the cover runs showWifiDialog, which calls startPlayLogic; onPrepared
 * then seeks to the stored offset. On completion, playNext moves the list index and reports the
 * new position through the video callback. The list, click-start flags and cover settings are
 * handed to the fullscreen copy through cloneParams and startWindowFullscreen. Control bars never
 * auto-hide, swipe and double-tap gestures do nothing, and the bottom bar can be held hidden.
 */
package com.pribenix.mainticket.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jess.arms.app.AppGlobal;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.NetUtils;
import com.jess.arms.utils.Utils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.FileUtils;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.utils.PlayerStateUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.pribenix.baseui.view.widget.dialog.AlertDialog;
import com.pribenix.mainticket.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public class NormalVideo extends StandardGSYVideoPlayer {
    /**
     * Start offset in milliseconds, applied once in onPrepared and then reset to 0, so later
     * prepares of this view start from the beginning.
     */
    private long msec=0;
    /**
     * Set true in onClickStart only when a video callback is attached; copied to the fullscreen
     * player in cloneParams.
     */
    protected boolean isClickStart = false;
    protected int firstClickPlayPosition = 0;
    /**
     * Playlist indexed by mPlayPosition; setUp(List, ...) replaces it and cloneParams passes the
     * same list reference to the fullscreen player, so both views see one list.
     */
    protected List<GSYVideoModel> mUriList = new ArrayList<>();
    /**
     * Gate for playNext: when false, playNext returns false without moving the index. playNext
     * clears it after advancing in fullscreen, and only setChangeNext sets it back.
     */
    boolean isChangeNext = true;

    public NormalVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);

    }

    public NormalVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalVideo(Context context) {
        super(context);
    }
    ImageView mCoverImage;
    String mCoverOriginUrl;
    int mDefaultRes;
    private TextView ticketTv;
    private View videoFailure;

    public void setSingleTapUp(SingleTapUp singleTapUp) {
        this.singleTapUp = singleTapUp;
    }
    /**
     * Called from touchSingleTapUp, and only while the controller is switched off.
     */
    private SingleTapUp singleTapUp;
    /**
     * When false, setViewShowState refuses to make the bottom bar visible and single taps are
     * passed to singleTapUp.
     */
    private boolean isShowController = true;
    public void setShowController(boolean show){
        isShowController = show;
    }

    public TextView getGoBuyButton() {
        return ticketTv;
    }

    public interface SingleTapUp {
        void onClick();
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mCoverImage = (ImageView) findViewById(R.id.thumbImage);
        ticketTv = findViewById(R.id.go_buy_ticket);
        videoFailure = findViewById(R.id.normal_video_failure);
        // The thumbnail layer is forced visible only when the state is -1, normal or error; in any
        // other state its visibility is left as the layout set it.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        // Cover taps go through the fast-click guard and then the network check in showWifiDialog
        // rather than starting playback directly.
        mThumbImageViewLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtils.isFastClick()) {
                    return ;
                }
                showWifiDialog();
            }
        });

        initPath();
        GSYVideoType.setShowType(0);
        setIsTouchWiget(false);
    }


    private File mTmpPath;
    private void initPath() {
        mTmpPath = new File(FileUtils.getPath());
    }

    /**
     * 设置是否开启下一集，默认开启
     */
    public void setChangeNext(boolean changeNext) {
        isChangeNext = changeNext;
    }

    @Override
    public void startPlayLogic() {
        // Every start path, including both offset overloads and showWifiDialog, comes through
        // here, so MediaCodec decoding and its texture mode are turned off and sound is unmuted on
        // the shared manager before each start.
        GSYVideoType.disableMediaCodec();
        GSYVideoType.disableMediaCodecTexture();
        GSYVideoManager.instance().setNeedMute(false);

        super.startPlayLogic();
    }



    /**
     * The offset is only stored here; onPrepared applies it with seekTo once the media is ready.
     */
    public void startPlayLogic(int msec) {
        this.msec = msec;
        startPlayLogic();
    }

    @Override
    public int getLayoutId() {
        return R.layout.normal_video;
    }

    /**
     * 加载封面
     */
    public void loadCoverImage(String url, int res) {
        mCoverOriginUrl = url;
        mDefaultRes = res;
    }

    @Override
    protected boolean getNetWorkState() {
        // True only when NetUtils names the current network "NETWORK_WIFI"; any other type, or no
        // network, counts as not Wi-Fi.
        return "NETWORK_WIFI".equals(NetUtils.getNetWorkTypeName(AppGlobal.mApp));
    }


    @Override
    protected void showWifiDialog() {
        final boolean mobileNet = Utils.isSureMobileNet(getContext());
        // With no connection at all, a toast is shown and nothing is started.
        if (!NetworkUtils.isAvailable(mContext)) {
            //没有网络
            Toast.makeText(mContext, getResources().getString(com.shuyu.gsyvideoplayer.R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }
        // Plays at once unless the mobile-data flag is set and the network is not Wi-Fi; for
        // example, flag true on Wi-Fi plays at once, while flag true on cellular shows the prompt
        // below.
        if (!mobileNet || getNetWorkState()) {
            startPlayLogic();
            return;
        }
        String permission = mContext.getString(R.string.tips_not_wifi);
        String cancel = mContext.getString(R.string.tips_not_wifi_cancel);
        String confirm = mContext.getString(R.string.tips_not_wifi_confirm);
        // Cancel leaves playback stopped; confirm starts playback and then passes false to
        // Utils.setSureMobileNet.
        DialogUtils.showDialog((Activity) getActivityContext(), new AlertDialog(getContext(), permission, cancel, confirm,false, new AlertDialog.ClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                startPlayLogic();
                Utils.setSureMobileNet(false);
            }
        }));
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Seeks even when no offset was given, in which case msec is 0.
        seekTo(msec);
        msec = 0;
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The fullscreen player built by the base is cast to NormalVideo and given this view's
        // cover URL and placeholder resource.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        NormalVideo sampleCoverVideo = (NormalVideo) gsyBaseVideoPlayer;
        sampleCoverVideo.loadCoverImage(mCoverOriginUrl, mDefaultRes);
        return gsyBaseVideoPlayer;
    }

    private String getVideoName(){
        // Returns the URL passed to setUp; onPause uses it as the key for saved progress.
        return mOriginUrl;
    }

    @Override
    protected void startButtonLogic() {
        GSYVideoManager.instance().setNeedMute(false);
        super.startButtonLogic();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated clicks are dropped before any button is handled, and the back button
        // leaves fullscreen without reaching the base handler.
        if (DoubleClickUtils.isFastClick()) {
            return ;
        }
        if (v.getId() == R.id.back) {
            onBackFullscreen();
            return;
        }
        super.onClick(v);
    }

    /**
     * playPosition must be a valid index into url, since List.get throws otherwise. Only that
     * entry's URL is set up here; other entries are reached by changing mPlayPosition.
     */
    public boolean setUp(List<GSYVideoModel> url, int playPosition, boolean cacheWithPlay, String title) {
        mUriList = url;
        mPlayPosition = playPosition;
        return setUp(mUriList.get(mPlayPosition).getUrl(), cacheWithPlay, title);
    }

    public void startPlayLogic(int playPosition, boolean needShowWifiTip) {
        this.msec = playPosition;
        this.restore = needShowWifiTip;
        startPlayLogic();
    }

    private boolean restore;

    /**
     * 全屏切换时复制播放列表和首次点击状态
     */
    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        NormalVideo mFrom = (NormalVideo) from;
        NormalVideo mTo = (NormalVideo) to;
        // The list reference itself is shared, not copied, and these fields are set before the
        // base copies its own state.
        mTo.mUriList = mFrom.mUriList;
        mTo.firstClickPlayPosition = mFrom.firstClickPlayPosition;
        mTo.isClickStart = mFrom.isClickStart;
        super.cloneParams(from, to);

    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Progress and time are cleared first, then the list index is advanced.
        resetProgressAndTime();
        playNext();
    }

    @Override
    protected void onClickStart() {
        super.onClickStart();
        // Without a callback, a click start leaves isClickStart false and reports nothing.
        if (mVideoAllCallBack != null) {
            isClickStart = true;
            mVideoAllCallBack.onFirstClickStart(mPlayPosition);
        }
    }

    @Override
    protected void startButtonState(int state) {
        super.startButtonState(state);
        // Applies the state to mStartButton directly after the base call, so the visibility passed
        // in is the one that sticks.
        mStartButton.setVisibility(state);
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        // 特定错误码时显示播放失败界面
        if (extra == 500006000 || extra == 500006001) {
            mStartButton.setVisibility(INVISIBLE);
            videoFailure.setVisibility(VISIBLE);
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
    }

    @Override
    protected void changeUiToPauseShow() {
        // 0 is View.VISIBLE, so both bars show while paused, while the loading indicator and
        // thumbnail layer are hidden.
        changeUiToTopView(0);
        changeUiToBottomView(0);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
        updatePauseCover();
    }
    // 控制栏不自动隐藏
    @Override
    protected void startDismissControlViewTimer() {
    }
    /**
     * 更新开始按键图标
     */
    @Override
    protected void updateStartImage() {
        // An ENPlayView is animated over 500 ms and switched to its play form while playing; a
        // plain ImageView is hidden while playing and calls onPlayerError only in the error state.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {

                enPlayView.pause();
                onPlayerError();
            } else {

                enPlayView.pause();
                onPlayerError();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setVisibility(GONE);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                onPlayerError();
            }
        }
    }

    // 屏蔽滑动手势
    @Override
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
    }

    // 屏蔽双击
    @Override
    protected void touchDoubleUp() {
    }

    public boolean playNext() {
        if (!isChangeNext) {
            return false;
        }

        // Advances with wrap-around: with 3 entries, position 2 goes to 0, and 0 or 1 goes up by
        // one. An empty list also yields 0. Only the index and the callback change here; no new
        // URL is set up.
        if (mPlayPosition < mUriList.size() - 1) {
            mPlayPosition = mPlayPosition + 1;
        } else {
            mPlayPosition = 0;
        }

        // In fullscreen one advance is allowed; after that playNext returns false until
        // setChangeNext(true) is called.
        if (isIfCurrentIsFullscreen()) {
            isChangeNext = false;
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onNextVideoCallBack(mPlayPosition, isChangeNext, "title", NormalVideo.this);
        }
        return true;
    }

    @Override
    protected void clickPause() {
        super.clickPause();
    }

    @Override
    protected void onPause(long pauseProgress) {
        super.onPause(pauseProgress);
        // Progress is stored under the setUp URL after the base pause handling has run.
        PlayerStateUtils.saveProgress(getContext(),getVideoName(),pauseProgress);
    }

    @Override
    protected void screenSwitchLisener(boolean isFullscreen) {
        super.screenSwitchLisener(isFullscreen);
        // Fullscreen swaps the fullscreen button for the ticket button; leaving fullscreen swaps
        // them back.
        if(isFullscreen){
            mFullscreenButton.setVisibility(View.GONE);
            ticketTv.setVisibility(View.VISIBLE);
        }else {
            mFullscreenButton.setVisibility(View.VISIBLE);
            ticketTv.setVisibility(View.GONE);
        }
    }

    public boolean isShowController(){
        return isShowController;
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // While the controller is off, only a request to show the layout_bottom view is dropped;
        // hiding it, and any change to other views, goes through when the view is non-null.
        if (!isShowController()&&visibility==VISIBLE&&view.getId()==R.id.layout_bottom){

        }else {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }

    }

    @Override
    protected void touchSingleTapUp(MotionEvent e) {
        super.touchSingleTapUp(e);
        // Taps always reach the base handler first; the listener runs in addition only while the
        // controller is off.
        if(singleTapUp!=null){
            if(!isShowController()){
                singleTapUp.onClick();
            }
        }
    }

    @Override
    protected void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        if(!isShowController()){
            return;
        }
        onVideoResume();

    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        if(!isShowController()){
            return;
        }
        onVideoPause();
    }

    @Override
    protected void resolveUIState(int state) {
        // States not listed leave the UI unchanged. Playing goes to changeUiControlerView, which
        // hides both bars, and only normal, pause and complete cancel the dismiss timer.
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingProgressShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiControlerView();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
        }

    }
    private int visible = VISIBLE;
    /**
     * Defaults to VISIBLE and takes effect the next time changeUiToNormal runs, which applies it
     * to the start button.
     */
    public void setStartButtonState(int visible) {
        this.visible = visible;
    }

    @Override
    protected void changeUiToNormal() {
        Debuger.printfLog("NormalVideo", "changeUiToNormal = visible" + visible);
        changeUiToTopView(0);
        // Top bar shown, bottom bar and progress hidden, and the start button uses the value from
        // setStartButtonState.
        changeUiToBottomView(INVISIBLE);
        startButtonState(visible);
        changeProgress(INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        updateStartImage();
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
    }

    private void changeUiControlerView() {
        changeUiToTopView(INVISIBLE);
        changeUiToBottomView(INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
        updateStartImage();
    }

    private void changeUiToPreparingProgressShow() {
        startButtonState(INVISIBLE);
        changeUiToTopView(INVISIBLE);
        changeUiToBottomView(INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            // The loading animation is started only when getCurrentState() returns 0.
            if (((ENDownloadView) mLoadingProgressBar).getCurrentState() == 0) {
                ((ENDownloadView) mLoadingProgressBar).start();
            }
        }
    }
    @Override
    protected void changeUiToCompleteShow() {
        // After completion the start button and thumbnail layer come back and the loading
        // indicator is hidden.
        startButtonState(VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }

        updateStartImage();
    }
}
