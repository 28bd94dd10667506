// Stand-in for GSYVideoPlayer (not served): a player view that inflates the subclass layout, finds its controls by id name ("start", "thumb", "surface_container", "loading", "layout_top", "layout_bottom", "fullscreen", "lock_screen", "back", "current", "total", "progress", "bottom_progressbar") and keeps the play state through GSYVideoManager; it renders nothing.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import java.io.File;
import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements View.OnClickListener, GSYMediaPlayerListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final int FULLSCREEN_ID = View.generateViewId();
    private static final int SMALL_ID = View.generateViewId();
    private static final long DISMISS_CONTROL_TIME = 2500;

    protected Context mContext;
    protected int mCurrentState = -1;
    protected int mPlayPosition = -22;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle;
    protected boolean mCache;
    protected File mCachePath;
    protected Map<String, String> mMapHeadData;
    protected long mSeekOnStart = -1;
    protected long mSaveChangeViewTIme = 0;
    protected boolean mIfCurrentIsFullscreen = false;
    protected boolean mNeedLockFull = false;
    protected boolean mShowFullAnimation = true;
    protected boolean mIsTouchWiget = true;
    protected boolean localNeedMute = false;
    protected Bitmap mFullPauseBitmap;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYRenderView mTextureView = new GSYRenderView();

    protected View mStartButton;
    protected RelativeLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected ViewGroup mTextureViewContainer;
    protected View mLoadingProgressBar;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ImageView mFullscreenButton;
    protected View mLockScreen;
    protected View mBackButton;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ProgressBar mProgressBar;
    protected ProgressBar mBottomProgressBar;

    private GestureDetector gestureDetector;
    private final Runnable dismissControlTask = this::hideAllWidget;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected abstract void resolveUIState(int state);

    protected abstract void hideAllWidget();

    protected void init(Context context) {
        mContext = context;
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            addDefaultViews(context);
        } else {
            View.inflate(context, layoutId, this);
            mStartButton = findByName("start");
            mThumbImageViewLayout = findByName("thumb");
            mTextureViewContainer = findByName("surface_container");
            mLoadingProgressBar = findByName("loading");
            mTopContainer = findByName("layout_top");
            mBottomContainer = findByName("layout_bottom");
            mFullscreenButton = findByName("fullscreen");
            mLockScreen = findByName("lock_screen");
            mBackButton = findByName("back");
            mCurrentTimeTextView = findByName("current");
            mTotalTimeTextView = findByName("total");
            mProgressBar = findByName("progress");
            mBottomProgressBar = findByName("bottom_progressbar");
        }
        if (mStartButton != null) {
            mStartButton.setOnClickListener(this);
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(this);
        }
        if (mBackButton != null) {
            mBackButton.setOnClickListener(this);
        }
        gestureDetector = new GestureDetector(context.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                touchSingleTapUp(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mIsTouchWiget && e1 != null) {
                    touchSurfaceMove(e2.getX() - e1.getX(), e2.getY() - e1.getY(), e2.getY());
                }
                return true;
            }
        });
        View touchTarget = mTextureViewContainer != null ? mTextureViewContainer : this;
        touchTarget.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }

    /** Without a layout: a surface, a cover, a loading spinner and a centred start button. */
    private void addDefaultViews(Context context) {
        FrameLayout surface = new FrameLayout(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTextureViewContainer = surface;
        mThumbImageViewLayout = new RelativeLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ProgressBar loading = new ProgressBar(context);
        loading.setVisibility(INVISIBLE);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mLoadingProgressBar = loading;
        ImageView start = new ImageView(context);
        start.setImageResource(android.R.drawable.ic_media_play);
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mStartButton = start;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findByName(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    // ---- setup ----

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        if (isCurrentMediaListener() && isInPlaying()) {
            return false;
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mMapHeadData = mapHeadData;
        return setUp(url, cacheWithPlay, cachePath, title);
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null) {
            mThumbImageView = view;
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public Context getActivityContext() {
        Activity activity = CommonUtil.getActivityContext(getContext());
        return activity != null ? activity : getContext();
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public GSYTextureView getTextureView() {
        return (GSYTextureView) mTextureView.getShowView();
    }

    public int getSmallId() {
        return SMALL_ID;
    }

    protected boolean isCurrentMediaListener() {
        return getGSYVideoManager().listener() == this;
    }

    public boolean isInPlaying() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    public int getCurrentPositionWhenPlaying() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            return (int) getGSYVideoManager().getCurrentPosition();
        }
        return 0;
    }

    protected boolean getNetWorkState() {
        return NetworkUtils.isWifiConnected(getContext());
    }

    // ---- state ----

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_ERROR || state == CURRENT_STATE_AUTO_COMPLETE) {
            cancelDismissControlViewTimer();
        }
        resolveUIState(state);
    }

    protected void addTextureView() {
        if (mTextureViewContainer != null) {
            mTextureView.addView(mTextureViewContainer);
        }
    }

    protected void removeVideo(ViewGroup vp, int id) {
        View old = vp.findViewById(id);
        if (old != null && old.getParent() instanceof ViewGroup) {
            ((ViewGroup) old.getParent()).removeView(old);
        }
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        GSYVideoManager manager = getGSYVideoManager();
        GSYMediaPlayerListener current = manager.listener();
        if (current != null && current != this) {
            current.onCompletion();
        }
        manager.setListener(this);
        addTextureView();
        setStateAndUi(CURRENT_STATE_PREPAREING);
        // Only the URL goes to prepare here; the library also passes headers, looping, speed and
        // the cache settings, so mMapHeadData, mCache and mCachePath have no effect on playback in
        // this stub.
        manager.prepare(mUrl);
    }

    /**
     * The library shows a dialog asking to confirm playing off Wi-Fi; here playback starts at
     * once.
     */
    protected void showWifiDialog() {
        startPlayLogic();
    }

    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR || mCurrentState == -1) {
            if (!getNetWorkState()) {
                showWifiDialog();
                return;
            }
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            clickPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic();
        }
    }

    protected void startButtonLogic() {
        if (mVideoAllCallBack != null && mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
            mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
        }
        onClickStart();
        prepareVideo();
    }

    /** A start by the user (not by startPlayLogic). */
    protected void onClickStart() {
    }

    protected void clickPause() {
        long position = getCurrentPositionWhenPlaying();
        getGSYVideoManager().pause();
        setStateAndUi(CURRENT_STATE_PAUSE);
        onPause(position);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
        }
    }

    /** Called with the position when playback is paused. */
    protected void onPause(long pauseProgress) {
    }

    public void seekTo(long position) {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            getGSYVideoManager().seekTo(position);
        } else {
            mSeekOnStart = position;
        }
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        getGSYVideoManager().start();
        if (mSeekOnStart > 0) {
            getGSYVideoManager().seekTo(mSeekOnStart);
            mSeekOnStart = -1;
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING && isCurrentMediaListener()) {
            long position = getCurrentPositionWhenPlaying();
            getGSYVideoManager().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
            onPause(position);
        }
    }

    @Override
    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE && isCurrentMediaListener()) {
            getGSYVideoManager().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mSaveChangeViewTIme = 0;
        mTextureView.removeView();
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        mSaveChangeViewTIme = 0;
        mTextureView.removeView();
        if (!mIfCurrentIsFullscreen && isCurrentMediaListener()) {
            getGSYVideoManager().setListener(null);
            getGSYVideoManager().setLastListener(null);
        }
    }

    @Override
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (isCurrentMediaListener()) {
            getGSYVideoManager().releaseMediaPlayer();
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this, what, extra);
        }
    }

    // ---- touch ----

    protected void touchSingleTapUp(MotionEvent e) {
    }

    protected void touchDoubleUp() {
        clickStartIcon();
    }

    /** A horizontal drag seeks through the video, in proportion to the view width. */
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        // Vertical drags are ignored here; the library uses them to change volume and brightness.
        long duration = getGSYVideoManager().getDuration();
        if (duration > 0 && getWidth() > 0) {
            long target = getCurrentPositionWhenPlaying() + (long) (deltaX / getWidth() * duration);
            seekTo(Math.max(0, Math.min(duration, target)));
        }
    }

    protected void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        postDelayed(dismissControlTask, DISMISS_CONTROL_TIME);
    }

    protected void cancelDismissControlViewTimer() {
        removeCallbacks(dismissControlTask);
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mFullscreenButton) {
            if (mIfCurrentIsFullscreen) {
                onBackFullscreen();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        } else if (v == mBackButton && mIfCurrentIsFullscreen) {
            onBackFullscreen();
        }
    }

    // ---- full screen: a copy of this player over the activity content ----

    /** Told when this player enters (true) or leaves (false) full screen. */
    protected void screenSwitchLisener(boolean isFullscreen) {
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mMapHeadData = from.mMapHeadData;
        to.mPlayPosition = from.mPlayPosition;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mShowFullAnimation = from.mShowFullAnimation;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.localNeedMute = from.localNeedMute;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mCurrentState = from.mCurrentState;
        to.mSaveChangeViewTIme = from.mSaveChangeViewTIme;
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activityContext = CommonUtil.getActivityContext(context);
        if (activityContext == null) {
            return null;
        }
        ViewGroup content = activityContext.findViewById(android.R.id.content);
        removeVideo(content, FULLSCREEN_ID);
        CommonUtil.hideSupportActionBar(activityContext, actionBar, statusBar);
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activityContext, true);
        } catch (ReflectiveOperationException e) {
            CommonUtil.showSupportActionBar(activityContext, actionBar, statusBar);
            return null;
        }
        full.setId(FULLSCREEN_ID);
        content.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cloneParams(this, full);
        full.mIfCurrentIsFullscreen = true;
        mSaveChangeViewTIme = System.currentTimeMillis();
        if (isCurrentMediaListener()) {
            getGSYVideoManager().setLastListener(this);
            getGSYVideoManager().setListener(full);
            full.addTextureView();
        }
        full.setStateAndUi(mCurrentState);
        full.screenSwitchLisener(true);
        return full;
    }

    /** Leaves full screen: the player that opened it takes over again. */
    public void onBackFullscreen() {
        if (!mIfCurrentIsFullscreen) {
            return;
        }
        Context activityContext = getActivityContext();
        GSYVideoManager manager = getGSYVideoManager();
        GSYMediaPlayerListener last = manager.lastListener();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        CommonUtil.showSupportActionBar(activityContext, true, true);
        if (last instanceof GSYBaseVideoPlayer) {
            GSYBaseVideoPlayer normal = (GSYBaseVideoPlayer) last;
            normal.mCurrentState = mCurrentState;
            normal.mSaveChangeViewTIme = System.currentTimeMillis();
            if (manager.listener() == this) {
                manager.setListener(normal);
                manager.setLastListener(null);
                normal.addTextureView();
            }
            normal.setStateAndUi(mCurrentState);
            normal.screenSwitchLisener(false);
        }
    }
}
