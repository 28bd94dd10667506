/*
 * Runs one screen for entering a phone number, an SMS verification code and a new password, as
 * used by the register, login, password-recovery, bind-phone and password-change flows chosen by
 * the "type" extra. Text watchers call back into setEdTextChangeListener, which enables the send
 * button for a valid phone and the submit button for a valid phone, 4-character code and password
 * of at least 8 characters. Sending goes through the presenter, which answers with
 * toVerificationCodeNew or showImgCodeDialog; both start the countdown held by the CountDownUtil
 * singleton. The activity registers with that singleton in onResume to receive ticks. The
 * countdown state outlives the activity, so initData restores a running countdown on re-entry, and
 * onDestroy and the dialogs cancel it. Submit hands the fields to the presenter, whose callbacks
 * route the password flows on to the password screen.
 */
package com.pribenix.passport.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.LoginDataBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BarUtils;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.SystemUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.widget.EdTextChangeListener;
import com.pribenix.baseui.view.widget.TextChange;
import com.pribenix.baseui.view.widget.dialog.AlertDialog;
import com.pribenix.passport.R;
import com.pribenix.passport.bean.SendCodeBean;
import com.pribenix.passport.di.component.DaggerVerificationCodeNewComponent;
import com.pribenix.passport.di.module.VerificationCodeNewModule;
import com.pribenix.passport.mvp.contract.VerificationCodeNewContract;
import com.pribenix.passport.mvp.listener.CountdownListener;
import com.pribenix.passport.mvp.presenter.VerificationCodeNewPresenter;
import com.pribenix.passport.utils.CountDownUtil;
import com.pribenix.passport.widget.IconEditText;
import com.pribenix.passport.widget.ImageCodeDialog;

/**
 * 新验证码登陆页面
 */
public class VerificationCodeNewActivity extends BaseActivity<VerificationCodeNewPresenter>
        implements VerificationCodeNewContract.View, EdTextChangeListener, View.OnClickListener, CountdownListener {

    /**
     * Values of the "type" extra, compared in click handling, back handling and navigation; if the
     * extra is absent, type stays 0 and matches none of them.
     */
    public static final int REGISTER = 1;
    public static final int LOGIN = 2;
    public static final int BACK_PWD = 3; //去找回密码
    public static final int BIND_PHONE = 4;//绑定手机号
    public static final int MODIFY_PWD = 5;//去修改密码
    private ImageButton backBtn;
    private IconEditText etPhoneNo;
    private ImageView etPhoneClear;
    private EditText etCodeInput;
    private IconEditText etPwd;
    private TextView codeSend;
    private TextView submit;
    private TextView tvSwitch;

    /**
     * Prefill value from the Intent; sending and submitting read the edited field instead.
     */
    private String phone;

    private int type;
    /**
     * Filled from optional Intent extras in initData.
     */
    private String uIdentity;
    private String uNickname;
    private String uImage;
    private String uType;
    private String uWbId;

    /**
     * Built lazily by showLoading and set back to null by hideLoading, so each show after a hide
     * creates a fresh dialog.
     */
    private Dialog loadingDialog;

    /**
     * Non-null once a code was sent from this instance; onDestroy cancels the shared countdown
     * only in that case.
     */
    SendCodeBean mSendCodeBean;
    /**
     * Wall-clock millis stamped in onResume and onStop respectively.
     */
    private long startTime;
    private long stopTime;

    private ImageCodeDialog imageCodeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始 状态栏颜色
        SystemUtils.setStatusBarBg(this, Color.WHITE);
        // Light mode darkens the status bar icons so they stay visible on the white background set
        // just before.
        BarUtils.statusBarLightMode(this);
    }

    /**
     * The extra keys "phone" and "type" are the ones initData reads back.
     */
    public static void gotoActivity(Context context, String phone, int type) {
        Intent intent = new Intent(context, VerificationCodeNewActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    /**
     * Builds the Dagger component with a module holding this view; inject fills mPresenter, which
     * every presenter call below needs.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerVerificationCodeNewComponent
                .builder()
                .appComponent(appComponent)
                .verificationCodeNewModule(new VerificationCodeNewModule(this))
                .build()
                .inject(this);
    }


    /**
     * Binds the views, routes clicks to onClick and attaches TextChange watchers whose edits
     * arrive in setEdTextChangeListener.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        backBtn = (ImageButton) findViewById(R.id.backBtn);
        etPhoneNo = (IconEditText) findViewById(R.id.et_phone_no);
        etPhoneClear = (ImageView) findViewById(R.id.et_phone_clear);
        etCodeInput = (EditText) findViewById(R.id.code_input);
        codeSend = (TextView) findViewById(R.id.code_send);
        submit = (TextView) findViewById(R.id.submit);
        tvSwitch = (TextView) findViewById(R.id.tv_switch);
        etPwd = (IconEditText) findViewById(R.id.et_pwd);

        etPhoneClear.setOnClickListener(this);
        codeSend.setOnClickListener(this);
        submit.setOnClickListener(this);
        tvSwitch.setOnClickListener(this);
        findViewById(R.id.login_main).setOnClickListener(this);
        // Every reader of this field strips spaces before passing the number on.
        etPhoneNo.addPhoneFormat();
        etPhoneNo.addTextChangedListener(new TextChange(this, etPhoneNo));
        etCodeInput.addTextChangedListener(new TextChange(this, etCodeInput));
        etPwd.addTextChangedListener(new TextChange(this, etPwd));

        // The clear icon shows only while the phone field both has focus and holds text.
        etPhoneNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                String textValue = etPhoneNo.getText().toString();
                if (textValue.length() > 0) {
                    etPhoneClear.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
                } else {
                    etPhoneClear.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_verification_code_new;
    }


    /**
     * Reads the launch extras, then restores the send button and focus from the shared countdown
     * state.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //register 跳转传值
        if (getIntent().hasExtra("type")) {
            // The REGISTER default applies only when the key exists but holds no int.
            type = getIntent().getIntExtra("type", REGISTER);
        }
        if (getIntent().hasExtra("phone")) {
            phone = getIntent().getStringExtra("phone");
        }
        //三方登陆 回调
        if (getIntent().hasExtra("uIdentity")) {
            uIdentity = getIntent().getStringExtra("uIdentity");
        }
        if (getIntent().hasExtra("uNickname")) {
            uNickname = getIntent().getStringExtra("uNickname");
        }
        if (getIntent().hasExtra("uImage")) {
            uImage = getIntent().getStringExtra("uImage");
        }
        if (getIntent().hasExtra("uType")) {
            uType = getIntent().getStringExtra("uType");
        }
        if (getIntent().hasExtra("uWbId")) {
            uWbId = getIntent().getStringExtra("uWbId");
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //切换 密码显示/隐藏
        etPwd.setPwdEditText();
        etPwd.setDrawableListener(new IconEditText.DrawableListener() {
            @Override
            public void onClick() {
                if (DoubleClickUtils.isFastClick()) {
                    return;
                }
                etPwd.switchPwdShow();
            }
        });
        etPwd.addTextChangedListener(new TextChange(this));

        // A passed-in phone is shown with its clear icon already visible.
        if (!TextUtils.isEmpty(phone)) {
            etPhoneNo.setText(phone);
            etPhoneClear.setVisibility(View.VISIBLE);
        }

        boolean phoneOk = LoginUtil.isPhoneOk(etPhoneNo.getText().toString());
        // True when no countdown is running, so a new code may be requested.
        boolean isSTF = CountDownUtil.instance().isSendCodeTimeFinish;

        if (isSTF) {//计时完毕，控制输入焦点
            codeSend.setEnabled(phoneOk);
        } else {
            // While a countdown runs, the button stays disabled and shows the remaining seconds at
            // once, without waiting for the next tick.
            codeSend.setEnabled(false);
            getTimeListener(CountDownUtil.instance().millisUntilFinished);
        }

        // Invalid phone: focus the phone field with the keyboard. Valid phone: focus the code
        // field, opening the keyboard only if a countdown is running, i.e. a code was already
        // sent.
        if (!phoneOk) {
            focusAndShowInput(etPhoneNo, true, true);
        } else {
            focusAndShowInput(etCodeInput, !isSTF, true);
        }
    }

    /**
     * Hides the soft keyboard before finishing, so every exit path, including killMyself and the
     * dialog buttons, closes it.
     */
    @Override
    public void finish() {
        closeKeyboard();
        super.finish();
    }

    @Override
    public void onClick(View v) {
        //防双击
        if (DoubleClickUtils.isFastClick()) {
            return;
        }
        // Clearing the text fires the phone watcher, which disables the send button and hides the
        // clear icon.
        if (v == etPhoneClear) {
            etPhoneNo.getText().clear();
        } else if (v == codeSend) {
            sendCodeNew();
            // The tag is set only on the first request and later clicks keep it.
            if (type == BIND_PHONE) {//绑定手机号
                if (null == v.getTag()) {
                    v.setTag(1);
                }
            } else if (type == BACK_PWD) {
                if (null == v.getTag()) {
                    v.setTag(1);
                }
            } else if (type == MODIFY_PWD) {
                if (null == v.getTag()) {
                    v.setTag(1);
                }
            }
        } else if (v == submit) {
            // The code and password are passed as typed; only the phone has spaces removed.
            String phone = etPhoneNo.getText().toString().replace(" ", "");
            String msgCode = etCodeInput.getText().toString();
            String pwd = etPwd.getText().toString();
            mPresenter.retriecePassword(phone, msgCode, pwd);
        } else if (v == tvSwitch) {
            // Dials the number stored in the phone400 string resource.
            BaseSystemUtils.gotoTel(getResources().getString(R.string.phone400), this);
        } else if (v.getId() == R.id.login_main) {
            closeKeyboard();
        }
    }

    /**
     * Posts the focus request on a Handler created on this thread, delayed 300 ms when bigDelay is
     * true and 100 ms otherwise; with showSoftInput false it only moves focus.
     */
    private void focusAndShowInput(final EditText editText, final boolean showSoftInput, boolean bigDelay) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                if (showSoftInput) {
                    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // SHOW_FORCED asks the input method to open even when focus alone would not
                    // trigger it.
                    imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);//显示软件盘
                }
            }
        }, bigDelay ? 300 : 100);
    }

    private void closeKeyboard() {
        BaseSystemUtils.hideSoft(this, etPhoneNo);
    }

    /**
     * Does nothing once the activity is finishing; otherwise reuses the existing dialog and shows
     * it only if not already showing.
     */
    @Override
    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (null == loadingDialog) {
            loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(this, getString(R.string.loading_wait_tip));
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Dropping the reference makes the next showLoading build a new dialog.
     */
    @Override
    public void hideLoading() {
        LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
        loadingDialog = null;
    }

    /**
     * Called by the TextChange watchers on each edit; the submit button is rechecked for every
     * field, and the phone field also drives the send button and clear icon.
     */
    @Override
    public void setEdTextChangeListener(View v) {
        checkSubmitByCode();
        if (v == etPhoneNo) {
            String phoneInputValue = etPhoneNo.getText().toString();
            codeSend.setEnabled(LoginUtil.isPhoneOk(phoneInputValue));

            if (phoneInputValue.length() > 0) {
                etPhoneClear.setVisibility(View.VISIBLE);
            } else {
                etPhoneClear.setVisibility(View.INVISIBLE);
            }

        } else if (v == codeSend) {

        } else if (v == etPwd) {

        }
    }

    /**
     * 清除验证码
     */
    @Override
    public void clearMsgCode() {
        // Navigating first matters: toBackPwdActivity reads the code field, which is emptied on
        // the next line.
        if (type == BACK_PWD || type == MODIFY_PWD) {
            toBackPwdActivity();
        }
        etCodeInput.setText("");
    }

    //手机验证码 -- 密码至少 8 位
    private void checkSubmitByCode() {
        // Example: code "1234" and password "abcdefgh" meet the length rules (4 and 8), so submit
        // is enabled if the phone also passes; code "123" keeps it disabled.
        String msgCodeInput = etCodeInput.getText().toString();//4位验证码
        String phoneInputValue = etPhoneNo.getText().toString();
        String pwd = etPwd.getText().toString();
        boolean b = LoginUtil.isPhoneOk(phoneInputValue) && msgCodeInput.length() == 4 && pwd.length() >= 8;
        submit.setEnabled(b);
    }

    /**
     * 发送验证码
     */
    public void sendCodeNew() {
        // A request is made only when no countdown is running; otherwise a toast explains why
        // nothing is sent.
        if (CountDownUtil.instance().isSendCodeTimeFinish) {
            String phone = etPhoneNo.getText().toString().replace(" ", "");
            mPresenter.sendCodeNew(phone);//发送验证码
        } else {
            ToastUtil.showToast(this, R.string.can_not_send_code_today);
        }
    }

    /**
     * 显示 图形验证码 dialog
     */
    @Override
    public void showImgCodeDialog() {
        // The dialog gets the space-stripped number; on success the send is treated as done, and
        // mSendCodeBean is set to an empty bean so onDestroy will cancel the countdown.
        String phone = etPhoneNo.getText().toString().replace(" ", "");
        imageCodeDialog = new ImageCodeDialog(this, phone, new ImageCodeDialog.ImgCodeListener() {
            @Override
            public void onImgCodeSuccess(int action, int resultCode) {
                sendCodeMsgSuccess();
                mSendCodeBean = new SendCodeBean();
                etCodeInput.setText("");
            }
        });
        DialogUtils.showDialog(this, imageCodeDialog);
    }

    /**
     * 下发短信验证码
     */
    @Override
    public void toVerificationCodeNew(BaseDataBean<SendCodeBean> bean) {
        // Keeps the returned data, which marks this instance as the sender for onDestroy, clears
        // any old code and starts the countdown.
        mSendCodeBean = bean.data;
        etCodeInput.setText("");
        sendCodeMsgSuccess();//计时启动
    }

    /**
     * 显示弹窗---新验证码登陆接口给直接注册
     */
    @Override
    public void showPhoneIsUseDialog(final BaseDataBean<LoginDataBean> data) {
        // The left button resets everything so another number can be entered; the right button
        // lets the presenter log in with the returned account data.
        DialogUtils.showDialog(this,
                new AlertDialog(this,
                        getResources().getString(R.string.already_bind_phone),
                        getResources().getString(R.string.bind_other_phone),
                        getResources().getString(R.string.use_this_login), false,
                        new AlertDialog.ClickListener(){
                            @Override
                            public void onLeftClick() {
                                //取消计时，可以发送验证码。
                                if(CountDownUtil.instance().countDownTimer !=null){
                                    CountDownUtil.instance().countDownTimer.cancel();
                                }
                                // Setting the flag by hand lets sendCodeNew send again right away,
                                // since cancel does not report a finish.
                                CountDownUtil.instance().isSendCodeTimeFinish = true;
                                etPhoneNo.getText().clear();
                                etCodeInput.setText("");
                                etPhoneNo.setFocusable(true);
                                etPhoneNo.setFocusableInTouchMode(true);
                                etPhoneNo.requestFocus();
                                // Disabled because the phone field was just emptied.
                                resetSendBtn(false);
                            }

                            @Override
                            public void onRightClick() {
                                //直接跳转登陆
                                mPresenter.registerOrLogin(data.data);
                            }
                        }));
    }


    /**
     * 计时 数字显示-秒
     *
     * @param millisUntilFinished 毫秒
     */
    @Override
    public void getTimeListener(long millisUntilFinished) {
        // Integer division truncates: 9999 ms shows "9s" and 999 ms shows "0s".
        long miss = millisUntilFinished / 1000;
        String.valueOf(miss);
        String codeText = miss + "s";
        // View updates are wrapped so a tick arriving in a bad view state only logs.
        try {
            codeSend.setText(codeText);
            codeSend.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 计时完毕
     */
    @Override
    public void timeOnFinish(String partName) {
        // The countdown's end restores the resend label and re-enables the button; partName is not
        // used.
        resetSendBtn(true);
    }


    /**
     * Restores the resend label and sets the enabled state as given.
     */
    private void resetSendBtn(boolean enabled) {

        try {
            codeSend.setText(R.string.send_code_re);
            codeSend.setEnabled(enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转设置密码
     */
    @Override
    public void toBackPwdActivity() {
        // The code is forwarded as typed, along with the flow type.
        if (type == BACK_PWD || type == MODIFY_PWD) {
            // Only the password flows navigate. The phone passed on is the one in the edited
            // field, with spaces stripped.
            ARouter.getInstance().build("/passport/BackPwdActivity")
                    .withString("phone", etPhoneNo.getText().toString().replace(" ", ""))
                    .withInt("type", type)
                    .withString("code", etCodeInput.getText().toString())
                    .navigation(this);
        }
    }

    /**
     * 跳转主页
     */
    @Override
    public void toMainActivity() {
        // Opens the main screen through its ARouter path; this screen is not finished here.
        ARouter.getInstance().build("/app/MainActivity").navigation(this);

    }

    /**
     * checkNotNull throws on a null message before any snackbar is shown.
     */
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
    public void onBackPressed() {
        // super is not called, so in the register and login flows the back key does nothing here;
        // binding asks for confirmation first.
        if (type == BACK_PWD || type == MODIFY_PWD) {
            finish();
        } else if (type == BIND_PHONE) {
            showBindTip();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registers on every resume so the singleton's ticks and finish reach this instance.
        CountDownUtil.instance().regist(this);
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only an instance that sent a code stops the shared countdown; otherwise a countdown
        // started elsewhere keeps running after this screen closes.
        if (null != mSendCodeBean && CountDownUtil.instance().countDownTimer != null) {
            CountDownUtil.instance().countDownTimer.cancel();
            CountDownUtil.instance().isSendCodeTimeFinish = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTime = System.currentTimeMillis();
    }

    /**
     * 验证码已发送 - 开始倒计时
     */
    private void sendCodeMsgSuccess() {
        // Moves focus to the code field with the keyboard after the short delay.
        focusAndShowInput(etCodeInput, true, false);//验证码焦点 - 和软键盘
        CountDownUtil.instance().lastCodeMsgTime = System.currentTimeMillis();
        // The timer restarts only when the previous run has finished and the singleton holds a
        // timer; a running countdown continues.
        if (CountDownUtil.instance().isSendCodeTimeFinish && CountDownUtil.instance().countDownTimer != null) {
            CountDownUtil.instance().countDownTimer.start();//计数开始
        }
    }

    /**
     * Left button stops the countdown, re-allows sending and closes the screen; right button only
     * dismisses the dialog.
     */
    public void showCloseDialog(Activity activity) {
        DialogUtils.showDialog(activity,
                new AlertDialog(activity, activity.getString(R.string.verification_code_close_hint),
                        activity.getResources().getString(R.string.verification_code_close_alert_ok),
                        activity.getResources().getString(R.string.verification_code_close_alert_cancel), false,
                        new AlertDialog.ClickListener() {
                            @Override
                            public void onLeftClick() {
                                if (null != CountDownUtil.instance().countDownTimer) {
                                    CountDownUtil.instance().countDownTimer.cancel();
                                    CountDownUtil.instance().isSendCodeTimeFinish = true;
                                }
                                VerificationCodeNewActivity.this.finish();
                            }

                            @Override
                            public void onRightClick() {
                                DialogUtils.dismissDialog();
                            }
                        }));
    }

    /**
     * Same two-button pattern for leaving the bind flow: the left button stops the countdown and
     * finishes, the right button dismisses.
     */
    private void showBindTip() {
        DialogUtils.showDialog(VerificationCodeNewActivity.this,
                new AlertDialog(VerificationCodeNewActivity.this,
                        VerificationCodeNewActivity.this.getResources().getString(R.string.bind_tip),
                        VerificationCodeNewActivity.this.getResources().getString(R.string.bind_cancel),
                        VerificationCodeNewActivity.this.getResources().getString(R.string.bind_confirm), false,
                        new AlertDialog.ClickListener() {
                            @Override
                            public void onLeftClick() {
                                if (null != CountDownUtil.instance().countDownTimer) {
                                    CountDownUtil.instance().countDownTimer.cancel();
                                    CountDownUtil.instance().isSendCodeTimeFinish = true;
                                }
                                VerificationCodeNewActivity.this.finish();
                            }

                            @Override
                            public void onRightClick() {
                                DialogUtils.dismissDialog();
                            }
                        }));
    }

    /**
     * No-argument variant of the change callback; nothing is done here.
     */
    @Override
    public void setEdTextChangeListener() {

    }
}
