/*
 * Draws the playback controls as an overlay plugin over an ISVideoView. It forwards taps on the
 * play box, gravity radios, mute icon and back button to the player, and redraws time, played
 * progress and buffered progress from the player callbacks. The box and radio listeners call
 * mPlayer directly, so setVideoView must come before any user input. Showing the controls arms a
 * 3-second hideRunnable on mHandler, and hiding or completion cancels it. The play-info callbacks
 * keep splayInfoBean matched to the current resolution, and that entry gates buffered progress,
 * the narrator box and the completion view.
 */
package com.pribenix.player2.dot_enc_video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.MMLog;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.ScreentUtils;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.business.filminfo.PlayType;
import com.pribenix.baseplayer.business.filminfo.VideoInfoUtil;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.player.R;
import com.pribenix.player2.utils.PlayerToast;
import com.pribenix.player2.view.VideoDefinitionDialog;

import java.util.List;

public class MediaControlPlugin extends PluginOverlay implements View.OnClickListener{
    private MMLog mmLog = new MMLog("MediaControlPlugin");
    private static final String TAG = "MediaControlPlugin";
    private ViewGroup mBottomContainer, mTopContainer, mProgressContainer;
    private TextView mCurrentTimeTextView;

    private ProgressBar mTimeProgressBar;

    private View no_support_back;//返回按钮
    private CheckBox sample_narrator_check, cb_start;

    /**
     * Entry of mVideoList whose resolution matches the player's; stays null until play info
     * arrives with a player set.
     */
    private SplayinfoVideoViewBean splayInfoBean; //当前播放的清晰信息
    private ImageView ivMute;
    private boolean isMute = false;
    private Handler mHandler = new Handler();
    private List<SplayinfoVideoViewBean> mVideoList; //清晰列表
    private ISVideoView mPlayer; //播放器实例
    private VideoDefinitionDialog definitionDialog;


    private View sample_video_pick_complete;
    private TextView tv_complate;
    private RadioGroup rg_gravity;
    /**
     * When true, setVisible keeps the controls shown whatever it is asked.
     */
    private boolean isShowTalkBackUIBoolean = false;
    /**
     * Milliseconds the controls stay up before hideRunnable hides them.
     */
    private long mShowCrtTimeout = 3000;
    public MediaControlPlugin(Context context) {
        super(context);
        init(context);
    }

    public MediaControlPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public MediaControlPlugin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    private void init(Context context) {
        // Inflating with attachToRoot true puts the layout under this view, so the later
        // findViewById calls on this reach the same tree as root.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.sample_video_plugin_control, this, true);
        mBottomContainer = (ViewGroup) root.findViewById(R.id.layout_bottom);
        mTopContainer = (ViewGroup) root.findViewById(R.id.layout_top);
        mProgressContainer = (ViewGroup) root.findViewById(R.id.layout_progress);
        mCurrentTimeTextView = (TextView) root.findViewById(R.id.current);
        mTimeProgressBar = (ProgressBar) root.findViewById(R.id.progress);
        no_support_back = root.findViewById(R.id.back);
        no_support_back.setOnClickListener(this);

        cb_start = (CheckBox) findViewById(R.id.cb_start);
        ivMute = (ImageView)findViewById(R.id.iv_mute);
        ivMute.setOnClickListener(this);
        // Reports the play box to accessibility services as focused and clicked right after
        // inflation.
        cb_start.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        cb_start.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        cb_start.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
        cb_start.setContentDescription("暂停");
        // Checked means paused. Because setChecked also fires this listener, updateStartBtn
        // changes the box only when it disagrees with the reported state.
        cb_start.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mPlayer.pause();
            } else {
                mPlayer.start();
            }
        });
        // Enlarges the box's touch area by base13dp on every side.
        setTouchDelegate(cb_start, (int) getResources().getDimension(R.dimen.base13dp));
        initTipView();
    }

    /**
     * Once the completion view is up, the controls are no longer shown or hidden.
     */
    private void showCrlView(boolean visible){
        if (isComplateViewShowing()){
            return;
        }
        mProgressContainer.setVisibility(visible ? VISIBLE : GONE);
        // The mute icon is hidden in both branches.
        ivMute.setVisibility(GONE);
        if(visible){
            mBottomContainer.setVisibility(VISIBLE);
            mTopContainer.setVisibility(VISIBLE);
            // Restarts the auto-hide countdown each time the controls are shown.
            continueAction();
        }else{
            mBottomContainer.setVisibility(GONE);
            mTopContainer.setVisibility(GONE);
            clearAction();
        }
    }
    private void initTipView() {
        rg_gravity = findViewById(R.id.rg_gravity);
        rg_gravity.setOnCheckedChangeListener((group, checkedId) -> {

            if (checkedId == R.id.radio_normal) {
                LogUtils.d(TAG, "radioGroup --> setNormalGravity");
                mPlayer.setNormalGravity();

            } else if (checkedId == R.id.radio_fill) {
                LogUtils.d(TAG, "radioGroup --> setFillGravity");
                mPlayer.setFillGravity();
            }
        });
    }

    private void refreshTextAndProgress(long position, long duration) {
        if (null == mPlayer) {
            return;
        }
        // Multiplies before dividing to keep integer precision, and treats a zero duration as 1 to
        // avoid dividing by zero; e.g. 30000 of 120000 ms gives 100*30000/120000 = 25.
        long progress = 100 * position / (duration == 0 ? 1 : duration);
        LogUtils.d(TAG, "update --> position :" + position + " / progress:" + progress + " / duration:" + duration);
        setProgressAndTime(progress, position, duration);
    }

    private void setProgressAndTime(long progress, long position, long duration) {
        if (null == mTimeProgressBar || null == mCurrentTimeTextView) {
            return;
        }
        mTimeProgressBar.setProgress((int) progress);
        mCurrentTimeTextView.setText(String.format("%s/%s", CommonUtil.stringForTime((int) position), CommonUtil.stringForTime((int) duration)));
        // Spoken text for screen readers, giving current and total time separately.
        mCurrentTimeTextView.setContentDescription(String.format("%s/%s", "当前播放" + CommonUtil.stringForTime((int)position), "总时长" + CommonUtil.stringForTime((int)duration)));
    }

    private void setSecondaryProgress(int progress) {
        if (null == mTimeProgressBar) {
            return;
        }
        // Buffering above 94 percent is drawn as full, so 95 becomes 100.
        if (progress > 94) {
            progress = 100;
        }
        // Buffered progress is shown only for online entries, and never before play info has
        // arrived.
        if (isOnline()) {
            mTimeProgressBar.setSecondaryProgress(progress);
        }

    }

    private boolean isOnline(){
        return splayInfoBean != null && splayInfoBean.getPlayType() == PlayType.ONLINE;
    }

    private void talkBackUIContorl() {
    }

    private void updateTipView(){
        if(sample_narrator_check == null) return;
        if (isNarrator()) {
            sample_narrator_check.setVisibility(VISIBLE);
        } else {
            sample_narrator_check.setVisibility(GONE);
        }
    }

    private void initNarrBtn() {
        if(sample_narrator_check == null) return;
        if (isNarrator()) {
            sample_narrator_check.setChecked(true);
        }
    }

    private boolean isNarrator(){
        // True only when the current entry's extras narrator value is 3.
        return splayInfoBean != null && splayInfoBean.getExtras().getIsNarrator() == 3;
    }

    /**
     * Toggles bandwidth mode: from "saveflow" it goes to "2K" if any list entry has clearType
     * "2K", else to "1080P"; from any other resolution it goes back to "saveflow".
     */
    public void swithResolution() {
        if (null == mPlayer) {
            return;
        }
        if (isCurrentPlaySaveFlow()) {
            //有2K线时切2K线
            if (isHave2k()) {
                mPlayer.switchResolution("2K");
            } else {
                //否则切1080P
                mPlayer.switchResolution("1080P");
            }
        } else {
            //恢复节流
            mPlayer.switchResolution("saveflow");
        }
    }

    @Override
    public void onPluginAdded() {
        // The plugin starts with its controls hidden.
        setVisible(false);
    }

    @Override
    public void setVisible(boolean visible) {
        mmLog.v(String.valueOf(visible));
        if(isShowTalkBackUIBoolean){
            setVisibility(VISIBLE);
            showCrlView(true);
        }else {
            showCrlView(visible);
            if(!visible){
                ScreentUtils.hideBottomUIMenu((Activity) getContext());
            }
        }
    }

    /**
     * Progress container visibility stands for the whole control set.
     */
    public boolean isCrlViewShowing(){
        return mProgressContainer.getVisibility() == VISIBLE;
    }

    @Override
    public void setVideoView(ISVideoView player) {
        mPlayer = player;
    }

    @Override
    public void onEvent(String code, String msg) {

    }

    @Override
    public void onGetPlayInfoFail(int code, String msg) {

    }

    @Override
    public void onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> clearList,String currClear) {
        // The list is stored even when null or empty, but splayInfoBean is changed only when the
        // list has entries and a player is set.
        mVideoList = clearList;
        if (null != mVideoList && !mVideoList.isEmpty() && null != mPlayer) {
            splayInfoBean = VideoInfoUtil.getVideoInfoByResolution(mVideoList, mPlayer.getResolution());
        }
    }

    @Override
    public void onError(int error, int subCode, String msg) {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onComplication() {
        // setVisible(true) arms the hide timer, so clearAction cancels it and the controls stay up
        // beneath the completion view.
        setVisible(true);
        clearAction();
        showComplateView();

    }

    @Override
    public void onProgressUpdate(long position, long duration) {
        super.onProgressUpdate(position, duration);
        refreshTextAndProgress(position, duration);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        setSecondaryProgress(percent);
    }

    @Override
    public void onPlayStateUpdate(SplayState state) {
        // States other than PLAYING and PAUSE leave the controls unchanged.
        switch (state) {
            case PLAYING:
                updateTipView();
                setDifinitionView();
                updateStartBtn(true);
                break;
            case PAUSE:
                updateTipView();
                setDifinitionView();
                updateStartBtn(false);
                break;
        }
    }

    private void updateStartBtn(boolean isStart){
        if(cb_start == null) return;
        // Unchecked means playing, so a change happens only on a mismatch; e.g. PAUSE with an
        // unchecked box checks it.
        if(isStart && cb_start.isChecked()){
            cb_start.setChecked(false);
        }else if(!isStart && !cb_start.isChecked()){
            cb_start.setChecked(true);
        }
        // Moves focus to the box and announces "暂停" whatever the state.
        cb_start.setFocusableInTouchMode(true);
        cb_start.requestFocusFromTouch();
        cb_start.requestFocus();
        cb_start.announceForAccessibility("暂停");
    }


    @Override
    public void onSwitchResolution(String newRes) {
        // Ignores switches before play info arrives or with an empty name.
        if (null == mVideoList || TextUtils.isEmpty(newRes)) {
            return;
        }
        splayInfoBean = VideoInfoUtil.getVideoInfoByResolution(mVideoList, newRes);
        initNarrBtn();
        //清晰度切换
        PlayerToast.show(getContext(), PlayerToast.getSaveTipStr(getContext(), newRes));


    }

    /**
     * 设置清晰度显示状态
     */
    private void setDifinitionView() {

    }


    /**
     * Matches clearType exactly against entries that have extras; a null or empty list gives
     * false.
     */
    private boolean isHaveClear(String clearType) {
        if (null == mVideoList) {
            return false;
        }
        if (0 == mVideoList.size()) {
            return false;
        }
        for (SplayinfoVideoViewBean b : mVideoList) {
            if (b.getExtras() != null) {
                if (b.getExtras().getClearType().equals(clearType)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isHave2k() {
        return isHaveClear("2K");
    }

    private boolean isCurrentPlaySaveFlow() {
        return null != mPlayer && mPlayer.getResolution().equals("saveflow");
    }

    @Override
    public void onRelease() {
        // Cancels any pending hide and drops the dialog, so the next showDefinitionDialog builds a
        // new one.
        clearAction();
        if (null != definitionDialog && definitionDialog.isShowing()) {
            definitionDialog.dismiss();
        }
        definitionDialog = null;
    }

    @Override
    public void onClick(View v) {
        // Taps arriving too soon after the previous one are ignored.
        if (DoubleClickUtils.isFastClick()) return;
        if (v.getId() == R.id.back) {
            finishActivity();
        } else if (v.getId() == R.id.iv_mute) {
            // Flips the mute flag, then pushes it to both the player and the icon.
            isMute = !isMute;
            updateVolumeView();
        }
    }

    /**
     * Applies isMute to whichever of the player and the icon exist.
     */
    public void updateVolumeView() {
        if (mPlayer != null) {
            mPlayer.muted(isMute);
        }

        if (ivMute != null) {
            ivMute.setImageResource(isMute ? R.drawable.ic_play_ad_voice_closed : R.drawable.ic_play_ad_voice_open);
        }
    }
    /**
     * 显示视频播放完成页
     */

    private void showComplateView() {

        // Without a current entry, no completion view is shown.
        if (splayInfoBean == null) {
            return;
        }

        // Looked up once and cached; listeners and text are reset on each completion.
        if (sample_video_pick_complete == null) {
            sample_video_pick_complete = findViewById(R.id.sample_video_pick_complete);
        }
        sample_video_pick_complete.findViewById(R.id.back).setOnClickListener(view -> finishActivity());
        tv_complate = (TextView) sample_video_pick_complete.findViewById(R.id.tv_complate);
        tv_complate.setText(R.string.back_to_home);
        // Returns to the main screen, passing "playActivity" as the flag.
        tv_complate.setOnClickListener(view -> Nav.toMainWithFLag(getContext(), "playActivity"));

        sample_video_pick_complete.setVisibility(VISIBLE);


    }

    private boolean isComplateViewShowing(){
        return sample_video_pick_complete != null && sample_video_pick_complete.getVisibility() == View.VISIBLE;
    }



    /**
     * Builds the dialog once and reuses it, refreshing its list with the current resolution on
     * each call. A picked entry switches to its clearType, and a null pick is ignored.
     */
    public void showDefinitionDialog() {
        if (null == mPlayer) {
            return;
        }
        if (null == definitionDialog) {
            definitionDialog = new VideoDefinitionDialog(getContext());
        }
        definitionDialog.initList(mVideoList, mPlayer.getResolution(), (pro, bean) -> {
            if (bean == null) return;
            String clear = bean.getExtras().getClearType();
            mPlayer.switchResolution(clear);
        });
        definitionDialog.show();
    }

    private void setTouchDelegate(final View view, final int expandTouchWidth) {
        // Posting to the parent waits for layout, since the hit rect is empty before it; the
        // parent keeps a single TouchDelegate, so this replaces any earlier one.
        final View parent = (View) view.getParent();
        parent.post(() -> {
            Rect bounds = new Rect();
            view.getHitRect(bounds);
            // With a 39 px expansion, a 100x100 px hit rect grows to 178x178 px around the same
            // centre.
            bounds.top -= expandTouchWidth;
            bounds.bottom += expandTouchWidth;
            bounds.left -= expandTouchWidth;
            bounds.right += expandTouchWidth;
            TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
            parent.setTouchDelegate(touchDelegate);
        });
    }

    private void continueAction(){
        // Removing first leaves a single pending hide, so each call restarts the full 3000 ms.
        mHandler.removeCallbacks(hideRunnable);
        mHandler.postDelayed(hideRunnable, mShowCrtTimeout);
    }

    private void clearAction(){
        mHandler.removeCallbacks(hideRunnable);
    }

    /**
     * In talkback mode setVisible(false) re-shows the controls and re-arms the timer, so the hide
     * repeats every 3000 ms without hiding anything.
     */
    private Runnable hideRunnable =  () -> setVisible(false);

    /**
     * Takes effect on the next setVisible call.
     */
    public void setShowTalkBackUIBoolean(boolean isShowTalkBackUIBoolean) {
        this.isShowTalkBackUIBoolean = isShowTalkBackUIBoolean;
    }
}
