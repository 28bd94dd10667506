/*
 * Asks a user who signed in through a third party for a phone number, sends a code to it, and
 * opens the verification screen. The submit button stays disabled until LoginUtil.isPhoneOk
 * accepts the typed number. A tap runs sendCode, which passes the digits to the presenter only
 * when the shared CountDownUtil countdown has finished. The presenter then calls back either
 * toVerificationCode or showImgCodeDialog, whose success path does the same navigation. Both paths
 * start the countdown and forward the third-party details read from the intent. Analytics events
 * are recorded on submit, on stop (with the visible time span) and on destroy.
 */
package com.pribenix.passport.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.DialogUtils;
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
import com.pribenix.passport.di.component.DaggerRegisterBindPhoneComponent;
import com.pribenix.passport.di.module.RegisterBindPhoneModule;
import com.pribenix.passport.mvp.contract.RegisterBindPhoneContract;
import com.pribenix.passport.mvp.presenter.RegisterBindPhonePresenter;
import com.pribenix.passport.utils.CountDownUtil;
import com.pribenix.passport.utils.KeyboardUtil;
import com.pribenix.passport.widget.IconEditText;
import com.pribenix.passport.widget.ImageCodeDialog;

import java.util.HashMap;

public class RegisterBindPhoneActivity extends BaseActivity<RegisterBindPhonePresenter> implements RegisterBindPhoneContract.View, EdTextChangeListener, View.OnClickListener {

    private Dialog loadingDialog;
    /**
     * Holds the digits-only number set by sendCode, and survives recreation through
     * onSaveInstanceState. Both navigation paths read it from here rather than from the field.
     */
    private String phone;

    /**
     * These five intent extras are never changed here; each is forwarded as is to the verification
     * screen.
     */
    private String uIdentity;//用户身份标识
    private String uNickname;//昵称
    private String uImage;//头像

    private String uType;//第三方识别类型
    private String uWbId;//第三方用户唯一识别

    View viewRoot, viewScroll;
    TopBarView topBarView;
    IconEditText etPhoneNo;
    TextView tvSubmit;

    /**
     * Reset on every onResume and logged with stopTime in onStop, so each visible period is
     * reported separately.
     */
    private long startTime;//页面开始时间
    private long stopTime;//页面结束时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRegisterBindPhoneComponent
                .builder()
                .appComponent(appComponent)
                .registerBindPhoneModule(new RegisterBindPhoneModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, a recreated activity would open the verification screen or image-code
        // dialog with a null number.
        outState.putString("phone", phone);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            phone = savedInstanceState.getString("phone");
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_register_bind_phone;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewRoot = findViewById(R.id.ll_root);
        topBarView = (TopBarView) findViewById(R.id.topbar);
        etPhoneNo = (IconEditText) findViewById(R.id.et_phone_no);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        viewScroll = findViewById(R.id.rl_scroll);

        tvSubmit.setOnClickListener(this);
        viewRoot.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ScreentUtils.setStatusBar(this,"#1b1b1b");

        // Each view is looked up again if initView left its field null, so the calls below never
        // run on a null reference.
        if (topBarView == null) {
            topBarView = (TopBarView) findViewById(R.id.topbar);
        }
        if (getIntent() != null) {
            uIdentity = getIntent().getStringExtra("uIdentity");
            uNickname = getIntent().getStringExtra("uNickname");
            uImage = getIntent().getStringExtra("uImage");
            uType = getIntent().getStringExtra("uType");
            uWbId = getIntent().getStringExtra("uWbId");
        }
        topBarView.initTopbar(0, null, null, new TopbarClick() {
            @Override
            public void leftImgClick() {
                killMyself();
            }
        });
        topBarView.setBgColor(R.color.color_1b1b1b);

        if (etPhoneNo == null) {
            etPhoneNo = (IconEditText) findViewById(R.id.et_phone_no);
        }
        // Spaces in the field are stripped again in sendCode before the number is sent.
        etPhoneNo.addPhoneFormat();
        etPhoneNo.addTextChangedListener(new TextChange(this));
        if (tvSubmit == null) {
            tvSubmit = (TextView) findViewById(R.id.tv_submit);
        }
        // Submit starts disabled. setEdTextChangeListener enables it once the number passes
        // LoginUtil.isPhoneOk.
        LoginUtil.setTvState(tvSubmit, false);//默认发替不可点击

        if (viewScroll == null) {
            viewScroll = findViewById(R.id.rl_scroll);
        }
        KeyboardUtil.controlKeyboardLayout(viewScroll, tvSubmit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a loading dialog that is still showing so it does not outlive the activity.
        LoadingDialogUtils.getInstance().closeDialog(loadingDialog);

        HashMap<String, String> pointDataEntityHashMap = new HashMap<>();
        pointDataEntityHashMap.put("type", "sj");//类型
        pointDataEntityHashMap.put("start", "sj.back");//开始
        pointDataEntityHashMap.put("event", "1");//事件
        pointDataEntityHashMap.put("end", "dl");//结束
        PointDataUtils.getInstance().insertPointDataEntity(pointDataEntityHashMap);
    }

    /**
     * 显示加载中的
     */
    @Override
    public void showLoading() {
        // Replaced on every call, so hideLoading closes only the latest dialog.
        loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(this, getString(R.string.loading_wait_tip));
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
    }

    /**
     * 显示信息
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * 跳到页面
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setEdTextChangeListener(View view) {

    }

    @Override
    public void setEdTextChangeListener() {
        // Re-checks the trimmed text on each change and sets the submit button's state to the
        // result of LoginUtil.isPhoneOk.
        String p = etPhoneNo.getText().toString().trim();
        LoginUtil.setTvState(tvSubmit, LoginUtil.isPhoneOk(p));
    }

    @Override
    public void toVerificationCode() {
        sendCodeMsgSuccess();

        // type BIND_PHONE and passType 0 tell the verification screen which flow it is in.
        // showImgCodeDialog sends the same extras, so a change here must be made there too.
        ARouter.getInstance().build("/passport/VerificationCodeActivity")
                .withString("phone", phone)
                .withInt("type", VerificationCodeActivity.BIND_PHONE)
                .withInt("passType", 0)
                .withString("uIdentity", uIdentity)
                .withString("uNickname", uNickname)
                .withString("uImage", uImage)
                .withString("uType", uType)
                .withString("uWbId", uWbId)
                .navigation(this);
    }

    @Override
    public void showImgCodeDialog() {
        // Navigation waits for the dialog's success callback. Closing the dialog without success
        // leaves the countdown untouched and stays on this screen.
        DialogUtils.showDialog(this, new ImageCodeDialog(this, phone, new ImageCodeDialog.ImgCodeListener() {
            @Override
            public void onImgCodeSuccess(int focusViewId, int phoneVerPosition) {
                sendCodeMsgSuccess();

                ARouter.getInstance().build("/passport/VerificationCodeActivity")
                        .withString("phone", phone)
                        .withInt("type", VerificationCodeActivity.BIND_PHONE)
                        .withInt("passType", 0)
                        .withString("uIdentity", uIdentity)
                        .withString("uNickname", uNickname)
                        .withString("uImage", uImage)
                        .withString("uType", uType)
                        .withString("uWbId", uWbId)
                        .navigation(RegisterBindPhoneActivity.this);
            }
        }));
    }

    private void sendCodeMsgSuccess() {
        // The send time is recorded on every success. The shared countdown starts only when the
        // previous one has finished, so a running countdown is never restarted.
        CountDownUtil.instance().lastCodeMsgTime = BaseSystemUtils.getCurrentTimeMillis();
        if (CountDownUtil.instance().isSendCodeTimeFinish) {//判断时间限制防发送多次
            CountDownUtil.instance().countDownTimer.start();
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within DoubleClickUtils' fast-click window are ignored, which stops the
        // code from being requested twice.
        if (DoubleClickUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_submit) {//提交

            // The analytics event below is recorded even when sendCode refuses because the
            // countdown is still running.
            sendCode();

            HashMap<String, String> pointDataEntityHashMap = new HashMap<>();
            pointDataEntityHashMap.put("type", "sj");//类型
            pointDataEntityHashMap.put("start", "sj.yzm");//开始
            pointDataEntityHashMap.put("event", "1");//事件
            pointDataEntityHashMap.put("end", "db");//结束
            PointDataUtils.getInstance().insertPointDataEntity(pointDataEntityHashMap);

        } else if (id == R.id.ll_root) {//关闭键盘

            closeKeyboard();

        }
    }

    /**
     * 关闭键盘
     */
    private void closeKeyboard() {
        BaseSystemUtils.hideSoft(this, etPhoneNo);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Timestamp of the latest return to the foreground, used as stime in onStop.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each stop logs event "4" with the span from the last onResume to now.
        stopTime = System.currentTimeMillis();

        HashMap<String, String> pointDataEntityHashMap = new HashMap<>();
        pointDataEntityHashMap.put("type", "sj");//类型
        pointDataEntityHashMap.put("start", "sj");//开始
        pointDataEntityHashMap.put("event", "4");//事件
        pointDataEntityHashMap.put("end", "0");//结束
        pointDataEntityHashMap.put("stime", String.valueOf(startTime));//开始事件
        pointDataEntityHashMap.put("ltime", String.valueOf(stopTime));//结束事件
        PointDataUtils.getInstance().insertPointDataEntity(pointDataEntityHashMap);
    }

    public void sendCode() {
        //判断如果倒计时结束再去发送验证码
        if (CountDownUtil.instance().isSendCodeTimeFinish) {
            // All spaces are removed before sending. For example, "138 0000 0000" becomes
            // "13800000000".
            phone = etPhoneNo.getText().toString().replace(" ", "");
            mPresenter.sendCode(phone);
        } else {
            ToastUtil.showToast(this, R.string.can_not_send_code_today);
        }
    }
}
