/*
 * Live-video overlay that inflates separate portrait and landscape control bars and shows the one
 * matching the current screen orientation, with fade animations. setPlayData supplies the title,
 * host name, logo and a starting offset in seconds. onProgressUpdate adds that offset to the
 * player position and shows the result as hh:mm:ss. setVisible is the single show/hide entry
 * point; when the talk-back flag is set it keeps the controls on screen whatever it is asked. The
 * full-screen and back buttons rotate the activity, the real-film button calls a registered
 * callback, and callers can add extra views to the landscape bar.
 */
package com.pribenix.player2.live_player;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.SystemUtils;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.player.R;

import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class LiveControlPlugin extends PluginOverlay implements View.OnClickListener {

    private static final String TAG = "MediaControlPlugin";

    private Context mContext;
    private TextView mCurrentTimeTv;
    private RelativeLayout landscapeRl; //横屏
    private RelativeLayout portraitRl;  //竖屏
    private ImageView backIv; //返回键
    private ImageView businessIv; //企业logo
    private TextView filmNameTv;
    private TextView starNameTv; //没有主播就隐藏
    private TextView playRealFilmTv;
    private ImageView controlFullIv;
    private RelativeLayout rlMain; //竖屏底部
    /**
     * When true, setVisible ignores its argument and always shows the controls.
     */
    private boolean isShowTalkBackUIBoolean = false;
    private Animation mAnimShow;
    private Animation mAnimHide;
    private View mShadowTop;
    private View mShadowBottom;
    /**
     * Offset in seconds added to the player position before display; replaced on every setPlayData
     * call.
     */
    private int liveProgress;//直播进度
    private ISVideoView mPlayer;
    private boolean isMute = false;
    private RelativeLayout mLandExtra;
    private Runnable hideRunnable = () -> setVisible(false);

    public LiveControlPlugin(Context context) {
        this(context, null);
    }

    public LiveControlPlugin(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveControlPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // With attachToRoot true the layout becomes children of this plugin, and inflate returns
        // this plugin, so the lookups below search its own subtree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.new_live_video_plugin_control, LiveControlPlugin.this, true);

        mCurrentTimeTv = view.findViewById(R.id.tv_current);
        landscapeRl = view.findViewById(R.id.rl_landscape);
        mLandExtra = view.findViewById(R.id.landscape_extra);
        portraitRl = view.findViewById(R.id.rl_portrait);
        backIv = view.findViewById(R.id.back);
        businessIv = view.findViewById(R.id.iv_business_logo);
        filmNameTv = view.findViewById(R.id.tv_film_name);
        starNameTv = view.findViewById(R.id.tv_star_name);
        playRealFilmTv = view.findViewById(R.id.tv_play_real_film);
        controlFullIv = view.findViewById(R.id.iv_full_screen);
        rlMain = view.findViewById(R.id.rl_main);

        mShadowTop = view.findViewById(R.id.view_bg_top);
        // This is the same rl_main view held in rlMain, so the bottom fade animates the portrait
        // bottom bar.
        mShadowBottom = view.findViewById(R.id.rl_main);

        backIv.setOnClickListener(this);
        playRealFilmTv.setOnClickListener(this);
        controlFullIv.setOnClickListener(this);

        // Each animation is loaded once and one instance is started on several views at a time.
        mAnimShow = AnimationUtils.loadAnimation(mContext, R.anim.alpha_show);
        mAnimHide = AnimationUtils.loadAnimation(mContext, R.anim.alpha_hide);
    }

    /**
     * 显示隐藏播放控制器
     *
     * @param isShow
     */
    public void showCrlView(boolean isShow) {
        // Orientation is read at call time, so rotating while the controls are visible does not
        // swap the bars until this runs again.
        if (isShow) {
            if (isPort()) {
                portraitRl.setVisibility(VISIBLE);
                landscapeRl.setVisibility(GONE);
                portraitRl.startAnimation(mAnimShow);
            } else {
                portraitRl.setVisibility(GONE);
                landscapeRl.setVisibility(VISIBLE);
                landscapeRl.startAnimation(mAnimShow);
            }
            continueAction();
            mShadowTop.startAnimation(mAnimShow);
            mShadowBottom.startAnimation(mAnimShow);
        } else {
            // On hide both bars go GONE at once; only the two shadow views get the fade-out.
            clearAction();
            landscapeRl.setVisibility(GONE);
            portraitRl.setVisibility(GONE);
            mShadowTop.startAnimation(mAnimHide);
            mShadowBottom.startAnimation(mAnimHide);
        }
    }

    public void continueAction() {

    }

    public void clearAction() {

    }

    /**
     * 更新当前直播时间
     */
    @Override
    public void onProgressUpdate(long current, long duration) {
        super.onProgressUpdate(current, duration);
        // current is in milliseconds and integer division drops the fraction, e.g. 125_400 ms with
        // liveProgress 3600 gives 125 + 3600 = 3725 seconds.
        int  currentProgress = (int) ((current / 1_000L) + liveProgress);

        String tempTime = StringForTime(currentProgress);

        // Logs every progress tick at error level.
        LogUtils.e("onProgressUpdate", tempTime + "---->" + currentProgress);
        mCurrentTimeTv.setText(tempTime);
    }


    //将秒数转换成xx：xx：xx的格式
    private String StringForTime(int totalSeconds) {
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

        // Worked example: 3725 gives seconds 5, minutes 62 % 60 = 2, hours 1, so "01:02:05"; hours
        // are not wrapped, so 100 hours prints three digits.
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        return mFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
    }



    @Override
    public void onPluginAdded() {
        // The overlay starts hidden as soon as it is attached to the player, unless talk-back mode
        // forces it on.
        setVisible(false);
    }

    @Override
    public void setVisible(boolean isVisible) {
        // Talk-back mode forces the overlay and its bars visible even for setVisible(false).
        if (isShowTalkBackUIBoolean) {
            //始终显示控制器
            setVisibility(View.VISIBLE);
            showCrlView(true);
        } else {
            setVisibility(isVisible ? View.VISIBLE : View.GONE);
            showCrlView(isVisible);
        }

    }

    @Override
    public void setVideoView(ISVideoView videoView) {
        this.mPlayer = videoView;
    }

    @Override
    public void onPlayStateUpdate(SplayState state) {
        switch (state) {
            default:
                break;
        }
    }

    @Override
    public void onComplication() {
        // At the end of playback the controls are brought back on screen.
        setVisible(true);
        clearAction();
    }

    @Override
    public void onEvent(String eventKey, String value) {
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onError(int what, int extra, String info) {
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> sPlayInfoList, String ticketNum) {
    }

    @Override
    public void onGetPlayInfoFail(int code, String msg) {

    }

    @Override
    public void onSwitchResolution(String linkUrl) {

    }

    @Override
    public void onRelease() {
    }

    private boolean isPort() {
        //竖屏为true，横屏为false
        return Objects.requireNonNull(getContext()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 切换横竖屏
     */
    public void switchLP() {
        //整体判断逻辑为，竖向下检测竖屏状态，如果是直接开启全屏，如果是全屏，那么切换为竖屏
        if (isPort()) {
            // Asking the activity for a new orientation causes a configuration change; the visible
            // bar follows on the next showCrlView call.
            CommonUtil.getActivityContext(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            CommonUtil.getActivityContext(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any button is handled.
        if (DoubleClickUtils.isFastClick()) {
            return;
        }
        int vId = view.getId();
        if (vId == R.id.iv_full_screen) {
            switchLP();
        }
        // Back toggles orientation exactly like the full-screen button.
        if (vId == R.id.back) {
            switchLP();
        }
         if (vId == R.id.tv_play_real_film) {
             //去实拍
             if (playClick != null) {
                 playClick.onClick();
             }
        }
    }

    public void setShowTalkBackUIBoolean(boolean showTalkBackUIBoolean) {
        isShowTalkBackUIBoolean = showTalkBackUIBoolean;
    }

    public void setPlayData(int liveType, String path, String starInfo, String logoUrl, int progress) {
        // Empty values leave what was shown before, except an empty star name, which hides the star label.
        if (!TextUtils.isEmpty(path)) {
            // The path argument is shown as the film title.
            filmNameTv.setText(path);
        }
        if (!TextUtils.isEmpty(starInfo)) {
            starNameTv.setText(starInfo);
            starNameTv.setVisibility(VISIBLE);
        } else starNameTv.setVisibility(GONE);
        if (!TextUtils.isEmpty(logoUrl)) {
            ImageLoadProxy.into(mContext, logoUrl, null, businessIv);
        }
        // Stored unconditionally, so passing 0 clears an earlier offset.
        liveProgress = progress;
    }

    /**
     * 实拍按钮文案
     */
    public void setPlayButton(String text) {
        // Empty text leaves the button as it was; it does not hide it.
        if (!TextUtils.isEmpty(text)) {
            playRealFilmTv.setVisibility(VISIBLE);
            playRealFilmTv.setText(text);
        }
    }

    private IPlayClick playClick;

    public interface IPlayClick{
        void onClick();
    }

    public void setPlayButtonListener(IPlayClick callback){
        playClick=callback;
    }

    public void addExtraLeft(View view) {
        // A view that already has a parent is skipped, so the same view cannot be added twice.
        if (mLandExtra != null && view.getParent() == null) {
            // Left views get wrap width and full height with no alignment rule, so they sit at the
            // container's top-left.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mLandExtra.addView(view, layoutParams);
        }
    }

    public void addExtraRight(View view) {
        if (mLandExtra != null && view.getParent() == null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // The 20 dp right margin is converted to pixels for the current display.
            layoutParams.setMargins(0, 0, SystemUtils.dip2px(mContext, 20.0F), 0);
            mLandExtra.addView(view, layoutParams);
        }
    }

}
