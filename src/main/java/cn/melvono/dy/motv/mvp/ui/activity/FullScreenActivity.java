/*
 * Full-screen video player reached by route. It hides the title, status and navigation bars before
 * the base onCreate, reads the URL, title and share data from the intent, and gives the URL and
 * title to the video view with a listener for back, buy and share. Playback follows the lifecycle:
 * start on resume, pause on pause, release on destroy, with a page statistics call on resume and
 * on pause. Buying sets result 1002 for a logged-in user or opens a login screen otherwise, and
 * the screen closes in both cases.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.di.component.DaggerFullScreenComponent;
import cn.melvono.dy.motv.di.module.FullScreenModule;
import cn.melvono.dy.motv.mvp.contract.FullScreenContract;
import cn.melvono.dy.motv.mvp.presenter.FullScreenPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.Preconditions;
import com.pribenix.baseui.utils.CommentUtils;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.mainticket.bean.VideoDetailBean;
import com.pribenix.mainticket.player.VideoDetailPlugin;
import com.pribenix.mainticket.player.VideoDetailVideoView;
import com.pribenix.share.bean.ShareInfoBean;
import com.pribenix.share.third.ShareUtil;

import java.util.List;


@Route(path = "/video/FullScreenActivity")
public class FullScreenActivity extends BaseActivity<FullScreenPresenter> implements FullScreenContract.View {
    /**
     * Null until initData finds it, which is why the lifecycle methods check it before use.
     */
    private VideoDetailVideoView fullScreenVideoView;
    private String videoUrl;
    private String videoTitle;
    private List<VideoDetailBean.VideoSonBean> datas;
    private ShareInfoBean shareInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /*
         * 隐去标题栏(应用程序的名字)
         */
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        /*
         * 隐去状态栏部分(电池等图标和一切修饰部分)
         */
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        /**
         * 把标题栏和状态栏都隐去以后，我们应用程序的界面就变成“真正”的全屏了
         */
        Window _window = getWindow();
        //隐藏导航栏(沉浸式).
        WindowManager.LayoutParams params = _window.getAttributes();
        // Immersive mode with a hidden navigation bar keeps the bar hidden through normal touches;
        // it comes back only when the user swipes from the edge.
        params.systemUiVisibility= View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        _window.setAttributes(params);

        // The title feature request comes before super.onCreate because requesting a window
        // feature after content is added throws.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFullScreenComponent
                .builder()
                .appComponent(appComponent)
                .fullScreenModule(new FullScreenModule(this))
                .build()
                .inject(this);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Each extra is read only if present, so a missing one leaves its field null; a missing
        // URL or title then reaches setVideoViewData as null.
        if (intent.hasExtra("videoUrl")) {
            videoUrl = getIntent().getStringExtra("videoUrl");
        }
        if (intent.hasExtra("videoTitle")) {
            videoTitle = getIntent().getStringExtra("videoTitle");
        }
        if (intent.hasExtra("shareData")) {
            shareInfoBean = (ShareInfoBean) intent.getSerializableExtra("shareData");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getIntentData();
        fullScreenVideoView = findViewById(R.id.full_screen_video_view);
        fullScreenVideoView.setVideoViewData(videoUrl, videoTitle, "", true,new VideoDetailPlugin.VideoDetailListener(){

            @Override
            public void clickBack() {
                FullScreenActivity.this.finish();
            }

            @Override
            public void buyClick() {//购买
                // Repeated taps that DoubleClickUtils counts as fast are dropped before playback
                // is touched.
                if(DoubleClickUtils.isFastClick()){
                    return;
                }
                if(fullScreenVideoView != null){
                    // Playback is released before leaving, whether or not a user is logged in.
                    fullScreenVideoView.release();
                }
                if(LoginUtil.haveUser()){
                    BaseSystemUtils.customEvent(FullScreenActivity.this, "spu_trailer_play_tobuy_click", FullScreenActivity.this.getString(R.string.click_to_buy));
                    BaseSystemUtils.customEvent(FullScreenActivity.this, "spu_detail_trailer_screen_tobuy_click", FullScreenActivity.this.getString(R.string.click_to_buy));
                    Intent intent = new Intent();
                    // The caller receives result code 1002 with an empty intent after the two
                    // click events are logged. The logged-out branch sets no result.
                    setResult(1002, intent);
                }else{
                    // With no user, the phone auth screen opens when that option is on and the
                    // login screen opens otherwise; both get the value 2.
                    if(CommentUtils.isOpenPhoneAuth(FullScreenActivity.this.getBaseContext())){
                        ARouter.getInstance().build("/passport/PhoneAuthActivity").withInt("fromWhere", 2).navigation(FullScreenActivity.this.getBaseContext());
                    }else {
                        Nav.toLogin(FullScreenActivity.this.getBaseContext(), 2);
                    }
                }

                // Runs in both branches, so a logged-out user leaves the player while the login or
                // auth screen opens.
                FullScreenActivity.this.finish();
            }

            @Override
            public void shareClick(View view) {
                // Passes the share data from the intent as it is, which is null if the extra was
                // absent; cancel does nothing.
                ShareUtil.getInstance().playerToShare(FullScreenActivity.this, view, shareInfoBean, new ShareUtil.OnCancelListener() {
                    @Override
                    public void onCancel(View view) {

                    }
                });
            }

            @Override
            public void fullClick() {

            }
        });
    }



    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts playback each time the screen resumes, including after returning from another
        // app.
        if(fullScreenVideoView != null){
            fullScreenVideoView.start();
        }
        BaseSystemUtils.pageStatistics(this,0,0,"spu_trailer_play");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(fullScreenVideoView != null){
            fullScreenVideoView.pause();
        }
        BaseSystemUtils.pageStatistics(this,0,1,"spu_trailer_play");
    }

    @Override
    protected void onDestroy() {
        LogUtils.i("FullScreenActivity", "onDestroy");
        // Covers every way out of the screen; after buyClick this is the second release call on
        // the same view.
        if(fullScreenVideoView != null){
            fullScreenVideoView.release();
        }
        super.onDestroy();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_full_screen;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
