/*
 * Plays films inside a FrameLayout: a TextureView draws an ISMediaPlayer, the controller's layout
 * and plugins sit above it, and every playback event goes to the controller first and then to each
 * plugin in order. A ticket play goes playVideo, requestPlayInfo, onPlayInfo, then openCurrent and
 * openMedia, then the player's onReady, prepare and onPrepared, which seeks to mLastPosition and
 * plays or holds a pending pause. mLastPosition is the one position shared by releases, retries,
 * resolution switches and saved instance state, and mPrepared decides whether calls reach the
 * decoder or are stored. The controller should be set before a play request: without it no events
 * are passed on and the saved progress reads as 0.
 */
package com.pribenix.baseplayer.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseLoginUtil;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.NetUtils;
import com.pribenix.baseplayer.bean.playbean.RemoteRenderBean;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.business.dlna.SmartRemoteMediaController;
import com.pribenix.baseplayer.business.filminfo.VideoInfoUtil;
import com.pribenix.baseplayer.player.gesture.GestureManager;
import com.pribenix.baseplayer.player.gesture.IGestureBright;
import com.pribenix.baseplayer.player.gesture.IGestureVolume;
import com.pribenix.baseplayer.player.interfaces.ISContoller;
import com.pribenix.baseplayer.player.interfaces.ISMediaPlayer;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.interfaces.SMediaPlayerListener;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.localdata.entity.CacheEntity;
import com.pribenix.localdata.utils.CacheDaoUtils;
import com.pribenix.passport.bean.FilmPlayInfoBean;
import com.pribenix.passport.core.PassportApi;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The video view: draws an ISMediaPlayer on a TextureView, inflates its controller's layout over
 * it and passes every playback event to the controller and to the plugins.
 * <p>
 * playVideo plays a ticket: the play info (one address per resolution) comes from
 * /play/getFilmPlayInfo, the controller decides whether to start, and playback starts at the
 * position saved for the user. playNormalVideo plays a plain address.
 */
public class SVideoView extends FrameLayout implements ISVideoView, SMediaPlayerListener,
        TextureView.SurfaceTextureListener, NetworkReceiver.NetworkCallback,
        PlayerAudioManager.OnAudioFocusChangeListener {

    private static final String TAG = "SVideoView";

    /** onError "what" of a play-info request that failed; "extra" is the server's code. */
    public static final int ERROR_PLAY_INFO = 500002000;

    /**
     * Bundle key onSaveInstanceState writes and onCreate reads back into mLastPosition.
     */
    private static final String KEY_POSITION = "sVideoView_position";
    /**
     * Delay in ms between runs of mProgressTask, so progress updates arrive about once a second
     * while playing.
     */
    private static final long PROGRESS_INTERVAL = 1000;

    /**
     * Added first in the constructor, so the controller layout and plugins added later draw above
     * it; applyGravity resizes it to the video's ratio.
     */
    private final TextureView mRenderView;
    /**
     * Wraps the TextureView's SurfaceTexture while it exists and is null otherwise; a player
     * opened before it exists gets it in onSurfaceTextureAvailable.
     */
    private Surface mSurface;
    /**
     * Main-looper handler that runs mProgressTask and the posted applyGravity; onDestroy clears
     * everything on it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final NetworkReceiver mNetworkReceiver;
    private final PlayerAudioManager mAudioManager;

    /**
     * May be null; every call on it is null-checked.
     */
    private ISContoller mController;
    /**
     * Kept in the order added; the same order is used when events are passed on.
     */
    private final List<PluginOverlay> mPlugins = new ArrayList<>();

    /**
     * Null while nothing is opened; set in openMedia and cleared in releasePlayer.
     */
    private ISMediaPlayer mMediaPlayer;
    /**
     * True only from onPrepared until releasePlayer; while false, start, pause, seek and
     * getCurrentPosition store their intent instead of calling the decoder.
     */
    private boolean mPrepared;
    /** A pause asked for while the player was still preparing. */
    private boolean mPausePending;
    /**
     * Last state passed to the controller and plugins through updatePlayState.
     */
    private SplayState mPlayState = SplayState.IDLE;
    /** The last state the decoder reported through onInfo. */
    private SplayState mDecoderState = SplayState.IDLE;

    /**
     * Sent with the play-info request and kept so reGetPlayInfo can repeat it.
     */
    private String mTicketNum, mSkuId, mRoomId;
    /**
     * Clear type of the address being played; replaced by defaultResolution when the play info has
     * no address for it.
     */
    private String mResolution;
    /**
     * Set only by a successful play info; null for a plain address and while a request runs.
     */
    private List<SplayinfoVideoViewBean> mPlayInfoList;
    /**
     * Set only by playNormalVideo; each play method clears the other source, so at most one of
     * this and mPlayInfoList is set.
     */
    private String mNormalUrl;
    /**
     * Disposed before a new request, a plain video or destroy, so a late answer cannot open an
     * older video.
     */
    private Disposable mPlayInfoRequest;

    /** Where playback goes on (ms) when the player is opened again. */
    private long mLastPosition;
    /**
     * Stored because each open makes a new player; onPrepared applies it again.
     */
    private boolean mMuted;
    private boolean mFillGravity;
    /**
     * Zero until onVideoSizeChanged; while either is zero applyGravity makes the picture fill the
     * view.
     */
    private int mVideoWidth, mVideoHeight;

    public SVideoView(Context context) {
        this(context, null);
    }

    public SVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRenderView = new TextureView(context);
        mRenderView.setSurfaceTextureListener(this);
        // Centre gravity keeps the picture centred when applyGravity makes it smaller or larger
        // than the view.
        addView(mRenderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
        // Registered on attach and unregistered on detach; its callbacks are onNoNetwork, onMobile
        // and onWifi.
        mNetworkReceiver = new NetworkReceiver(context, this);
        mAudioManager = new PlayerAudioManager(context, this);
    }

    //======================== controller and plugins ========================

    /**
     * Sets the controller: it gets this view, its layout is inflated over the video and it builds
     * its plugins, all before this returns.
     */
    public void setContoller(ISContoller controller) {
        mController = controller;
        // Given the view before initView, as the controller interface requires.
        controller.setVideoView(this);
        // With layout id 0 initView receives this view itself as its root.
        View root = this;
        if (controller.getLayoutId() != 0) {
            // Inflated without attaching and then added with match-parent params, so the layout
            // covers the whole video.
            root = LayoutInflater.from(getContext()).inflate(controller.getLayoutId(), this, false);
            addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        controller.initView(root);
    }

    @Override
    public void addPlugin(PluginOverlay plugin) {
        // Plugins go into the controller's container when it gives one, else into this view.
        ViewGroup container = mController != null ? mController.getPluginContainer() : null;
        if (container == null) {
            container = this;
        }
        // Hidden until updatePlugin shows it.
        plugin.setVisibility(GONE);
        container.addView(plugin, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPlugins.add(plugin);
        // Called once the plugin is in the hierarchy and in mPlugins, so it can already receive
        // events.
        plugin.onPluginAdded();
    }

    @Override
    public void updatePlugin(PluginOverlay plugin) {
        // Shows only the given plugin; passing one that is not in the list hides them all.
        for (PluginOverlay p : mPlugins) {
            p.setVisibility(p == plugin ? VISIBLE : GONE);
        }
    }

    @Override
    public void initGestureManager(GestureManager.IGestureListener listener, IGestureVolume volume, IGestureBright bright) {
        GestureManager gestureManager = new GestureManager(getContext(), listener);
        gestureManager.setGestureVolume(volume);
        gestureManager.setGestureBright(bright);
        // The volume and brightness handlers are set before initData runs.
        gestureManager.initData();
    }

    //======================== play requests ========================

    /**
     * Plays a ticket. A null or unknown resolution picks the default one: saveflow on a mobile
     * network when the film has it, the first address otherwise.
     */
    public void playVideo(String ticketNum, String skuId, String roomId, String resolution) {
        // Releasing stores the current position in mLastPosition, so replaying the same ticket
        // goes on from there.
        releaseMediaPlayer();
        // A position restored by onCreate or kept for the same ticket goes on; another video's
        // does not.
        if (mNormalUrl != null || (mTicketNum != null && !mTicketNum.equals(ticketNum))) {
            mLastPosition = 0;
        }
        mTicketNum = ticketNum;
        mSkuId = skuId;
        mRoomId = roomId;
        mResolution = resolution;
        // Both sources cleared so retry or start during the request finds nothing to reopen and
        // fetches again.
        mPlayInfoList = null;
        mNormalUrl = null;
        updatePlayState(SplayState.IDLE);
        if (mController != null) {
            mController.onPlayVideo();
        }
        // Any earlier request is disposed inside requestPlayInfo.
        requestPlayInfo();
    }

    /**
     * Plays a plain address (trailers, ads), from the position saved for it.
     */
    public void playNormalVideo(String url) {
        releaseMediaPlayer();
        // Stops a pending play-info answer from opening a ticket over this address.
        if (mPlayInfoRequest != null) {
            mPlayInfoRequest.dispose();
        }
        // With no ticket, reGetPlayInfo reopens this address instead of fetching play info.
        mTicketNum = null;
        mResolution = null;
        mPlayInfoList = null;
        mNormalUrl = url;
        updatePlayState(SplayState.IDLE);
        if (mController != null) {
            mController.onPlayVideo();
        }
        // Overwrites the position releaseMediaPlayer stored, so a plain video starts at its own
        // saved progress.
        mLastPosition = getLocalProgress(url);
        openMedia(url, null, null);
    }

    private void requestPlayInfo() {
        if (mPlayInfoRequest != null) {
            mPlayInfoRequest.dispose();
        }
        // roomId falls back to "0" when empty; skuId is sent only when present.
        GetParamsUtill params = new GetParamsUtill()
                .add("ticketNo", mTicketNum)
                .add("roomId", TextUtils.isEmpty(mRoomId) ? "0" : mRoomId);
        if (!TextUtils.isEmpty(mSkuId)) {
            params.add("skuId", mSkuId);
        }
        // Network work runs on the IO scheduler and the answer on the main thread, where the views
        // and player are touched; a thrown error becomes code -1 with its message.
        mPlayInfoRequest = ArmsUtils.obtainAppComponentFromContext(getContext())
                .repositoryManager()
                .obtainRetrofitService(PassportApi.class)
                .getFilmInfos(params.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPlayInfo, t -> onPlayInfoFail(-1, t.getMessage()));
    }

    private void onPlayInfo(BaseDataBean<FilmPlayInfoBean> dataBean) {
        // An unsuccessful answer, missing data or an empty address list all count as failure with
        // the server's code.
        if (!dataBean.success() || dataBean.data == null
                || dataBean.data.filmInfos == null || dataBean.data.filmInfos.isEmpty()) {
            onPlayInfoFail(dataBean.code, dataBean.msg);
            return;
        }
        mPlayInfoList = dataBean.data.filmInfos;
        // A null, empty or unlisted resolution is replaced, so openCurrent normally finds an
        // address.
        if (VideoInfoUtil.getVideoInfoByResolution(mPlayInfoList, mResolution) == null) {
            mResolution = defaultResolution(mPlayInfoList);
        }
        keepLocalProgress(mTicketNum);
        // The larger position wins: with 30000 ms kept by a retry and 20 s saved, 20000 loses and
        // playback resumes at 30000.
        mLastPosition = Math.max(mLastPosition, getLocalProgress(mTicketNum));
        for (PluginOverlay p : mPlugins) {
            p.onGetPlayInfoSuccess(mPlayInfoList, mTicketNum);
        }
        // Without a controller playback opens at once; false leaves mMediaPlayer null, so a later
        // start() opens through reopen().
        if (mController == null || mController.onGetPlayInfoSuccess(mPlayInfoList, mTicketNum)) {
            openCurrent();
        }
    }

    private void onPlayInfoFail(int code, String msg) {
        LogUtils.i(TAG, "play info failed: " + code + " " + msg);
        if (mController != null) {
            mController.onGetPlayInfoFail(code, msg);
        }
        for (PluginOverlay p : mPlugins) {
            p.onGetPlayInfoFail(code, msg);
            // Plugins also get onError with ERROR_PLAY_INFO as what and the server code as extra;
            // the controller only gets onGetPlayInfoFail.
            p.onError(ERROR_PLAY_INFO, code, msg);
        }
    }

    private String defaultResolution(List<SplayinfoVideoViewBean> list) {
        // Example: on a mobile network with a saveflow address, saveflow is chosen; on Wi-Fi, or
        // without one, the first address's clear type is used.
        if (!NetUtils.isWifi(getContext())
                && VideoInfoUtil.getVideoInfoByResolution(list, VideoInfoUtil.SAVE_FLOW) != null) {
            return VideoInfoUtil.SAVE_FLOW;
        }
        // The list is non-empty here because onPlayInfo rejects an empty one.
        return list.get(0).getExtras() == null ? null : list.get(0).getExtras().getClearType();
    }

    /**
     * The position saved for this user and video, in milliseconds; 0 without a user.
     */
    private long getLocalProgress(String key) {
        if (mController == null || TextUtils.isEmpty(key) || !BaseLoginUtil.haveUser()) {
            return 0;
        }
        // Seconds become milliseconds in long arithmetic: 95 gives 95000.
        return mController.onGetLocalProgress(key) * 1000L;
    }

    /**
     * Makes the user's local progress record of the ticket on its first play; the progress the
     * reports learn is kept there.
     */
    private void keepLocalProgress(String ticketNum) {
        if (TextUtils.isEmpty(ticketNum) || !BaseLoginUtil.haveUser()) {
            return;
        }
        CacheDaoUtils dao = new CacheDaoUtils(getContext());
        long userId = Long.parseLong(BaseLoginUtil.getUserId());
        // Inserted with progress 0 only when absent, so an existing record keeps its progress.
        if (dao.queryEntityByQueryBuilderUnique(userId, ticketNum) == null) {
            dao.insertCacheEntityItemEntity(new CacheEntity(null, userId, ticketNum, 0, null));
        }
    }

    /** Opens the address of the current resolution. */
    private void openCurrent() {
        SplayinfoVideoViewBean bean = VideoInfoUtil.getVideoInfoByResolution(mPlayInfoList, mResolution);
        // Without a matching address nothing opens and the state stays IDLE.
        if (bean != null) {
            openMedia(bean.getUrl(), bean.getKdm(), bean.getHdKeys());
        }
    }

    /**
     * Opens an address in a new player; playback starts at mLastPosition once it is prepared.
     */
    private void openMedia(String url, String kdm, String hdKeys) {
        // Ends the previous player first, which also stores its position in mLastPosition.
        releasePlayer();
        updatePlayState(SplayState.IDLE);
        SMediaPlayer player = new SMediaPlayer();
        // Options are set before setData so they apply when the address opens.
        player.setMediaOptions(new MediaOptions());
        player.setSMediaPlayerListener(this);
        // Before the TextureView is ready there is no surface; it is attached later in
        // onSurfaceTextureAvailable.
        if (mSurface != null) {
            player.setSurface(mSurface);
        }
        // Assigned before setData, so a pause or seek arriving before onPrepared is stored through
        // mPausePending or mLastPosition.
        mMediaPlayer = player;
        // An empty kdm means a plain address; otherwise the key message, keys and device id go to
        // the decoder.
        if (TextUtils.isEmpty(kdm)) {
            player.setData(url);
        } else {
            player.setData(url, BaseSystemUtils.getDeviceId(getContext()), hdKeys, kdm, getContext());
        }
    }

    /** Opens the current address again at mLastPosition. */
    private void reopen() {
        // The play-info list wins; with neither source nothing opens.
        if (mPlayInfoList != null) {
            openCurrent();
        } else if (mNormalUrl != null) {
            openMedia(mNormalUrl, null, null);
        }
    }

    //======================== playback control ========================

    /**
     * Resumes playback (state PLAYING). The first start after opening comes by itself once the
     * player is prepared; its states (BUFFERING, RENDERING_START...) come from the decoder.
     */
    @Override
    public void start() {
        if (mMediaPlayer == null) {
            // Held before opening (the 4G tip) or released: open now.
            reopen();
            return;
        }
        // Preparing: a pending pause is cancelled and onPrepared starts playback itself.
        if (!mPrepared) {
            mPausePending = false;
            return;
        }
        play();
        updatePlayState(SplayState.PLAYING);
    }

    private void play() {
        mMediaPlayer.start();
        // Audio focus is asked for on every start.
        mAudioManager.requestFocus();
        // Removing before posting keeps a single progress loop running.
        mHandler.removeCallbacks(mProgressTask);
        mHandler.post(mProgressTask);
    }

    @Override
    public void start(boolean fromCurrent) {
        if (!fromCurrent) {
            // Before preparation this stores 0 in mLastPosition; once prepared it seeks the
            // decoder.
            seek(0, 0, 0);
        }
        start();
    }

    @Override
    public void pause() {
        if (mMediaPlayer == null) {
            return;
        }
        if (!mPrepared) {
            // Remembered so onPrepared reports PAUSE instead of playing.
            mPausePending = true;
            return;
        }
        mMediaPlayer.pause();
        // Stopping the loop leaves mLastPosition at the paused position.
        mHandler.removeCallbacks(mProgressTask);
        updatePlayState(SplayState.PAUSE);
    }

    @Override
    public boolean isPlaying() {
        // Reports false until prepared, whatever the decoder says.
        return mMediaPlayer != null && mPrepared && mMediaPlayer.isPlayding();
    }

    @Override
    public void muted(boolean isMute) {
        // Stored even without a player, for the next one.
        mMuted = isMute;
        if (mMediaPlayer != null) {
            mMediaPlayer.muted(isMute);
        }
    }

    @Override
    public void retry() {
        // Taken before anything is released, so the reopen continues where playback stood.
        mLastPosition = getCurrentPosition();
        // No address yet (the play info failed or is pending) means fetching again; otherwise the
        // current address is reopened.
        if (mPlayInfoList == null && mNormalUrl == null) {
            reGetPlayInfo();
        } else {
            reopen();
        }
    }

    @Override
    public void reGetPlayInfo() {
        // No ticket means a plain address, which is reopened.
        if (mTicketNum == null) {
            reopen();
            return;
        }
        mLastPosition = getCurrentPosition();
        // mNormalUrl is null whenever mTicketNum is set, so playVideo keeps this position for the
        // same ticket.
        playVideo(mTicketNum, mSkuId, mRoomId, mResolution);
    }

    @Override
    public void switchResolution(String resolution) {
        // Ignored when empty, already playing, or not in the list, which includes having no list
        // yet.
        if (TextUtils.isEmpty(resolution) || resolution.equals(mResolution)
                || VideoInfoUtil.getVideoInfoByResolution(mPlayInfoList, resolution) == null) {
            return;
        }
        // The new address opens in a new player and onPrepared seeks to this position.
        mLastPosition = getCurrentPosition();
        mResolution = resolution;
        if (mController != null) {
            mController.onSwitchResolution(resolution);
        }
        for (PluginOverlay p : mPlugins) {
            p.onSwitchResolution(resolution);
        }
        openCurrent();
    }

    @Override
    public void seek(long msec, long offset, int status) {
        // Example: seek(60000, ...) while preparing stores 60000 and onPrepared seeks there.
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.seekTo(msec, offset, status);
        } else {
            mLastPosition = msec;
        }
    }

    /**
     * Stops and frees the player; the position is kept for a later start() or retry().
     */
    public void releaseMediaPlayer() {
        // With nothing open, plugins are not told of a release.
        if (mMediaPlayer == null) {
            return;
        }
        releasePlayer();
        // Set without updatePlayState; plugins learn of it through onRelease, the controller not
        // at all.
        mPlayState = SplayState.IDLE;
        for (PluginOverlay p : mPlugins) {
            p.onRelease();
        }
    }

    private void releasePlayer() {
        // Stops the progress loop even when no player is open.
        mHandler.removeCallbacks(mProgressTask);
        if (mMediaPlayer == null) {
            return;
        }
        // Read while mPrepared is still true, so a prepared decoder's position is saved; an
        // unprepared player leaves the stored one.
        mLastPosition = getCurrentPosition();
        ISMediaPlayer player = mMediaPlayer;
        // The field is cleared and the listener removed before stop and release, so callbacks they
        // cause no longer reach this view.
        mMediaPlayer = null;
        mPrepared = false;
        mPausePending = false;
        mDecoderState = SplayState.IDLE;
        player.setSMediaPlayerListener(null);
        player.stop();
        player.release();
        mAudioManager.abandonFocus();
    }

    //======================== state ========================

    @Override
    public String getResolution() {
        // Empty string instead of null, unlike getCurrentResoulution.
        return mResolution == null ? "" : mResolution;
    }

    /**
     * The resolution played, or null before the play info arrived.
     */
    public String getCurrentResoulution() {
        return mResolution;
    }

    @Override
    public long getCurrentPosition() {
        // Live decoder position once prepared, otherwise the stored position.
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getCurrentPosition() : mLastPosition;
    }

    @Override
    public SplayState getPlayState() {
        return mPlayState;
    }

    @Override
    public ISMediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    @Override
    public long getNetSpeed() {
        // 0 without a player; the player itself may report -1.
        return mMediaPlayer != null ? mMediaPlayer.getNetSpeed() : 0;
    }

    @Override
    public long getBitRate() {
        return mMediaPlayer != null ? mMediaPlayer.getBitRate() : 0;
    }

    @Override
    public List<RemoteRenderBean.RenderBean> getAvailableDlnaDevices() {
        return SmartRemoteMediaController.getInstance().getAvailableDevices();
    }

    /**
     * No cast help page is known in this build.
     */
    @Override
    public String getCastHelpLinkUrl() {
        return "";
    }

    /**
     * The controller hears first, then each plugin in order.
     */
    private void updatePlayState(SplayState state) {
        mPlayState = state;
        if (mController != null) {
            mController.onPlayStateUpdate(state);
        }
        for (PluginOverlay p : mPlugins) {
            p.onPlayStateUpdate(state);
        }
    }

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            // The loop ends by itself once the player is gone or not prepared.
            if (mMediaPlayer == null || !mPrepared) {
                return;
            }
            long position = mMediaPlayer.getCurrentPosition();
            long duration = mMediaPlayer.getDuration();
            // Keeps the stored position current for a later release, save or retry.
            mLastPosition = position;
            if (mController != null) {
                mController.onProgressUpdate(position, duration);
            }
            for (PluginOverlay p : mPlugins) {
                p.onProgressUpdate(position, duration);
            }
            // Reschedules itself until pause, release, error or completion removes it.
            mHandler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    //======================== picture ========================

    @Override
    public void setNormalGravity() {
        mFillGravity = false;
        applyGravity();
    }

    @Override
    public void setFillGravity() {
        mFillGravity = true;
        applyGravity();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Deferred so the render view's layout params change after the current layout pass.
        post(this::applyGravity);
    }

    /**
     * Sizes the picture to the view: whole and centred (normal), or covering the view and cropped
     * (fill), always keeping the video's ratio.
     */
    private void applyGravity() {
        int width = getWidth();
        int height = getHeight();
        LayoutParams lp = (LayoutParams) mRenderView.getLayoutParams();
        // Falls back to filling the view until both the view and the video have a size.
        if (width == 0 || height == 0 || mVideoWidth == 0 || mVideoHeight == 0) {
            lp.width = LayoutParams.MATCH_PARENT;
            lp.height = LayoutParams.MATCH_PARENT;
        } else {
            float scaleX = (float) width / mVideoWidth;
            float scaleY = (float) height / mVideoHeight;
            // Example: view 1080x1920, video 1920x1080; normal uses 0.5625 giving 1080x608, fill
            // uses 1.778 giving 3413x1920, centred and cropped by the view.
            float scale = mFillGravity ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
            lp.width = Math.round(mVideoWidth * scale);
            lp.height = Math.round(mVideoHeight * scale);
        }
        mRenderView.setLayoutParams(lp);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // A player already open receives the new surface at once.
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player lets go of the surface before it is released.
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // True lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    //======================== player callbacks ========================

    @Override
    public void onReady(ISMediaPlayer mp) {
        // Preparation begins once the address is set; onPrepared follows.
        mp.prepare();
    }

    @Override
    public void onPrepared(ISMediaPlayer mp) {
        // Set first so the seek below and later calls reach the decoder.
        mPrepared = true;
        if (mMuted) {
            mp.muted(true);
        }
        // Position 0 leaves playback at the start.
        if (mLastPosition > 0) {
            mp.seekTo(mLastPosition, 0, 0);
        }
        for (PluginOverlay p : mPlugins) {
            p.onPrepared();
        }
        // A pause asked for during preparation wins over starting.
        if (mPausePending) {
            mPausePending = false;
            updatePlayState(SplayState.PAUSE);
            return;
        }
        // No PLAYING state here; the decoder's states arrive through onInfo.
        play();
    }

    @Override
    public void onBufferingUpdate(ISMediaPlayer mp, int percent) {
        for (PluginOverlay p : mPlugins) {
            p.onBufferingUpdate(percent);
        }
    }

    @Override
    public boolean onInfo(ISMediaPlayer mp, int what, int extra, SplayState state) {
        // The decoder passes its last state with every info; only a change is a new state.
        if (state != mDecoderState) {
            mDecoderState = state;
            updatePlayState(state);
        }
        // Every info counts as handled.
        return true;
    }

    @Override
    public boolean onError(ISMediaPlayer mp, int what, int extra, Object info) {
        LogUtils.i(TAG, "play error: " + what + " / " + extra);
        // The player is kept; retry() reads its position and reopens.
        mHandler.removeCallbacks(mProgressTask);
        if (mController != null) {
            mController.onPlayErro(what, extra);
        }
        for (PluginOverlay p : mPlugins) {
            p.onError(what, extra, null);
        }
        return true;
    }

    @Override
    public boolean onReport(ISMediaPlayer mp, int code, int reportId, Object info) {
        LogUtils.d(TAG, "report " + reportId + ": " + code);
        // False: reports are only logged here.
        return false;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        mVideoWidth = width;
        mVideoHeight = height;
        // Resizes the picture as soon as the video size is known.
        applyGravity();
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        mHandler.removeCallbacks(mProgressTask);
        // Cleared so the stored position no longer points at the end of the video.
        mLastPosition = 0;
        if (mController != null) {
            mController.onComplication();
        }
        for (PluginOverlay p : mPlugins) {
            p.onComplication();
        }
    }

    //======================== network and audio focus ========================

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Network changes are heard only while attached.
        mNetworkReceiver.registerNetWorkReceiver();
    }

    @Override
    protected void onDetachedFromWindow() {
        mNetworkReceiver.unregisterNetWorkReceiver();
        super.onDetachedFromWindow();
    }

    @Override
    public void onNoNetwork() {
        if (mController != null) {
            mController.onNoNetwork();
        }
    }

    @Override
    public void onMobile() {
        if (mController != null) {
            mController.onMobile();
        }
    }

    @Override
    public void onWifi() {
        if (mController != null) {
            mController.onWifi();
        }
    }

    /**
     * Regaining focus resumes nothing by itself.
     */
    @Override
    public void onFocusGain() {
    }

    /** Another app took the sound for good: pause. */
    @Override
    public void onFocusLoss() {
        pause();
    }

    //======================== screen lifecycle ========================

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Must run before playVideo; playVideo keeps this position because mTicketNum is still
            // null.
            mLastPosition = savedInstanceState.getLong(KEY_POSITION, 0);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        // Live position when prepared, else the stored one.
        outState.putLong(KEY_POSITION, getCurrentPosition());
    }

    /**
     * The screen closes: the controller makes its last report, then the player and the play-info
     * request end.
     */
    public void onDestroy() {
        if (mController != null) {
            // The controller goes first, while the player still exists, so its last report can
            // read the position.
            mController.release();
        }
        releaseMediaPlayer();
        if (mPlayInfoRequest != null) {
            mPlayInfoRequest.dispose();
        }
        mNetworkReceiver.unregisterNetWorkReceiver();
        // Also drops the progress loop and any posted applyGravity.
        mHandler.removeCallbacksAndMessages(null);
    }
}
