/*
 * Shows privacy settings. Four permission rows each log an analytics event and call
 * XPermission.gotoMPermission. For logged-in users there is also a three-way choice stored as "0",
 * "1" or "2". indexPermission starts from SharedPreferences, is replaced when the presenter
 * answers onResume's request through getLoginUserInfoSucess, is changed by row clicks, and is
 * handed to savePersonalInfo on every onPause. onCreate logs a page view, and onStop logs the span
 * from the latest onResume.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.di.component.DaggerPrivacySettingComponent;
import cn.melvono.dy.motv.di.module.PrivacySettingModule;
import cn.melvono.dy.motv.mvp.contract.PrivacySettingContract;
import cn.melvono.dy.motv.mvp.presenter.PrivacySettingPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.permission.PermissionListener;
import com.jess.arms.utils.permission.XPermission;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.baseui.view.utils.LoginUtil;

/**
 * 隐私设置页
 */
@Route(path = "/user/PrivacySettingActivity")
public class PrivacySettingActivity extends BaseActivity<PrivacySettingPresenter> implements PrivacySettingContract.View, View.OnClickListener {
    private TopBarView topbar;

    /**
     * The three choice values; "0" is also the default when nothing is stored under
     * "index_permission_key".
     */
    private static final String INDEX_PERMISSION_FRIEND_KEY = "0";
    private static final String INDEX_PERMISSION_LOOK_ALL_KEY = "1";
    private static final String INDEX_PERMISSION_FAN_FRIEND_KEY = "2";

    //埋点
    private long startTime;
    /**
     * startTime is set in onResume and stopTime in onStop; onStop logs the pair as the visit span.
     */
    private long stopTime;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPrivacySettingComponent
                .builder()
                .appComponent(appComponent)
                .privacySettingModule(new PrivacySettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //埋点
        PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.set.yssz.pv", "4", "0");

    }

    @Override
    protected void onStop() {
        super.onStop();
        //埋点
        stopTime = System.currentTimeMillis();
        PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.set.yssz.ts", "4",
                "0", String.valueOf(startTime), String.valueOf(stopTime));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_privacy_setting;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        topbar = (TopBarView) findViewById(R.id.topbar);
        // All four permission rows and the three choice rows share this activity's onClick.
        findViewById(R.id.rl_app_location_permission).setOnClickListener(this);
        findViewById(R.id.rl_app_carmer_permission).setOnClickListener(this);
        findViewById(R.id.rl_app_album_permission).setOnClickListener(this);
        findViewById(R.id.rl_app_audio_permission).setOnClickListener(this);

        mSettingPowerFriendContent = findViewById(R.id.setting_power_friend_content);
        mSettingPowerLookAllContent = findViewById(R.id.setting_power_look_all_content);
        mSettingPowerFanFriendContent = findViewById(R.id.setting_power_fan_friend_content);
        mSettingPowerFriendContent.setOnClickListener(this);
        mSettingPowerLookAllContent.setOnClickListener(this);
        mSettingPowerFanFriendContent.setOnClickListener(this);

        mIvSettingPowerFriend = (ImageView) findViewById(R.id.iv_setting_power_friend);
        mIvSettingPowerLookAll = (ImageView) findViewById(R.id.iv_setting_power_look_all);
        mIvSettingPowerFanFriend = (ImageView) findViewById(R.id.iv_setting_power_fan_friend);
        mLlPowerAllContent = findViewById(R.id.ll_power_all_content);

        // Reads the stored choice, falling back to "0" when none is stored, before
        // initSelectedPowerUI marks it.
        indexPermission = BaseSharePreferenceUtill.getStringData(this, "index_permission_key", INDEX_PERMISSION_FRIEND_KEY);
        // The choice group is shown only when a user is logged in.
        if (LoginUtil.haveUser()) {
            mLlPowerAllContent.setVisibility(View.VISIBLE);
        } else {
            mLlPowerAllContent.setVisibility(View.GONE);
        }
        initSelectedPowerUI();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        if (topbar != null) {
            // The left icon closes the page and logs an event.
            topbar.initTopbar(0, getString(R.string.my_privacy_settings), "", new TopbarClick() {
                @Override
                public void leftImgClick() {
                    super.leftImgClick();
                    finish();
                    PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.set.yssz", "1",
                            "grzx.set");
                }
            });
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
        // A null message fails this check before any snackbar is shown.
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


    private View mLlPowerAllContent;
    private View mSettingPowerFriendContent;
    private View mSettingPowerLookAllContent;
    private View mSettingPowerFanFriendContent;
    private ImageView mIvSettingPowerFriend;
    private ImageView mIvSettingPowerLookAll;
    private ImageView mIvSettingPowerFanFriend;
    private String indexPermission;//隐私权限

    /**
     * 获取接口信息
     */
    @Override
    protected void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
        //获取个人信息显示

        if (LoginUtil.haveUser()) {
            // Requests user info only when logged in; the reply comes through
            // getLoginUserInfoSucess and may replace the local choice.
            mPresenter.getLoginUserInfo();//获取用户信息
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the current choice on every pause, whether or not it changed and whether or not a
        // user is logged in.
        mPresenter.savePersonalInfo(indexPermission);
    }

    //申请权限
    public void applicationPermission(String[] permission) {

        // Requests the given permissions and shows a toast for success or failure.
        new XPermission(this)
                .permissions(permission)
                .request(new PermissionListener() {
                    @Override
                    public void onSucceed() {
                        Toast.makeText(PrivacySettingActivity.this, "授权成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFiled() {
                        Toast.makeText(PrivacySettingActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Fast repeat clicks are dropped.
        if(DoubleClickUtils.isFastClick()){
            return;//抖动处理
        }
        switch (v.getId()) {
            // Each permission row logs its own event key, then makes the same gotoMPermission
            // call.
            case R.id.rl_app_location_permission:
                //位置

                PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.set.yssz.wz", "2", "0");
                new XPermission(this).gotoMPermission();
                break;
            case R.id.rl_app_carmer_permission:
                //相机
                PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.set.yssz.xj", "2", "0");
                new XPermission(this).gotoMPermission();
                break;
            case R.id.rl_app_album_permission:
                //相册
                PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.set.yssz.xc", "2", "0");
                new XPermission(this).gotoMPermission();
                break;
            case R.id.rl_app_audio_permission:
                // 录音
                //埋点
                PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.set.bd.wb", "2", "0");
                new XPermission(this).gotoMPermission();
                break;
            // Choice rows only update the mark and the in-memory value; the value reaches the
            // presenter at the next onPause.
            case R.id.setting_power_friend_content:
                // 选择好友
                controlSelectedPowerUI(mIvSettingPowerFriend);
                indexPermission = INDEX_PERMISSION_FRIEND_KEY;
                break;
            case R.id.setting_power_look_all_content:
                // 选择所有人
                controlSelectedPowerUI(mIvSettingPowerLookAll);
                indexPermission = INDEX_PERMISSION_LOOK_ALL_KEY;
                break;
            case R.id.setting_power_fan_friend_content:
                // 选择粉丝好友
                controlSelectedPowerUI(mIvSettingPowerFanFriend);
                indexPermission = INDEX_PERMISSION_FAN_FRIEND_KEY;
                break;
        }
    }

    private void initSelectedPowerUI() {
        // A value outside "0"–"2" leaves index at -1, so neither switch matches and the marks stay
        // as they were.
        int index = -1;
        switch (indexPermission) {
            case INDEX_PERMISSION_FRIEND_KEY:
                index = 0;
                break;
            case INDEX_PERMISSION_LOOK_ALL_KEY:
                index = 1;
                break;
            case INDEX_PERMISSION_FAN_FRIEND_KEY:
                index = 2;
                break;
        }
        switch (index) {
            case 0:
                controlSelectedPowerUI(mIvSettingPowerFriend);
                break;
            case 1:
                controlSelectedPowerUI(mIvSettingPowerLookAll);
                break;
            case 2:
                controlSelectedPowerUI(mIvSettingPowerFanFriend);
                break;
        }
    }

    /**
     * Hides all three marks before showing the given one, so exactly one is visible afterwards.
     */
    private void controlSelectedPowerUI(ImageView selecttedIv) {
        mIvSettingPowerFriend.setVisibility(View.INVISIBLE);
        mIvSettingPowerLookAll.setVisibility(View.INVISIBLE);
        mIvSettingPowerFanFriend.setVisibility(View.INVISIBLE);
        selecttedIv.setVisibility(View.VISIBLE);
    }

    //获取个人信息
    @Override
    public void getLoginUserInfoSucess(String indexPermission) {
        // The presenter's value replaces the local choice and the marks are redrawn; a value
        // outside "0"–"2" still replaces the field, which onPause then saves.
        this.indexPermission = indexPermission;
        initSelectedPowerUI();
    }
}
