/*
 * Lets the user set a new password for the account whose phone number and code arrive in the
 * launching intent, and sends it through BackPwdPresenter. initData builds the screen and adds a
 * TextChange wrapping this activity as the field's watcher, so setEdTextChangeListener() re-checks
 * the password on each edit and enables or disables the submit view. Both the submit view and the
 * top bar's right action run submit(), which validates the password and calls backPwd. The
 * presenter answers through whenBackPwd, which stores LoginUtil.temporaryLogin and closes the
 * login screens. Back, submit and stop events are recorded as string maps through PointDataUtils,
 * tagged by type.
 */
package com.pribenix.passport.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.LoginDataBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ScreentUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.widget.EdTextChangeListener;
import com.pribenix.baseui.view.widget.TextChange;
import com.pribenix.passport.R;
import com.pribenix.passport.di.component.DaggerBackPwdComponent;
import com.pribenix.passport.di.module.BackPwdModule;
import com.pribenix.passport.mvp.contract.BackPwdContract;
import com.pribenix.passport.mvp.presenter.BackPwdPresenter;
import com.pribenix.passport.utils.KeyboardUtil;
import com.pribenix.passport.widget.IconEditText;

import java.util.HashMap;

@Route(path = "/passport/BackPwdActivity")
public class BackPwdActivity extends BaseActivity<BackPwdPresenter> implements BackPwdContract.View, EdTextChangeListener, View.OnClickListener {
    private String phone;
    private String code;
    /**
     * Only 3 and 5 change behaviour; any other value, including the default 0 when the extra is
     * missing, gets a null title, no analytics on top-bar back or submit, and no action in
     * whenBackPwd.
     */
    private int type; //3 忘记密码  5 修改密码
    private Dialog loadingDialog;
    /**
     * startTime is reset on every onResume and stopTime on every onStop; both are epoch
     * milliseconds and are sent as stime and ltime in the onStop record.
     */
    private long startTime, stopTime;
    private TopBarView topBarView;
    private TextView tvContent;
    private IconEditText etPwd;
    private TextView tvSubmit;
    private LinearLayout viewScroll;
    private TextView tvSwitch;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
       DaggerBackPwdComponent
               .builder()
               .appComponent(appComponent)
               .backPwdModule(new BackPwdModule(this))
               .build()
               .inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only phone and type go into the bundle; code is not written here.
        outState.putString("phone", phone);
        outState.putInt("type", type);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            phone = savedInstanceState.getString("phone");
            type = savedInstanceState.getInt("type");
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_back_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        topBarView = findViewById(R.id.topbar);
        viewScroll = findViewById(R.id.rl_scroll);
        tvContent = findViewById(R.id.tv_content);
        etPwd = findViewById(R.id.et_pwd);
        tvSubmit = findViewById(R.id.tv_submit);
        tvSwitch = findViewById(R.id.tv_switch);

        etPwd.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvSwitch.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ScreentUtils.setStatusBar(this, "#1b1b1b");
        if (getIntent() != null) {
            phone = getIntent().getStringExtra("phone");
            code = getIntent().getStringExtra("code");
            type = getIntent().getIntExtra("type",0);
            // The masked tip is shown only for an 11-character phone: the format gets the first
            // three and the last four characters, so "12345678901" passes "123" and "8901"; any
            // other length leaves the text as the layout sets it.
            if (phone != null && phone.length() == 11) {
                tvContent.setText(String.format(getString(R.string.back_pwd_tips),phone.substring(0, 3) , phone.substring(7, phone.length())));
            }
        }
        // Both branches load the same string resource, and any other type leaves the title null.
        String title = null;
        if(type == 5) {
            title = getResources().getString(R.string.back_pwd_title_setting);
        }else if(type == 3) {
            title = getResources().getString(R.string.back_pwd_title_setting);
        }
        // The left action records its event and then calls killMyself() directly, so it finishes
        // without going through onBackPressed and its "set.back" record.
        topBarView.initTopbar(0, title, null, new TopbarClick() {
            @Override
            public void leftImgClick() {
                HashMap<String, String> dataMap = new HashMap<>();
                if(type == 3){
                    dataMap.put("type", "zhaoset");
                    dataMap.put("start", "zhaoset.back");
                    dataMap.put("event", "1");
                    dataMap.put("end", "0");
                    PointDataUtils.getInstance().insertPointDataEntity(dataMap);
                } else if(type == 5){
                    dataMap.put("type","changeset");
                    dataMap.put("start","changeset.back");
                    dataMap.put("event","1");
                    dataMap.put("end","0");
                    PointDataUtils.getInstance().insertPointDataEntity(dataMap);
                }
                killMyself();
            }

            @Override
            public void rightClick() {
                submit();
            }
        });

        topBarView.setBgColor(R.color.color_1b1b1b);
        etPwd.setPwdEditText();
        etPwd.setDrawableListener(new IconEditText.DrawableListener() {
            @Override
            public void onClick() {
                // A tap reported by isFastClick is ignored so that a double tap does not toggle
                // the visibility twice.
                if (DoubleClickUtils.isFastClick())
                    return;
                etPwd.switchPwdShow();
            }
        });
        etPwd.addTextChangedListener(new TextChange(this));
        // Submit starts in the off state until setEdTextChangeListener sees a password that passes
        // isPwdOk.
        LoginUtil.setTvStateNew(tvSubmit, false);
        KeyboardUtil.controlKeyboardLayout(viewScroll, tvSubmit, etPwd);
    }

    @Override
    public void setEdTextChangeListener() {
        // The text is trimmed, so leading or trailing spaces alone never enable the submit view.
        String password = etPwd.getText().toString().trim();
        LoginUtil.setTvStateNew(tvSubmit, LoginUtil.isPwdOk(password));
    }

    @Override
    public void setEdTextChangeListener(View view) {
    }

    @Override
    public void showLoading() {
        // Each call creates a new dialog and replaces the field, so hideLoading and onDestroy
        // close only the most recent one.
        loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(this, getString(R.string.loading_wait_tip));
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // super runs first, and the record is still written after the activity is asked to finish.
        super.onBackPressed();
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("type", "set");
        dataMap.put("start", "set.back");
        dataMap.put("event", "1");
        dataMap.put("end", "zhao");
        PointDataUtils.getInstance().insertPointDataEntity(dataMap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, including when the app only moves to the background, so one visit
        // can produce several duration records.
        stopTime = System.currentTimeMillis();
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("type", "set");
        dataMap.put("start", "zhaoset");
        dataMap.put("event", "4");
        dataMap.put("end", "0");
        dataMap.put("stime", String.valueOf(startTime));
        dataMap.put("ltime", String.valueOf(stopTime));
        PointDataUtils.getInstance().insertPointDataEntity(dataMap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog still showing when the activity goes away; the temporary login is
        // cleared here, so whenBackPwd must read it before destruction.
        LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
        LoginUtil.clearTemporaryLogin();
    }

    /**
     * 显示信息
     *
     * @param message
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * 跳转页面
     *
     * @param intent
     */
    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 关闭页面
     */
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Repeated taps reported by isFastClick are dropped before the id is checked, so submit
        // cannot fire twice from one double tap.
        if (DoubleClickUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_submit) {
            submit();
        } else if (id == R.id.rl_root) {
            closeKeyboard();
        } else if (id == R.id.tv_switch) {
            // Opens the dialler with the number held in the phone400 string resource.
            BaseSystemUtils.gotoTel(getResources().getString(R.string.phone400), this);
        }
    }

    private void submit() {
        String pwd = etPwd.getText().toString();
        pwd = pwd.trim();
        // The button is enabled on isPwdOk alone, but sending also needs isPwdOkNew, so an enabled
        // button can still lead to the error toast.
        if (LoginUtil.isPwdOk(pwd) && LoginUtil.isPwdOkNew(pwd)) {
            mPresenter.backPwd(pwd);
        } else {
            ToastUtil.showToast(this, R.string.pwd_content_set_error_toast);
        }

        // The submit event is recorded on every attempt, whether the password passed validation or
        // not.
        HashMap<String, String> dataMap = new HashMap<>();
        if(type == 3){
            dataMap.put("type", "zhaoset");
            dataMap.put("start", "zhaoset.done");
            dataMap.put("event", "1");
            dataMap.put("end", "1");
            PointDataUtils.getInstance().insertPointDataEntity(dataMap);
        } else if(type == 5){
            dataMap.put("type","changeset");
            dataMap.put("start","changeset.done");
            dataMap.put("event","1");
            dataMap.put("end","1");
            PointDataUtils.getInstance().insertPointDataEntity(dataMap);
        }
    }

    private void closeKeyboard() {
        BaseSystemUtils.hideSoft(this,etPwd);
    }

    @Override
    public void whenBackPwd(BaseDataBean<LoginDataBean> loginDataBean) {
        // Both types save temporaryLogin only when it is non-null, and both close all login
        // activities through the presenter.
        if(type == 5){
            ToastUtil.showToast(this, R.string.modify_success);
            if (LoginUtil.temporaryLogin != null) {
                mPresenter.saveUserData(LoginUtil.temporaryLogin);
            }
            mPresenter.finishAllLoginActivity();
        }else if(type == 3){
            if (LoginUtil.temporaryLogin != null) {
                mPresenter.saveUserData(LoginUtil.temporaryLogin);
            }
            // Only when loginFromWhere is 1 is the main screen opened, and that happens before the
            // login activities are closed.
            if (Nav.loginFromWhere == 1 ){
                ARouter.getInstance().build("/app/MainActivity").navigation(this);
            }
            mPresenter.finishAllLoginActivity();
        }
    }
}
