/*
 * Runs the detail screen for one drawer id, showing a video with a cover image above a web page
 * and offering a share button. initData reads drawer_id, the start position msec and the isplaying
 * flag from the intent, then asks the presenter for the info. The presenter delivers the result
 * through notifyDate, which derives the page URL and share data from the link, sets up the video
 * and loads the page. The page talks back through a JS prompt bridge; EventBus messages whose code
 * is 123 or 124 and whose arg2 matches this web view's hashCode update the title or the share
 * data. The loading dialog closes once the page reports full progress.
 */
package com.pribenix.mainticket.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.jess.arms.app.AppGlobal;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.NetUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ToastUtil;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.obvano.jsbridge.core.X5JsCallJava;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.widget.StateLayout;
import com.pribenix.baseui.view.widget.webview.X5ModuleWebView;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.MobileMirInfoBean;
import com.pribenix.mainticket.di.component.DaggerMobileMirDetailComponent;
import com.pribenix.mainticket.di.module.MobileMirDetailModule;
import com.pribenix.mainticket.mvp.contract.MobileMirDetailContract;
import com.pribenix.mainticket.mvp.presenter.MobileMirDetailPresenter;
import com.pribenix.mainticket.widget.NormalVideo;
import com.pribenix.share.bean.ShareInfoBean;
import com.pribenix.share.third.ShareUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MobileMirDetailActivity extends BaseActivity<MobileMirDetailPresenter> implements MobileMirDetailContract.View {

    private StateLayout parentStateLayout;
    private NormalVideo normalVideo;
    private X5ModuleWebView mWebView;
    private TopBarView topBarView;
    private ViewGroup webParentView;
    private String drawer_id;
    private Dialog loadingDialog;
    String tempNetWorkType;
    private ShareInfoBean shareInfoBean;
    /**
     * Start position handed to startPlayLogic; stays 0 when the extra is absent.
     */
    private int msec = 0;
    /**
     * Whether the video was playing when this screen was opened; autoPlay uses it to override the
     * global setting and the mobile-network rule.
     */
    private boolean isplaying = false;
    /**
     * Null until notifyDate runs; the share button works only after it is set.
     */
    private String wUrl =null;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects the presenter into mPresenter before initView and initData run.
        DaggerMobileMirDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .mobileMirDetailModule(new MobileMirDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mobile_mir_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        parentStateLayout = findViewById(R.id.state_parent_layout);
        normalVideo = findViewById(R.id.act_mobile_mir_detail_video);
        mWebView = findViewById(R.id.mobile_mir_wv);
        topBarView = findViewById(R.id.topbar);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Each extra is read only when present, so missing ones keep their field defaults.
        if (intent != null && intent.hasExtra("drawer_id")) {
            drawer_id = intent.getStringExtra("drawer_id");
        }
        if (intent != null && intent.hasExtra("msec")) {
            msec = intent.getIntExtra("msec",0);
        }
        if (intent != null && intent.hasExtra("isplaying")) {
            isplaying = intent.getBooleanExtra("isplaying",false);
        }
        // Read once here and never updated on this screen, so autoPlay uses the network type from
        // when the screen opened.
        tempNetWorkType = NetUtils.getNetWorkTypeName(this);
        topBarView.setTopBarRightImg(R.drawable.ic_share);
        // Fetches the info; the result arrives later through notifyDate.
        mPresenter.getInfo(drawer_id, true);
        topBarView.setBgColor(R.color.translucent);
        topBarView.initTopbar(0, null, null, new TopbarClick() {
            @Override
            public void rightClick() {
                super.rightClick();
                // Sharing needs both the share data and a loaded page URL; otherwise a toast
                // reports that nothing can be shared.
                if ( shareInfoBean != null&&wUrl!=null) {
                    ShareUtil.getInstance().commonToShare(MobileMirDetailActivity.this, shareInfoBean);
                } else{

                    ToastUtil.showToast(MobileMirDetailActivity.this,getString(R.string.share_empty_data));
                }
            }

            @Override
            public void leftImgClick() {
                killMyself();
            }
        });
        parentStateLayout.setEmptyButtonIsShow(false)
                .setEmptyTvContent(R.string.empty_mobile_mir)
                .setEmptyIvRes(R.drawable.img_ticketsblank)
                .setErrorButtonClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Drops rapid repeat taps so a single retry request is sent.
                        if (DoubleClickUtils.isFastClick()) return;
                        mPresenter.getInfo(drawer_id, true);
                    }
                });
    }

    @Override
    public void showViteStatus(int stateViewYes) {
        parentStateLayout.setViewState(stateViewYes);
    }

    @Override
    public void notifyDate(MobileMirInfoBean o) {
        // wUrl and shareInfoBean are both derived from the same link, before the video and the
        // page are set up.
        wUrl = BaseSystemUtils.getH5Url(o.getDrawer_act_link());
        shareInfoBean = BaseSystemUtils.getShareDate(o.getDrawer_act_link());
        initVideoView(o.getDrawer_act_video(),msec,isplaying,o.getDrawer_act_img());
        initWebView(wUrl);
    }


    private void initVideoView(String videoUrl,int msec,boolean isplaying,String img) {
        // Points the player at the video URL with an empty title.
        normalVideo.setUp(videoUrl, false, "");
        //隐藏全屏控件
        normalVideo.getFullscreenButton().setVisibility(View.GONE);
        //增加封面
        ImageView imageView = new ImageView(this);
        // Loads the cover image into a new ImageView, using the default banner while it loads, and
        // the view becomes the player's thumbnail.
        ImageLoadProxy.into(normalVideo.getContext(),img, getResources().getDrawable(R.drawable.default_banner),imageView);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        normalVideo.setThumbImageView(imageView);
        autoPlay(normalVideo,msec,isplaying);
    }

    private void initWebView(String url) {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(com.tencent.smtt.sdk.WebView webView, String url, String message,
                                      String defaultValue, JsPromptResult jsPromptResult) {
                // Confirms the prompt so the page's prompt call returns, then passes the message
                // to the JS bridge.
                jsPromptResult.confirm();
                X5JsCallJava.newInstance().call(webView, message);
                // Returning true marks the prompt as handled, so no prompt dialog is shown.
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                if (i == 100) {
                    // Progress 100 means the page has finished loading, so the loading dialog is
                    // closed.
                    hideLoading();
                }
            }
        });
        mWebView.loadUrl(url);
    }

    /**
     * 网络情况, 是否自动播放视频
     */
    private void autoPlay(NormalVideo normalVideo,int msec,boolean isplaying) {
    // 判断自动播放
    if (!AppGlobal.isAutoPlay && !isplaying ) {
        // Nothing starts when global autoplay is off and the caller's video was not playing.
        return;
    }

    // 再判断网络情况
    if ("NETWORK_WIFI".equals(tempNetWorkType) || "NETWORK_NO".equals(tempNetWorkType)) {
        // On "NETWORK_WIFI" or "NETWORK_NO" playback starts at msec; for example, with autoplay on
        // and isplaying false on Wi-Fi, it starts at msec.
        normalVideo.startPlayLogic(msec);
    } else {
        // 移动网络下仅在之前正在播放时继续播放
        if (isplaying) {
            // On any other network type playback continues only if the caller's video was playing;
            // with autoplay on and isplaying false on such a network, nothing starts.
            normalVideo.startPlayLogic(msec);
        }
    }
}

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes any video that was paused when the activity went to the background.
        GSYVideoManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses video on every pause; unlike the list screen, there is no flag to skip it.
        GSYVideoManager.onPause();
    }

    @Override
    public void showLoading() {
        // Each call creates a new dialog and overwrites the reference, so hideLoading closes only
        // the most recent one.
        loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(this, getString(R.string.loading_wait_tip));
        loadingDialog.show();
    }


    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing())
            LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
    }


    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Releases videos after the default back handling.
        GSYVideoManager.releaseAllVideos();
    }


    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands new intents to the share helper, which needs them to complete share callbacks.
        ShareUtil.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Passes every activity result to the share helper.
        ShareUtil.getInstance().activityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases video and drops the EventBus subscription when the activity goes away.
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    public void killMyself() {
        // Used by the top bar's back icon; it releases videos and then finishes.
        GSYVideoManager.releaseAllVideos();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEvent(MessageEvent msg) {
        Gson gson = new Gson();
        // arg1 is a JSON string; Gson parses it into a raw map, and in such a map every number
        // becomes a Double.
        HashMap<String, Object> hashMap = gson.fromJson((String) msg.arg1, HashMap.class);
        switch (msg.code) {
            case 123://设置网页标题
                // arg2 carries the hashCode of the web view that sent the event, so events from
                // other web views are ignored.
                if (msg.arg2.equals(mWebView.hashCode() + "")) {
                    if (hashMap != null) {
                        String title = (String) hashMap.get("webViewTitle");
                        if (!TextUtils.isEmpty(title)) {
                            topBarView.setTopBarTitle(title);
                        }
                    }

                }
                break;
            case 124://设置分享按钮及分享数据
                if (msg.arg2.equals(mWebView.hashCode() + "")) {
                    if (hashMap != null) {
                        // showShareBtn 1.0 shows the share icon; any other number hides it.
                        topBarView.setTopBarRightImgVisible(Double.valueOf((Double) hashMap.get("showShareBtn")) == 1 ? true : false);
                        // shareData is turned back into JSON and parsed as a ShareInfoBean,
                        // replacing the share data derived from the link.
                        shareInfoBean = gson.fromJson(gson.toJson(hashMap.get("shareData")), ShareInfoBean.class);
                    }
                }
                break;
            default:
                break;
        }

    }

}
