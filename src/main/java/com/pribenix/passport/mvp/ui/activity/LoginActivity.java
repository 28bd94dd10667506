/*
 * Runs a phone-number login screen where the user signs in with either a password or an SMS code,
 * switching layouts in place. Each edit reaches setEdTextChangeListener through a TextChange
 * listener, which decides whether submit is enabled; clicks go through onClick to the injected
 * LoginPresenter, which calls back into the LoginContract.View methods here. The SMS resend
 * countdown lives in the shared CountDownUtil singleton, so this activity registers as its
 * listener on resume and resets its finish flag when the user leaves mid-countdown. On success it
 * stores login data, routes to the main screen or a requested destination, posts an EventBus event
 * and closes.
 */
package com.pribenix.passport.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.LoginDataBean;
import com.jess.arms.bean.VersionBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BarUtils;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.StringUtill;
import com.jess.arms.utils.SystemUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.utils.VersionUtil;
import com.pribenix.baseui.view.widget.EdTextChangeListener;
import com.pribenix.baseui.view.widget.TextChange;
import com.pribenix.baseui.view.widget.dialog.AlertDialog;
import com.pribenix.passport.R;
import com.pribenix.passport.bean.SendCodeBean;
import com.pribenix.passport.di.component.DaggerNewLoginComponent;
import com.pribenix.passport.di.module.NewLoginModule;
import com.pribenix.passport.mvp.contract.LoginContract;
import com.pribenix.passport.mvp.listener.CountdownListener;
import com.pribenix.passport.mvp.presenter.LoginPresenter;
import com.pribenix.passport.scene.LivePlayerRequestCotroller;
import com.pribenix.passport.utils.CountDownUtil;
import com.pribenix.passport.utils.KeyboardUtil;
import com.pribenix.passport.widget.IconEditText;
import com.pribenix.passport.widget.ImageCodeDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path, so callers open it by path and pass the sid, path,
 * schemeUrl and fromWhere extras that initData reads.
 */
@Route(path = "/passport/LoginActivity")
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View, EdTextChangeListener, View.OnClickListener,
        CountdownListener {

    /**
     * Taken from the "sid" extra; sent with the SMS login request, forwarded to the verification
     * page, and posted from onDestroy when no user is logged in.
     */
    private String sid;

    //UI
    private IconEditText etPhoneNo;
    private View passCodeLayout;
    private TextView tvSubmit;
    private View btnHorSpaceBar;
    private EditText passcodeInput;
    private TextView tvPrivacy;
    private ImageButton backBtn;
    private View viewScroll;
    private ImageView etPhoneClear;

    /**
     * Non-null once a code has been requested from this screen, by the presenter response or by
     * image-code success; it gates SMS submit, keeps the send button disabled while typing, and
     * makes back ask for confirmation.
     */
    private SendCodeBean mSendCodeBean; //验证码
    private String privacyAgreementUrl; //隐私协议地址
    private TextView switchTextView;
    /**
     * Set to true in initLoginInfo, so the screen opens in password mode; switch_tv flips it.
     */
    private boolean isPasswordLogin; //是否是密码登录
    private View codeLayout;
    private EditText codeInput;
    private TextView codeSend;
    private TextView activateAccountTextView; //激活账户
    private TextView passcodeForget;
    private String schemeUrl;
    /**
     * Verification page mode chosen from sendType in toVerificationCode; saved and restored
     * together with phone across recreation.
     */
    private int type;
    /**
     * Phone digits with spaces stripped, captured when a code is requested; this can differ from
     * the formatted text in etPhoneNo.
     */
    private String phone;
    private Dialog loadingDialog; //加载框
    private ImageCodeDialog imageCodeDialog; //图形验证码对话框
    private Bundle mToBundle;
    /**
     * When the launching intent carries "path", login success navigates there, passing the full
     * extras bundle as arguments.
     */
    private String mToPath;
    private boolean isLoginAgain; //是否重新登录
    /**
     * Set when a countdown is started, so onResume labels the send button as resend instead of
     * first send.
     */
    private boolean codeHasBeenSent; //是否已经发送验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.setStatusBarBg(this, Color.WHITE);
        BarUtils.statusBarLightMode(this);
        // Persisted flag, false when never stored.
        isLoginAgain = BaseSharePreferenceUtill.getBooleanData(this, "login_again_boolean", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering makes countdown ticks call getTimeListener and the end call timeOnFinish on
        // this instance.
        CountDownUtil.instance().regist(this);
        // Dismisses any loading dialog still showing when the user returns to this screen.
        hideLoading();
        handleCursorAndKeyboard();

        // Countdown state sits in the singleton and survives leaving the screen; if it is still
        // running, the remaining seconds are shown at once instead of waiting for the next tick,
        // e.g. 42500 ms shows "42s".
        boolean sendCodeTimeFinish = CountDownUtil.instance().isSendCodeTimeFinish;
        boolean validPhone = LoginUtil.isPhoneOk(etPhoneNo.getText().toString());
        if (sendCodeTimeFinish) {
            codeSend.setEnabled(validPhone);
            codeSend.setText(codeHasBeenSent ? "重新获取" : "获取验证码");
        } else {
            codeSend.setEnabled(false);
            getTimeListener(CountDownUtil.instance().millisUntilFinished);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void finish() {
        // Hides the soft keyboard attached to the phone field before the window goes away.
        closeKeyboard();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Leaving without a stored user notifies EventBus subscribers, with sid as the payload.
        if (!LoginUtil.haveUser()) {
            EventBus.getDefault().post(new MessageEvent(134, "", sid));
        }

        LoadingDialogUtils.getInstance().closeDialog(loadingDialog);

        // A code sent from this screen means the shared countdown belongs to it; cancelling it and
        // marking it finished lets the next screen send a code immediately.
        if (mSendCodeBean != null && CountDownUtil.instance().countDownTimer != null) {
            CountDownUtil.instance().countDownTimer.cancel();
            CountDownUtil.instance().isSendCodeTimeFinish = true;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with NewLoginModule bound to this view and injects
        // mPresenter, which the click and lifecycle code calls.
        DaggerNewLoginComponent
                .builder()
                .appComponent(appComponent)
                .newLoginModule(new NewLoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        etPhoneNo = (IconEditText) findViewById(R.id.et_phone_no);

        codeLayout = findViewById(R.id.code);
        codeInput = (EditText) findViewById(R.id.code_input);
        codeSend = (TextView) findViewById(R.id.code_send);

        activateAccountTextView = (TextView) findViewById(R.id.activateAccountTV);

        passCodeLayout = findViewById(R.id.passcode);
        passcodeInput = (EditText) findViewById(R.id.passcode_input);
        passcodeForget = (TextView) findViewById(R.id.passcode_forget);

        switchTextView = (TextView) findViewById(R.id.switch_tv);

        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        btnHorSpaceBar = findViewById(R.id.btn_hor_space_bar);
        tvPrivacy = (TextView) findViewById(R.id.tv_privacy);

        backBtn = (ImageButton) findViewById(R.id.backBtn);
        viewScroll = findViewById(R.id.rl_scroll);
        etPhoneClear = (ImageView) findViewById(R.id.et_phone_clear);
        // Every one of these views shares the single onClick dispatcher, which branches on the
        // view id.
        etPhoneNo.setOnClickListener(this);
        etPhoneClear.setOnClickListener(this);
        codeLayout.setOnClickListener(this);
        codeInput.setOnClickListener(this);
        codeSend.setOnClickListener(this);
        activateAccountTextView.setOnClickListener(this);
        passCodeLayout.setOnClickListener(this);
        passcodeInput.setOnClickListener(this);
        passcodeForget.setOnClickListener(this);
        switchTextView.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);

        findViewById(R.id.login_main).setOnClickListener(this);

        // The clear icon is visible only while the phone field has focus and contains text.
        etPhoneNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                int length = etPhoneNo.getText().toString().length();
                if (length > 0) {
                    etPhoneClear.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
                } else {
                    etPhoneClear.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // type and phone are kept so that a recreated activity can still build the verification
        // navigation.
        outState.putInt("type", type);
        outState.putString("phone", phone);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
            phone = savedInstanceState.getString("phone");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The privacy page address comes from preferences, with a built-in default when none is
        // stored.
        privacyAgreementUrl = BaseSharePreferenceUtill.getStringData(this, "privacyAgreementUrl", "https://h5.example/privacy/privacy.html");
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("sid")) {
                sid = intent.getStringExtra("sid");
            }
            if (intent.hasExtra("path")) {
                mToPath = intent.getStringExtra("path");
                // The whole extras bundle is kept, including the path itself, and is handed to the
                // destination after login.
                mToBundle = intent.getExtras();
            }
            if (intent.hasExtra("schemeUrl")) {
                schemeUrl = intent.getStringExtra("schemeUrl");
            }

            if (intent.hasExtra("fromWhere")) {
                // loginFromWhere is a static field on Nav, so when this extra is absent the value
                // from an earlier launch stays in effect.
                Nav.loginFromWhere = intent.getIntExtra("fromWhere", 1);
            }

            // token失效，清除登录数据
            if (Nav.loginFromWhere == 3 && LoginUtil.haveUser()) {
                ToastUtil.showToast(LoginActivity.this, "您的token已失效，请重新登录");
                LoginUtil.clearLoginData(LoginActivity.this);
            }
        }

        backBtn = (ImageButton) findViewById(R.id.backBtn);

        etPhoneNo.requestFocusFromTouch();

        // 返回上一页
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Password mode leaves at once after resetting the shared countdown; SMS mode asks
                // for confirmation if a code was already requested.
                if (isPasswordLogin) {
                    if (CountDownUtil.instance().countDownTimer != null) {
                        CountDownUtil.instance().countDownTimer.cancel();

                    }
                    CountDownUtil.instance().isSendCodeTimeFinish = true;
                    finish();
                } else {
                    if (mSendCodeBean != null) {
                        showCloseDialog(LoginActivity.this);
                    } else {
                        finish();
                    }
                }
            }
        });

        if (null == etPhoneNo) {
            etPhoneNo = (IconEditText) findViewById(R.id.et_phone_no);
        }
        // The phone field is formatted with spaces, which is why every read that goes to the
        // presenter strips them.
        etPhoneNo.addPhoneFormat();
        // Each TextChange reports the field it watches back to setEdTextChangeListener, which uses
        // that reference to pick the check to run.
        etPhoneNo.addTextChangedListener(new TextChange(this, etPhoneNo));
        codeInput.addTextChangedListener(new TextChange(this, codeInput));
        passcodeInput.addTextChangedListener(new TextChange(this, passcodeInput));

        // An already logged-in user goes straight to the main screen and this one closes.
        if (LoginUtil.haveUser()) {
            ARouter.getInstance().build("/app/MainActivity").navigation(this);
            finish();
        } else {
            // The version check runs only while VersionUtil.check is false.
            if (!VersionUtil.check) {
                mPresenter.checkVersion();
            }
            viewScroll = findViewById(R.id.rl_scroll);
            tvSubmit = (TextView) findViewById(R.id.tv_submit);
            KeyboardUtil.controlKeyboardLayout(viewScroll, tvSubmit);
        }

        checkSubmitByCode();
        codeSend.setEnabled(LoginUtil.isPhoneOk(phone));

        // Runs last, so it overrides the mode and submit state set just above and pre-fills the
        // stored phone number.
        initLoginInfo();


    }

    /**
     * 初始化登录信息
     */
    private void initLoginInfo() {
        // Starts in password mode unconditionally, even though saveLoginInfo also stores the last
        // mode.
        isPasswordLogin = true;
        changeLoginMode(isPasswordLogin);
        handleInitInputData();
    }

    /**
     * 初始化填写的信息
     */
    private void handleInitInputData() {
        // Pre-fills the last saved number, puts the caret at its end and shows the clear icon.
        String phoneNum = LoginUtil.getPhoneNum();
        if (!StringUtill.isEmpty(phoneNum)) {
            etPhoneNo.setText(phoneNum);
            String string = etPhoneNo.getText().toString();
            etPhoneNo.setSelection(string.length());
            etPhoneClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 输入框和键盘 管理
     */
    private void handleCursorAndKeyboard() {
        // With no phone typed, the phone field gets focus; otherwise the secret field for the
        // current mode does. No keyboard is forced, and the delay is 300 ms.
        if (!StringUtill.isEmpty(etPhoneNo.getText().toString())) {
            if (isPasswordLogin) {
                focusAndShowInput(passcodeInput, false, true);
            } else {
                focusAndShowInput(codeInput, false, true);
            }
        } else {
            focusAndShowInput(etPhoneNo, false, true);
        }


    }

    private void focusAndShowInput(final EditText editText, final boolean showSoftInput, boolean longDelay) {
        // Focus is requested after a delay posted to the back button's message queue, 300 ms or
        // 100 ms, rather than at once.
        backBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                if (showSoftInput) {
                    InputMethodManager inputManager = (InputMethodManager) (editText.getContext()).getSystemService(INPUT_METHOD_SERVICE);
                    // Flag 2 is InputMethodManager.SHOW_FORCED.
                    inputManager.showSoftInput(editText, 2);
                }
            }
        }, longDelay ? 300 : 100);
    }


    /**
     * 存储登录信息
     */
    private void saveLoginInfo(String phoneNum, boolean isPasswordLogin) {
        // Called on every submit before the result is known; handleInitInputData reads the number
        // back on the next launch.
        LoginUtil.setPhoneNum(phoneNum);
        LoginUtil.setLoginMode(isPasswordLogin);
    }

    /**
     * 切换登录方式
     */
    private void changeLoginMode(boolean isPasswordLogin) {
        // Password mode shows the passcode row, the spacer and the activate-account link; SMS mode
        // shows the code row instead. Each branch re-checks whether submit is allowed for its
        // fields.
        if (isPasswordLogin) {
            switchTextView.setText("   短信登录   ");
            codeLayout.setVisibility(View.GONE);
            passCodeLayout.setVisibility(View.VISIBLE);
            btnHorSpaceBar.setVisibility(View.VISIBLE);
            activateAccountTextView.setVisibility(View.VISIBLE);
            checkSubmitByPwd();
        } else {
            switchTextView.setText("   密码登录   ");
            codeLayout.setVisibility(View.VISIBLE);
            passCodeLayout.setVisibility(View.GONE);
            btnHorSpaceBar.setVisibility(View.GONE);
            activateAccountTextView.setVisibility(View.GONE);
            checkSubmitByCode();
        }
    }


    @Override
    public void setEdTextChangeListener(View view) {
        // In SMS mode, phone edits also toggle the send button, which needs a valid phone and no
        // code requested yet on this screen.
        if (view == etPhoneNo) {
            if(isPasswordLogin){
                checkSubmitByPwd();
            }else {
                checkSubmitByCode();
                String string = etPhoneNo.getText().toString();
                codeSend.setEnabled(LoginUtil.isPhoneOk(string) && mSendCodeBean == null);
            }
            if (etPhoneNo.getText().toString().length()>0){
                etPhoneClear.setVisibility(View.VISIBLE);
            }else {
                etPhoneClear.setVisibility(View.INVISIBLE);
            }
        } else if (view == codeInput) {
            checkSubmitByCode();
        } else if (view == passcodeInput) {
            checkSubmitByPwd();
        }
    }

    ///检测提交是否可用----短信
    private void checkSubmitByCode() {
        String code = codeInput.getText().toString();
        // SMS submit needs a valid phone, a code of exactly 4 characters and a requested code:
        // "123" stays disabled, and "1234" stays disabled while mSendCodeBean is null.
        boolean enable = LoginUtil.isPhoneOk(etPhoneNo.getText().toString())
                && code.length() == 4 && (mSendCodeBean != null);
        tvSubmit.setEnabled(enable);
    }

    //检测提交是否可用----密码
    private void checkSubmitByPwd() {
        String phone = etPhoneNo.getText().toString();
        String passcode = passcodeInput.getText().toString();
        // The password must be at least 8 characters: 7 keeps submit disabled, 8 enables it once
        // the phone is valid.
        boolean enable = LoginUtil.isPhoneOk(phone) && !TextUtils.isEmpty(passcode) && passcode.length() >= 8;
        tvSubmit.setEnabled(enable);
    }

    //loading框弹出
    @Override
    public void showLoading() {
        // Created lazily and reused while open; hideLoading nulls the field, so the next call
        // builds a fresh dialog.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(this, getString(R.string.loading_wait_tip));
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    //关闭loading
    @Override
    public void hideLoading() {
        LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
        loadingDialog = null;
    }

    @Override
    public void showMessage(String message) {
        // Preconditions.checkNotNull throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    //关闭页面
    @Override
    public void killMyself() {
        finish();
    }

    //去------主页
    @Override
    public void toMainActivity() {
        ARouter.getInstance().build("/app/MainActivity").navigation(this);
    }

    //去-------验证码页面
    @Override
    public void toVerificationCode(BaseDataBean<SendCodeBean> bean) {
        // sendType "1" selects REGISTER and "2" selects LOGIN; any other value leaves type as it
        // was, e.g. restored from saved state.
        if ("1".equals(bean.data.sendType)){
           type = VerificationCodeActivity.REGISTER;
        } else if ("2".equals(bean.data.sendType)){
            type = VerificationCodeActivity.LOGIN;
        }
        int passType = 0;
        // passType is set only for sendType "2", becoming 1 or 2 from the matching string and 0
        // otherwise.
        if ("2".equals(bean.data.sendType)){
            if ("1".equals(bean.data.passType)){
                passType = 1;
            } else if ("2".equals(bean.data.passType)){
                passType = 2;
            }
        }

        // Starts the countdown and focuses the code field before leaving for the verification
        // page.
        sendCodeMsgSuccess();
        ARouter.getInstance().build("/passport/VerificationCodeActivity")
                .withString("phone", phone)
                .withInt("type", type)
                .withInt("passType", passType)
                .withString("sid", sid)
                .navigation(this);
    }

    @Override
    public void toVerificationCodeNew(BaseDataBean<SendCodeBean> bean) {
        // Stays on this screen: storing the bean allows SMS submit, and the previous code text is
        // cleared.
        mSendCodeBean = bean.data;
        codeInput.setText("");
        sendCodeMsgSuccess();
    }

    // 倒计时
    @Override
    public void getTimeListener(long data) {
        // Integer division floors the seconds, so 42999 ms shows "42s".
        String msgText = data / 1000 + "s";
        try {
            codeSend.setText(msgText);
            codeSend.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //倒计时结束
    @Override
    public void timeOnFinish(String data) {
        try {
            codeSend.setText(R.string.send_code_re);
            codeSend.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //图形验证码--
    @Override
    public void showImgCodeDialog() {
        // On image-code success the countdown starts and an empty SendCodeBean is stored, which is
        // enough for the non-null check in checkSubmitByCode.
        imageCodeDialog = new ImageCodeDialog(this, phone, new ImageCodeDialog.ImgCodeListener() {
            @Override
            public void onImgCodeSuccess(int countdownTime, int countdownTimeImputFlag) {
                sendCodeMsgSuccess();
                mSendCodeBean = new SendCodeBean();
                codeInput.setText("");
            }
        });
        DialogUtils.showDialog(this, imageCodeDialog);
    }

    /**
     * 展示版本更新对话框
     */
    @Override
    public void showVersionDialog(VersionBean mVersionBean) {
        VersionUtil.showUpdataDialogNew(this, mVersionBean);
    }

    /**
     * 验证码错误，提示找回密码
     */
    @Override
    public void showBackPwdDialog() {
        // The right button opens the password-reset flow with the phone text as typed, spaces
        // included; the left button does nothing besides closing.
        DialogUtils.showDialog(this, new AlertDialog(this, getResources().getString(R.string.error_and_back),
                getResources().getString(R.string.alert_cancel), getResources().getString(R.string.alert_back_pwd),
                false, new AlertDialog.ClickListener() {
            @Override
            public void onRightClick() {
                String phone = etPhoneNo.getText().toString();
                VerificationCodeNewActivity.gotoActivity(LoginActivity.this, phone, VerificationCodeNewActivity.BACK_PWD);
            }

            @Override
            public void onLeftClick() {
            }
        }));

    }

    /**
     * 验证错误次数过多，稍后重试
     */
    @Override
    public void showTooMuchDialog() {
        DialogUtils.showDialog(this, new AlertDialog(this, getResources().getString(R.string.alert_wait),
                getResources().getString(R.string.alert_ok), null, true, null));
    }

    //--------------------   验证码部分----------------
    //验证码---弹出键盘框
    private void sendCodeMsgSuccess() {
        // Focuses the code field with the keyboard after 100 ms and records the send time; the
        // timer starts only if the previous countdown has finished, so a repeated success does not
        // restart it.
        focusAndShowInput(codeInput, true, false);
        CountDownUtil.instance().lastCodeMsgTime = System.currentTimeMillis();
        if (CountDownUtil.instance().isSendCodeTimeFinish) {
            codeHasBeenSent = true;
            CountDownUtil.instance().countDownTimer.start();
        }
    }

    //验证码---发送验证码
    public void sendCode() {
        // A request goes to the presenter only when no countdown is running; otherwise a toast
        // explains the refusal.
        if (CountDownUtil.instance().isSendCodeTimeFinish) {
            phone = etPhoneNo.getText().toString().replace(" ", "");
            mPresenter.sendCode(phone);
        } else {
            ToastUtil.showToast(this, R.string.can_not_send_code_today);
        }
    }

    //验证码---发送验证码----短信
    public void sendCodeNew() {
        if (CountDownUtil.instance().isSendCodeTimeFinish) {
            phone = etPhoneNo.getText().toString().replace(" ", "");
            mPresenter.sendCodeNew(phone);
        } else {
            ToastUtil.showToast(this, R.string.can_not_send_code_today);
        }
    }

    //清空验证码
    @Override
    public void clearMsgCode() {
        codeInput.setText("");
    }

    @Override
    public void onClick(View view) {
        // Rapid repeated clicks, as judged by DoubleClickUtils, are dropped before any branch
        // runs.
        if (DoubleClickUtils.isFastClick()) {
            return;
        }
        new HashMap<>();
        int i = view.getId();
        if (i == R.id.et_phone_clear) {
            etPhoneNo.setText("");
            focusAndShowInput(etPhoneNo, true, false);
        } else if (i == R.id.code_send) {
            sendCodeNew();

        } else if (i == R.id.switch_tv) {
            // Toggling re-lays out the form; entering SMS mode enables the send button as soon as
            // the phone is valid.
            isPasswordLogin = !isPasswordLogin;
            changeLoginMode(isPasswordLogin);
            if (isPasswordLogin) {
                checkSubmitByPwd();
            } else {
                checkSubmitByCode();
                String string = etPhoneNo.getText().toString();
                codeSend.setEnabled(LoginUtil.isPhoneOk(string));
            }
        } else if (i == R.id.tv_submit) {
            if (isPasswordLogin) {
                String phone = etPhoneNo.getText().toString().replace(" ", "");
                mPresenter.loginPwd(phone, passcodeInput.getText().toString());
            } else {
                String phone = etPhoneNo.getText().toString().replace(" ", "");
                mPresenter.login(phone, codeInput.getText().toString(), sid);
            }
            // The mode and stripped number are saved on every submit attempt, whatever the login
            // result.
            saveLoginInfo(etPhoneNo.getText().toString().replace(" ", ""), isPasswordLogin);

        } else if (i == R.id.passcode_forget
                || i == R.id.activateAccountTV) {
            // Both links open the same password-reset verification flow with the phone as typed.
            VerificationCodeNewActivity.gotoActivity(LoginActivity.this, etPhoneNo.getText().toString(), VerificationCodeNewActivity.BACK_PWD);
        } else if (i == R.id.tv_privacy) {
            Nav.geToWEB(this, "隐私协议", privacyAgreementUrl);
        } else if (i == R.id.login_main) {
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
        // Mirrors the back button's SMS branch: once a code has been requested, leaving needs
        // confirmation.
        if (mSendCodeBean != null) {
            showCloseDialog(this);
        } else {
            finish();
        }
    }

    public void showCloseDialog(final Activity activity) {
        // The left button resets the shared countdown and closes the activity; the right one only
        // dismisses the dialog.
        DialogUtils.showDialog(activity, new AlertDialog(activity, activity.getResources().getString(R.string.verification_code_close_hint),
                activity.getResources().getString(R.string.verification_code_close_alert_ok), activity.getResources().getString(R.string.verification_code_close_alert_cancel),
                false, new AlertDialog.ClickListener() {
            @Override
            public void onLeftClick() {
                if (CountDownUtil.instance().countDownTimer != null) {
                    CountDownUtil.instance().countDownTimer.cancel();
                }
                CountDownUtil.instance().isSendCodeTimeFinish = true;
                LoginActivity.this.finish();
            }

            @Override
            public void onRightClick() {
                DialogUtils.dismissDialog();
            }
        }));
    }


    //登录或注册成功
    @Override
    public void registerOrLogin(LoginDataBean bean) {
        // Login data is persisted before any navigation, so the screens opened below see a
        // logged-in user.
        LoginUtil.whenLoginSuccess(this, bean);

        closeKeyboard();

        // Origins 1 and 3 open the main screen first and handle schemeUrl on arrival: a non-empty
        // roomId query parameter enters that live room, otherwise the URI is opened. Exceptions,
        // such as a null schemeUrl, are caught and printed.
        if (Nav.loginFromWhere == 1 || Nav.loginFromWhere == 3) {
            ARouter.getInstance().build("/app/MainActivity").navigation(this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    try {
                        Uri uri = Uri.parse(schemeUrl);
                        if (!TextUtils.isEmpty(uri.getQueryParameter("roomId"))) {
                            String roomId = uri.getQueryParameter("roomId");
                            LivePlayerRequestCotroller mLivePlayerRequestCotroller = new LivePlayerRequestCotroller(LoginActivity.this, roomId);
                            mLivePlayerRequestCotroller.roomAccess();
                        } else {
                            Nav.toUri(getBaseContext(), schemeUrl);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // An explicit path wins. Without one, other origins handle schemeUrl here, e.g. origin 2
        // with "?roomId=9" enters room 9 directly.
        if (!TextUtils.isEmpty(mToPath)) {
            ARouter.getInstance().build(mToPath).with(mToBundle).navigation(this);
        } else {
            if (!TextUtils.isEmpty(schemeUrl) && Nav.loginFromWhere != 1 && Nav.loginFromWhere != 3) {
                Uri uri = Uri.parse(schemeUrl);
                if (!TextUtils.isEmpty(uri.getQueryParameter("roomId"))) {
                    String roomId = uri.getQueryParameter("roomId");
                    LivePlayerRequestCotroller mLivePlayerRequestCotroller = new LivePlayerRequestCotroller(this, roomId);
                    mLivePlayerRequestCotroller.roomAccess();
                } else {
                    Nav.toUri(this, schemeUrl);
                }
            }
        }

        // Broadcasts the success event before the screen closes.
        EventBus.getDefault().post(new MessageEvent(13001, "", ""));

        finish();
    }

    /**
     * The contract's remaining callbacks need no behavior on this screen and are left empty.
     */
    @Override
    public void authSuccessUploadThirdPointData(String unionid, String register_type, String mobile, String token, String uid_unionid, String tag_uid) {
    }

    @Override
    public void setEdTextChangeListener() {
    }

    @Override
    public void showMistake() {
    }

    @Override
    public void toRegisterBindPhone() {
    }
}
