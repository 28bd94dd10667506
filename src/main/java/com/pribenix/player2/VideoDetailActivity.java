/*
 * Shows a full-screen, screenshot-protected player for a ticket, taking its arguments from intent
 * extras or from a URI query that is first copied into the extras. The arguments land in static
 * fields that playVideo hands to SVideoView, which uses an SDefaultController. Progress from
 * remote (cast) playback is written to the local cache and sent as a normal report through
 * ProgressReportUtil. handleUriData must run before initArgs, and initArgs before initView.
 * EventBus registration in initData and listener registration in playVideo are undone in
 * onDestroy.
 */
package com.pribenix.player2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.BaseLoginUtil;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.LogUtils;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.bean.report.StreamReportBean;
import com.pribenix.baseplayer.business.dlna.SmartRemoteMediaController;
import com.pribenix.baseplayer.player.SVideoView;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.localdata.utils.CacheDaoUtils;
import com.pribenix.player.R;
import com.pribenix.player2.dot_enc_video.SDefaultController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this ARouter path so other modules can open the screen by path.
 */
@Route(path = "/player/VideoDetailActivity")
public class VideoDetailActivity extends BaseActivity  implements SmartRemoteMediaController.OnRemotePlayPostionListener, SmartRemoteMediaController.OnRemotePlayStatusListener {
    //投屏播放session
    private String sessionId;
    private String TAG="VideoDetailActivity";
    private boolean isShowTalkBackUIBoolean=false;
    private long startTime;
    /**
     * 投屏用到的所有参数
     */
    public static String ticketNum,skuId,roomId,filmName,moduleType;

    /**
     * Becomes true when onPause stops a video that was playing; this class never sets it back to
     * false.
     */
    private boolean isAutoPause;

    /**
     * Null on a first start; after the activity is recreated, it holds the resolution saved in
     * onSaveInstanceState and is passed to playVideo.
     */
    private String currentResolution;
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // The new ticket's arguments replace the old ones and playback restarts with them.
            setIntent(intent);
            // Must come before initArgs, which reads the extras this step adds from the URI query.
            handleUriData(intent);
            initArgs();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * 解析uri中的参数放入intent
     */
    private void handleUriData(Intent intent) {
        // Every value is put as a String extra, overwriting any extra with the same key.
        Uri uri = intent.getData();
        if (uri != null) {
            String query =uri.getQuery();
            if (TextUtils.isEmpty(query)) {
                return;
            }
            if(query.startsWith("stringUrl")){
                // substring(10) drops the "stringUrl=" prefix and keeps everything after it,
                // including any & characters.
                intent.putExtra("stringUrl",query.substring(10));
            }else{
                String parts[] = query.split("&");
                for (String part : parts) {
                    int pairSep = part.indexOf("=");
                    // Only pairs with a non-empty key and value are kept: "a=1&b=&=c" gives just
                    // a=1.
                    if (pairSep > 0 && pairSep < part.length() - 1) {
                        intent.putExtra(part.substring(0, pairSep), part.substring(pairSep + 1));
                    }
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            startTime=System.currentTimeMillis();
            CommonUtil.hideSupportActionBar(this, true, true);
            CommonUtil.hideNavKey(this);
            // Keeps the video out of screenshots and non-secure displays until onDestroy clears
            // the flag.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
            // The layout is set here because getLayoutId returns 0.
            setContentView(R.layout.activity_video_dot_play);
            handleUriData(getIntent());
            // Restored before initArgs so the saved sessionId is kept instead of a new one being
            // generated.
            if(savedInstanceState!=null){
                //恢复销毁状态
                currentResolution=savedInstanceState.getString("resolution");
                sessionId=savedInstanceState.getString("sessionId");
                LogUtils.i(TAG,"savedInstanceState!=null "+currentResolution+","+sessionId);
            }
            initArgs();
            initView();
            // sVideoView is still null if initView failed, so the saved state is then not passed
            // on.
            if(sVideoView!=null){
                sVideoView.onCreate(savedInstanceState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // After onDestroy sVideoView is null; the exception this throws is caught below.
            if (sVideoView.isPlaying()) {
                sVideoView.pause();
                isAutoPause=true;
            } else {
                // A player still preparing keeps this pause and does not start once it is ready.
                sVideoView.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Code 117 closes the screen; code 14001 starts playback again through initView with the
        // current arguments.
        if (event.code==117) {
            finish();
        }else if (event.code==14001) {
            initView();
        }
    }
    /**
     * Looked up once in initView and set to null in onDestroy.
     */
    SVideoView sVideoView;
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        try {
            if(sVideoView!=null) {
                if(sVideoView.getCurrentResoulution()!=null){
                    savedInstanceState.putString("resolution", sVideoView.getCurrentResoulution());
                }
                sVideoView.onSaveInstanceState(savedInstanceState);
            }
            // Saved so a recreated activity keeps the same session id.
            savedInstanceState.putString("sessionId", sessionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private SDefaultController mSDefaultController;
    private void initArgs() {
        // Generated once from the user id and device id; a new intent keeps the existing session.
        if(TextUtils.isEmpty(sessionId)){
            sessionId=StreamReportBean.geneSessionId(BaseLoginUtil.getUserId(), BaseSystemUtils.getDeviceId(getApplicationContext()));
        }
        // Each field changes only when its extra is present, so a missing extra leaves the value
        // from the previous ticket in the static field.
        if(getIntent().hasExtra("isShowTalkBackUIBoolean")){
            isShowTalkBackUIBoolean=getIntent().getBooleanExtra("isShowTalkBackUIBoolean",false);
        }
        if(getIntent().hasExtra("ticketNum")){
            ticketNum = getIntent().getStringExtra("ticketNum");
        }
        if(getIntent().hasExtra("skuId")){
            skuId = getIntent().getStringExtra("skuId");
        }
        if(getIntent().hasExtra("filmName")){
            filmName = getIntent().getStringExtra("filmName");
        }
        if(getIntent().hasExtra("moduleType")){
            moduleType = getIntent().getStringExtra("moduleType");
        }
    }

    private void initView() {
        try {
            // The view and controller are created only on the first call; later calls reuse them
            // and start playback again.
            if(sVideoView==null){
                sVideoView=findViewById(R.id.sVideo);
                mSDefaultController=new SDefaultController();
                sVideoView.setContoller(mSDefaultController);
            }
            playVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放视频
     */
    private void playVideo() {
        sVideoView.playVideo(ticketNum,skuId,roomId,currentResolution);
        // Each call adds both listeners again; onDestroy removes them.
        SmartRemoteMediaController.getInstance().addOnRemotePlayPositionListener(this);//投屏监听播放
        SmartRemoteMediaController.getInstance().addOnRemotePlayStatusListener(this);//投屏监听播放暂停

        mSDefaultController.setReturnParamListener(new SDefaultController.InsertDataNeedParamListener() {
            @Override
            public void returnParam(String filmNumber,String skuId) {
                // Both values must be non-empty; the film number is stored in filmName.
                if(!TextUtils.isEmpty(filmNumber)&&!TextUtils.isEmpty(skuId)) {
                    filmName=filmNumber;
                    VideoDetailActivity.skuId=skuId;
                }
            }

        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            SmartRemoteMediaController.getInstance().removePlayPositionListener(this);//投屏监听播放
            SmartRemoteMediaController.getInstance().removePlayStatusListener(this);//投屏监听播放暂停
            // Matches the registration in initData.
            EventBus.getDefault().unregister(this);
            if (sVideoView != null) {
                sVideoView.onDestroy();
                sVideoView=null;
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers onEvent for MessageEvent; undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onPlayPostion(long postion, Object param) {
        // The position is in milliseconds, so the first 10 seconds of remote playback are neither
        // cached nor reported.
        if (postion > 10000) {
            uploadProgress(postion);
        }
        LogUtils.i(TAG, "内部获取投屏进度--- " + postion);
    }

    private void uploadProgress(long postion){
        // The local cache is updated first, so progress is kept even when no report can be built
        // below.
        CacheDaoUtils mCacheDaoUtils = new CacheDaoUtils(this);
        mCacheDaoUtils.updateCacheProgress(Long.valueOf(BaseLoginUtil.getUserId()),ticketNum,(int)(postion/1000),false);

        String resolution = sVideoView.getResolution();
        if(mSDefaultController==null) return;
        // Without a bean for the current resolution, the server report is skipped.
        SplayinfoVideoViewBean bean = mSDefaultController.getBeanAsResolution(resolution);
        if (bean==null) return;
        long skuId = bean.getExtras().getSkuId();
        String codeType=bean.getExtras().getCodeType();
        int playType = bean.getExtras().getPlayType();
        int decodeMode=0;
        if (sVideoView.getMediaPlayer()!=null){
            decodeMode=sVideoView.getMediaPlayer().getDecodeMode();
        }
        // Sent as type 0, so it is held back by the report interval; empty livePlayType and
        // interval are not sent.
        ProgressReportUtil.ticketProgress(this, 0, postion,ticketNum,skuId+"",codeType,resolution, playType, decodeMode, "", "");
    }

    @Override
    public void onPlayStatus(int status, Object param) {

    }
}
