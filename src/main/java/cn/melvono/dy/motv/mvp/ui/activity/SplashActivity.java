/*
 * Launch screen. onCreate starts a one-second timer while initData resets the token flag, starts
 * the player SDK and runs auth for the app's region. When the timer ends, toEnd checks the stored
 * privacy consent and either continues at once or shows PrivaceDialog, whose callback continues.
 * toActivity then initializes push and calls jumpToMainActivity, which opens the main screen (and
 * starts upload work) when a user exists, otherwise login, and finishes the splash.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.app.MyApplication;
import cn.melvono.dy.motv.di.component.DaggerSplashComponent;
import cn.melvono.dy.motv.di.module.SplashModule;
import cn.melvono.dy.motv.mvp.contract.SplashContract;
import cn.melvono.dy.motv.mvp.presenter.SplashPresenter;
import cn.melvono.dy.motv.service.GeTuiIntentService;
import cn.melvono.dy.motv.service.GeTuiPushService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.PushManager;
import com.jess.arms.app.AppGlobal;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.Preconditions;
import com.pribenix.baseplayer.business.auth.AuthUtill;
import com.pribenix.baseplayer.task.UploadPubTask;
import com.pribenix.baseplayer.widget.IjkPlayerWidget;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.widget.dialog.PrivaceDialog;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    private PrivaceDialog privaceDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSplashComponent.builder()
                .appComponent(appComponent)
                .splashModule(new SplashModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LoginUtil.updateToken = false;
        IjkPlayerWidget.onStart(getApplicationContext(), () -> {
            //返回一个Int值给播放SDK
            return 0;
        });
        AuthUtill.getInstance().auth(MyApplication.region);
    }

    private void toEnd() {
        // With no stored flag the default is false, so the consent dialog appears until the flag
        // is stored as true.
        if (BaseSharePreferenceUtill.getBooleanData(this, PrivaceDialog.SHOW_PRIVACE, false)) {
            toActivity();
        } else {
            // Push setup and navigation wait until the dialog invokes this callback.
            privaceDialog = new PrivaceDialog(this, () -> {
                toActivity();
            });
            privaceDialog.show();
        }
    }

    private void toActivity() {
        // Push starts once the privacy consent is given.
        PushManager.getInstance().initialize(getApplicationContext(), GeTuiPushService.class);
        // The intent service is registered only after push has been initialized on the line above.
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GeTuiIntentService.class);
        jumpToMainActivity();
    }

    @Override
    public void showLoading() {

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
    public void hideLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs for 1000 ms with ticks every 500 ms that do nothing; only onFinish acts.
        new CountDownTimer(1000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                toEnd();
            }
        }.start();
    }

    /**
     * Empty override so the back key cannot leave the splash during the timer or the consent
     * dialog.
     */
    @Override
    public void onBackPressed() {

    }

    public void jumpToMainActivity() {
        if (LoginUtil.haveUser()) {
            ARouter.getInstance().build("/app/MainActivity").navigation(this);
            UploadPubTask.startWork(AppGlobal.mApp, true);
        } else {
            Nav.toLogin(this, 1);
        }
        // Finishes after either navigation, so back from the next screen does not return here.
        finish();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }
}
