/*
 * Settings screen built on BaseActivity. setupActivityComponent injects SettingPresenter, initView
 * binds most views by hand and reads the user's phone, and initData registers on EventBus, sets up
 * the top bar, has the presenter fill the switches, cache size and logout text, and starts a
 * version check. A version result reaches setVersionReminder, which toggles the tip views and a
 * red dot. Clicks open presenter dialogs, the privacy page or the update dialog. EventBus codes
 * 104 and 105 make the presenter repopulate the views, and onDestroy unregisters.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.di.component.DaggerSettingComponent;
import cn.melvono.dy.motv.di.module.SettingModule;
import cn.melvono.dy.motv.mvp.contract.SettingContract;
import cn.melvono.dy.motv.mvp.presenter.SettingPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.app.AppGlobal;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.bean.VersionBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.Preconditions;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.utils.VersionUtil;
import com.pribenix.baseui.view.widget.SwitchButton;
import com.pribenix.module_passport.bean.UserInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/user/SettingActivity")
public class SettingActivity extends BaseActivity<SettingPresenter>
        implements SettingContract.View, View.OnClickListener {

    TopBarView topbar;
    TextView tvLoginOut;
    SwitchButton sbOperatorNetwork;
    SwitchButton sbAutoPlay;
    SwitchButton sbNotify;
    TextView tvNotifyTip;
    TextView tvCache;
    @BindView(R.id.tv_current_version)
    TextView tvCurrentVersion;
    @BindView(R.id.tv_version_tip)
    TextView tvVersionTip;
    @BindView(R.id.ll_version_tip)
    LinearLayout llVersionTip;


    /**
     * Stays null when no user is signed in.
     */
    private String userPhone;

    /**
     * Null until setVersionReminder runs; onClick checks this before opening the update dialog.
     */
    private VersionBean versionBean;
    private View ivBubbleReddot;
    private Boolean isShowBubbleReddotBoolean = false;

    /**
     * Builds the Dagger component from the app component and a module that wraps this view; inject
     * sets mPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // initData dereferences topbar, so bindView must have run before it.
        bindView();
        getUserPhone();
    }

    private void bindView() {
        topbar = (TopBarView) findViewById(R.id.topbar);
        tvLoginOut = (TextView) findViewById(R.id.tv_login_out);
        findViewById(R.id.tv_login_out).setOnClickListener(this);
        sbAutoPlay = (SwitchButton) findViewById(R.id.sb_auto_play);
        sbNotify = (SwitchButton) findViewById(R.id.sb_notify);
        findViewById(R.id.ll_clear_cache).setOnClickListener(this);
        tvCache = (TextView) findViewById(R.id.tv_cache);
        ivBubbleReddot = findViewById(R.id.iv_bubble_reddot);
        findViewById(R.id.ll_privacy_policy).setOnClickListener(this);
        findViewById(R.id.ll_version).setOnClickListener(this);
    }

    private void getUserPhone() {
        UserInfoBean userInfoBean = LoginUtil.getUser();
        if (userInfoBean != null) {
            userPhone = userInfoBean.getUserMobile();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Both event codes repopulate the views the same way. mPresenter is null-checked because
        // it comes from injection.
        switch (messageEvent.code) {
            case 104:
                if (mPresenter != null) {
                    mPresenter.initView(this, tvLoginOut, null, sbOperatorNetwork, sbAutoPlay, sbNotify, tvNotifyTip, tvCache, tvVersionTip);
                }
                break;
            case 105:
                if (mPresenter != null) {
                    mPresenter.initView(this, tvLoginOut, null, sbOperatorNetwork, sbAutoPlay, sbNotify, tvNotifyTip, tvCache, tvVersionTip);
                }
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy. EventBus throws if the same subscriber registers
        // twice.
        EventBus.getDefault().register(this);
        topbar.initTopbar(0, getString(R.string.my_setting), "", new TopbarClick() {
            @Override
            public void leftImgClick() {
                super.leftImgClick();
                finish();
            }
        });
        // Debug-only hidden trigger: five taps within 1500 ms on the top bar's setBankClick target
        // open the presenter's egg dialog.
        if (AppGlobal.isDebug) {
            topbar.setBankClick(v -> {
                if (continuousClick()) {
                    if (mPresenter != null) {
                        mPresenter.showEggDialog(this);
                    }
                }
            });
        }
        if (null != mPresenter) {
            mPresenter.initView(this, tvLoginOut, null, sbOperatorNetwork, sbAutoPlay, sbNotify, tvNotifyTip, tvCache, tvVersionTip);
            // The false argument is passed through unchanged to the presenter.
            mPresenter.checkVersion(false);
        }
    }

    /*
     * 监听连击，触发测试模式
     */
    private static final int COUNTS = 5;//点击次数
    private static final long DURATION = 1500;//规定有效时间
    private long[] mHits = new long[COUNTS];

    /**
     * mHits keeps the last five tap times. Each call shifts them left and appends the current
     * time, and it returns true when the oldest is within DURATION of now. For example, taps at 0,
     * 300, 600, 900 and 1200 ms give 0 >= 1200 - 1500, so it returns true. The array is then reset
     * to zeros, so the next trigger needs five new taps.
     */
    private boolean continuousClick() {
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
            mHits = new long[COUNTS];
            return true;
        }
        return false;
    }

    @Override
    public void setVersionReminder(VersionBean versionBean) {
        this.versionBean = versionBean;
        // updateType 0 shows the plain version tip and hides the tip row and red dot. Any other
        // value shows the row and the red dot.
        if (versionBean.updateType == 0) {
            tvVersionTip.setVisibility(View.VISIBLE);
            llVersionTip.setVisibility(View.GONE);
            isShowBubbleReddotBoolean = false;
        } else {
            tvVersionTip.setVisibility(View.GONE);
            llVersionTip.setVisibility(View.VISIBLE);
            isShowBubbleReddotBoolean = true;
        }
        controlBubbleReddotBooleanUI(isShowBubbleReddotBoolean);
    }

    /**
     * 控制图标显示和隐藏
     *
     * @param isShowBubbleReddotBoolean
     */
    public void controlBubbleReddotBooleanUI(boolean isShowBubbleReddotBoolean) {
        if (isShowBubbleReddotBoolean) {
            ivBubbleReddot.setVisibility(View.VISIBLE);
        } else {
            ivBubbleReddot.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated clicks are dropped before any action runs.
        if (DoubleClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_login_out:
                mPresenter.showLogoutDialog(this);
                break;
            case R.id.ll_clear_cache:
                mPresenter.showClearCacheDialog(this, tvCache);
                break;
            case R.id.ll_privacy_policy:
                // The privacy page URL comes from shared preferences under "privacyAgreementUrl",
                // with a built-in default when nothing is stored.
                Nav.geToWEB(this, "隐私协议", BaseSharePreferenceUtill.getStringData(this, "privacyAgreementUrl", "https://web.example/privacy/privacy.html"));
                break;

            case R.id.ll_version: //版本更新
                // Only a pending update opens the dialog. Opening it hides the red dot until
                // setVersionReminder sets it again.
                if (versionBean != null && versionBean.updateType != 0) {
                    VersionUtil.showUpdataDialogBySettingActivity(this, versionBean);
                    isShowBubbleReddotBoolean = false;
                    controlBubbleReddotBooleanUI(isShowBubbleReddotBoolean);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }
}
