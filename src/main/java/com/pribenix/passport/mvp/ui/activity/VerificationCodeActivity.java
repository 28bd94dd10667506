/*
 * Runs the screen where the user types a texted verification code, in one of five page types
 * (register, login, recover password, bind phone, modify password) chosen by the "type" Intent
 * extra. initData reads the extras, hands sid to the presenter and sets up the views; initUI then
 * registers this activity with the shared CountDownUtil singleton, whose ticks redraw the retry
 * label through getTimeListener and timeOnFinish. Submit and retry call presenter methods that
 * depend on the type, and the presenter answers through the contract's view methods such as
 * toBackPwdActivity, showPhoneIsUseDialog and toMainActivity. Clicks, back, stop and destroy each
 * record analytics maps through PointDataUtils or PribenixAgent.
 */
package com.pribenix.passport.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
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
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.analytics.PribenixAgent;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.widget.dialog.AlertDialog;
import com.pribenix.passport.R;
import com.pribenix.passport.di.component.DaggerVerificationCodeComponent;
import com.pribenix.passport.di.module.VerificationCodeModule;
import com.pribenix.passport.mvp.contract.VerificationCodeContract;
import com.pribenix.passport.mvp.listener.CountdownListener;
import com.pribenix.passport.mvp.presenter.VerificationCodePresenter;
import com.pribenix.passport.utils.CountDownUtil;
import com.pribenix.passport.utils.KeyboardUtil;
import com.pribenix.passport.widget.ImageCodeDialog;
import com.pribenix.passport.widget.VerifyCodeView;

import java.util.HashMap;

/**
 * 验证码页面
 */
@Route(path = "/passport/VerificationCodeActivity")
public class VerificationCodeActivity extends BaseActivity<VerificationCodePresenter> implements VerificationCodeContract.View, CountdownListener,View.OnClickListener{
   //注册
   public static final int REGISTER = 1;
   //登录
   public static final int LOGIN = 2;
   //找回密码
   public static final int BACK_PWD = 3;
   //绑定手机号
   public static final int BIND_PHONE = 4;
   //修改密码
   public static final int MODIFY_PWD = 5;

   /**
    * Bound in initView; each of these views sends its clicks to onClick, which acts only on retry,
    * submit, switch and the root view.
    */
   View viewRoot;
   TextView tvContent;
   VerifyCodeView vcvCode;
   TextView tvRetry;
   TextView tvSubmit;
   TextView tvSwitch;
   TopBarView topBarView;

   View viewScroll;
   //页面类型
   //  1 注册  2.登录 3.找回密码 4.绑定手机号 5.修改密码
   private int type;
   /**
    * Read from the Intent with a default of 0; its only use is in the LOGIN page, where the value
    * 2 hides the switch link.
    */
   private int passType;
   private String phone;
   /**
    * These five values are only carried from the Intent into mPresenter.bindPhone for the
    * BIND_PHONE page.
    */
   private String uIdentity;
   private String uNickname;
   private String uImage;
   private String uType;
   private String uWbId;
   /**
    * 是否允许发送验证码
    */
   private boolean sendCodeAble = true;
   /**
    * Holds only the dialog made by the latest showLoading call; hideLoading and onDestroy close
    * that one.
    */
   private Dialog loadingDialog;
   /**
    * Passed to the presenter in initData and forwarded to the password-login route in extern.
    */
   String sid;
   /**
    * Wall-clock milliseconds set in onResume and onStop, reported as stime and ltime in the onStop
    * analytics event.
    */
   private long startTime;
   private long stopTime;

   @Override
   public void setupActivityComponent(AppComponent appComponent) {
      DaggerVerificationCodeComponent
              .builder()
              .appComponent(appComponent)
              .verificationCodeModule(new VerificationCodeModule(this ))
              .build()
              .inject(this );
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Only type, passType, phone and sendCodeAble are saved; sid and the u* fields are not.
      outState.putInt("type",type);
      outState.putInt("passType",passType);
      outState.putString("phone",phone);
      outState.putBoolean("sendCodeAble",sendCodeAble);
   }

   @Override
   protected void onRestoreInstanceState(Bundle savedInstanceState) {
      super.onRestoreInstanceState(savedInstanceState);
      if(savedInstanceState != null){
         type = savedInstanceState.getInt("type");
         passType = savedInstanceState.getInt("passType");
         phone = savedInstanceState.getString("phone");
         // A default of true means a missing key leaves resending allowed.
         sendCodeAble = savedInstanceState.getBoolean("sendCodeAble",true);
      }
   }

   @Override
   public int getLayoutId(Bundle savedInstanceState) {
      return R.layout.activity_verification_code;
   }

   @Override
   public void initView(Bundle savedInstanceState) {
      //findViewById
      viewRoot =findViewById(R.id.rl_root);
      tvContent =findViewById(R.id.tv_content);
      vcvCode =findViewById(R.id.vcv_code);
      tvRetry =findViewById(R.id.tv_retry);
      tvSubmit =findViewById(R.id.tv_submit);
      tvSwitch =findViewById(R.id.tv_switch);
      topBarView =findViewById(R.id.topbar);
      viewScroll =findViewById(R.id.rl_scroll);
      viewRoot.setOnClickListener(this);
      tvContent.setOnClickListener(this);
      vcvCode.setOnClickListener(this);
      tvRetry.setOnClickListener(this);
      tvSubmit.setOnClickListener(this);
      tvSwitch.setOnClickListener(this);
      topBarView.setOnClickListener(this);
      viewScroll.setOnClickListener(this);
   }

   @Override
   public void initData(Bundle savedInstanceState) {
      Intent intent = getIntent();
      if(intent!=null) {
         phone = intent.getStringExtra("phone");
         type = intent.getIntExtra("type", REGISTER);
         passType = intent.getIntExtra("passType", 0);
         sid = intent.getStringExtra("sid");
         uIdentity = intent.getStringExtra("uIdentity");
         uNickname = intent.getStringExtra("uNickname");
         uImage = intent.getStringExtra("uImage");
         uType = intent.getStringExtra("uType");
         uWbId = intent.getStringExtra("uWbId");
      }
      // The presenter gets sid before any request, even when the Intent had none and sid is null.
      mPresenter.transSid(sid);
      setTipsContent();
      vcvCode.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
         @Override
         public void inputComplete() {
            LoginUtil.setTvState(tvSubmit,true);
         }

         @Override
         public void invalidContent() {
            LoginUtil.setTvState(tvSubmit,false);
         }
      });
      initUI();
      // Submit starts disabled and is only enabled when the code view reports complete input.
      LoginUtil.setTvState(tvSubmit,false);
      // The countdown lives in a singleton that outlives this screen; if it has already finished,
      // the retry label is shown now, otherwise the next tick draws the remaining seconds.
      if(CountDownUtil.instance().isSendCodeTimeFinish){
         setRetryShow();
      }
      KeyboardUtil.controlKeyboardLayout(viewScroll,tvSubmit,tvRetry);
   }

   /**
    * For each known type this sets the title, the switch link, the submit label and registers this
    * activity for countdown ticks. BIND_PHONE keeps a null title, and MODIFY_PWD hides tvSubmit,
    * so its top-bar right text "下一步" is the only way to call submit(). An unknown type registers
    * nothing and passes null title and right text.
    */
   private void initUI(){
      String title = null;
      String right = null;
      if (type == REGISTER){
          title = getResources().getString(R.string.register_title);
         tvSwitch.setVisibility(View.GONE);
         tvSubmit.setText(R.string.register_success);
         CountDownUtil.instance().regist(this);
      }else if(type == BACK_PWD) {
          title = getResources().getString(R.string.back_pwd_title);
         tvSwitch.setText(R.string.back_pwd_phone400);
         tvSubmit.setText(R.string.back_pwd_submit);
         CountDownUtil.instance().regist(this);
      } else if (type == LOGIN) {
          title = getResources().getString(R.string.login_pwd_title);
         // setText still runs after this, but the link stays hidden.
         if (passType == 2){
            tvSwitch.setVisibility(View.GONE);
         }
         tvSwitch.setText(R.string.verification_code_switch);
         tvSubmit.setText(R.string.verification_code_submit);
         CountDownUtil.instance().regist(this);
      }else if (type == BIND_PHONE) {
         tvSwitch.setVisibility(View.GONE);
         tvSubmit.setText(R.string.back_pwd_submit);
         CountDownUtil.instance().regist(this);
      }else if (type==MODIFY_PWD){
         title=getResources().getString(R.string.modify_pwd_title);
         tvSwitch.setText(R.string.back_pwd_phone400);
         tvSubmit.setText(R.string.back_pwd_submit);
         tvSubmit.setVisibility(View.GONE);
         CountDownUtil.instance().regist(this);
         right="下一步";
      }
      topBarView.initTopbar(0, title, right, new TopbarClick() {
         @Override
         public void leftImgClick() {
            // The back icon shows the same close dialog as the system back key; the analytics run
            // only if the dialog calls close().
            mPresenter.showCloseDialog(VerificationCodeActivity.this,new VerificationCodePresenter.DalogLstener(){
               @Override
               public void close() {
                  controlPointData();
               }
            });
         }

         @Override
         public void rightClick() {
           submit();
         }
      });
      topBarView.setBgColor(R.color.color_1b1b1b);
   }

   /**
    * 取消埋点
    */
   private void controlPointData(){
      HashMap<String, String> hashMap = new HashMap<>();
      hashMap.put("type", "yzm");
      hashMap.put("start", "yzm.back");
      hashMap.put("event", "1");
      hashMap.put("end", "dl");
      PointDataUtils.getInstance().insertPointDataEntity(hashMap);

      HashMap<String, String> hashMap1 = new HashMap<>();
      switch (type) {
         case REGISTER:
            break;
         case BACK_PWD:
            hashMap1.put("type", "zhao");
            hashMap1.put("start", "zhao.back");
            hashMap1.put("event", "1");
            hashMap1.put("end", "mima");
            PointDataUtils.getInstance().insertPointDataEntity(hashMap1);
            break;
         case LOGIN:
            break;
         case BIND_PHONE:
            hashMap1.put("type", "bd");
            hashMap1.put("start", "bd.back");
            hashMap1.put("event", "1");
            hashMap1.put("end", "sj");
            PointDataUtils.getInstance().insertPointDataEntity(hashMap1);
            break;
      }
   }

   @Override
   public void onBackPressed() {
      // super.onBackPressed is not called, so the screen only closes through whatever the
      // presenter's dialog does.
      mPresenter.showCloseDialog(this,new VerificationCodePresenter.DalogLstener(){
         @Override
         public void close() {
            controlPointData();
         }
      });
   }

   private void setTipsContent(){
      // With no phone, the tip keeps the layout's own text.
      if(TextUtils.isEmpty(phone)){
         return;
      }
      // Only an 11-character phone fills the tip, showing its first three and last four
      // characters: "13812345678" gives "138" and "5678" (substring 7 to 11). Other lengths leave
      // the text unchanged.
      if(phone.length()==11){
         tvContent.setText(String.format(getString(R.string.verification_code_content),phone.substring(0,3),phone.substring(7,phone.length())));
      }
   }

   @Override
   public void canNotSendCode() {
      // Once false, retry() never sends again on this screen, and the flag is kept across state
      // saving; the retry label is still shown and enabled.
      sendCodeAble = false;
      setRetryShow();
   }

   @Override
   public void showImgCodeDialog() {
      // Passing the image check counts as a sent code, so the countdown starts; the width and
      // height arguments are ignored.
      DialogUtils.showDialog(this, new ImageCodeDialog(this, phone, new ImageCodeDialog.ImgCodeListener() {
         @Override
         public void onImgCodeSuccess(int width, int height) {
            sendCodeMsgSuccess();
         }
      }));
   }

   @Override
   public void sendCodeMsgSuccess() {
      // This timestamp is what checkCodeOverdue compares against to decide if the code is too old.
      CountDownUtil.instance().lastCodeMsgTime = BaseSystemUtils.getCurrentTimeMillis();
      // The shared timer is only restarted when the last countdown has finished, so a send during
      // a running countdown does not reset it.
      if(CountDownUtil.instance().isSendCodeTimeFinish) {
         CountDownUtil.instance().countDownTimer.start();
      }
   }

   @Override
   public void showLoading() {
      loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(VerificationCodeActivity.this,getString(R.string.loading_wait_tip));
      loadingDialog.show();
   }

   @Override
   public void hideLoading() {
      LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
   }

   @Override
   public void showMessage(String message) {
      // Throws on a null message before anything is shown.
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
      // Exit analytics depend on the type: BACK_PWD goes through PointDataUtils, MODIFY_PWD
      // through PribenixAgent, and the other types record nothing here.
      HashMap<String, String> hashMap = new HashMap<>();
      switch (type) {
         case REGISTER:
            break;
         case BACK_PWD:
            hashMap.put("type", "zhao");
            hashMap.put("start", "zhao.back");
            hashMap.put("event", "2");
            hashMap.put("end", "mima");
            PointDataUtils.getInstance().insertPointDataEntity(hashMap);
            break;
         case LOGIN:
            break;
         case BIND_PHONE:
            break;
         case MODIFY_PWD:
            HashMap<String, String> hs = new HashMap<>();
            hs.put("type","set");
            hs.put("start","set.back");
            hs.put("event","1");
            hs.put("end","zhao");
            PribenixAgent.montiorYT().onEvent(hs);
            break;
      }
      // Unregistering stops countdown ticks from reaching this finished screen; the loading dialog
      // is closed so it does not outlive the activity.
      CountDownUtil.instance().unRegist();
      LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
   }

   @Override
   public void onClick(View view){
      // Rapid repeated taps on any view are dropped before the view id is read.
      if (DoubleClickUtils.isFastClick()) {
         return;
      }
      int i = view.getId();
      if (i == R.id.tv_retry) {
         // The retry event is recorded even when retry() sent nothing: REGISTER logs "bd.re",
         // BACK_PWD logs "zhao.re" and every other type logs "yzm.re".
         retry();
         HashMap<String, String> hashMap = new HashMap<>();
         if (type == REGISTER) {
            hashMap.put("type", "bd");
            hashMap.put("start", "bd.re");
            hashMap.put("event", "2");
            hashMap.put("end", "0");
         } else if (type == BACK_PWD) {
            hashMap.put("type", "zhao");
            hashMap.put("start", "zhao.re");
            hashMap.put("event", "2");
            hashMap.put("end", "0");
         } else {
            hashMap.put("type", "yzm");
            hashMap.put("start", "yzm.re");
            hashMap.put("event", "2");
            hashMap.put("end", "0");
         }
         PointDataUtils.getInstance().insertPointDataEntity(hashMap);
      } else if (i == R.id.tv_submit) {
         submit();
         // submit() has already recorded this event through PointDataUtils. This sends it to
         // PribenixAgent as well, and does so even when submit() returned early.
         if (type==BACK_PWD){
            HashMap<String, String> hs = new HashMap<>();
            hs.put("type","zhao");
            hs.put("start","zhao.next");
            hs.put("event","1");
            hs.put("end","set");
            PribenixAgent.montiorYT().onEvent(hs);
         }
      } else if (i == R.id.tv_switch) {
         // The switch event is always recorded as "yzm.mima", whatever the type.
         extern();
         HashMap<String, String> hashMap = new HashMap<>();
         hashMap.put("type", "yzm");
         hashMap.put("start", "yzm.mima");
         hashMap.put("event", "1");
         hashMap.put("end", "mima");
         PointDataUtils.getInstance().insertPointDataEntity(hashMap);
      }else if(i==R.id.rl_root){
         // Tapping the root background hides the soft keyboard from the code view.
         closeKeyboard();
      }
   }

   private void closeKeyboard(){
      BaseSystemUtils.hideSoft(this,vcvCode);
   }

   /**
    * 重新获取验证码
    */
   private void retry(){
      // Sends only when sending is still allowed and no countdown is running; otherwise the tap
      // silently does nothing.
      if(sendCodeAble && CountDownUtil.instance().isSendCodeTimeFinish) {
         mPresenter.sendCode(phone);
      }
   }

   /**
    * 额外操作
     */
   private void extern(){
         // REGISTER and BIND_PHONE do nothing (their link is hidden in initUI); BACK_PWD and
         // MODIFY_PWD dial the phone400 string, and LOGIN opens the password login with phone and
         // sid.
         if(type == REGISTER){

         }else if(type == BACK_PWD){
            BaseSystemUtils.gotoTel(getResources().getString(R.string.phone400), this);
         }else if(type == LOGIN){
            ARouter.getInstance().build("/passport/LoginPwdActivity").withString("phone",phone).withString("sid",sid).navigation(this);
         }else if(type == BIND_PHONE){

         }else if (type==MODIFY_PWD){
            BaseSystemUtils.gotoTel(getResources().getString(R.string.phone400), this);
         }

   }

   private boolean checkCodeOverdue(){
      // The limit is 20*60*1000 = 1,200,000 ms, or 20 minutes. A code sent 21 minutes ago gives
      // 1,260,000 ms, which is over the limit, so the user gets a toast, a new code is requested,
      // and true makes submit() stop.
      if((System.currentTimeMillis()-CountDownUtil.instance().lastCodeMsgTime) > 20*60*1000) {
         ToastUtil.showToast(this,R.string.msg_code_overdue);
         mPresenter.sendCode(phone);
         return true;
      }
      return false;
   }

   /**
    * 提交
    */
   private void submit(){
      // The age check runs first, so a code past 20 minutes never reaches the presenter.
      if(checkCodeOverdue()){
         return;
      }
      HashMap<String, String> hashMap = new HashMap<>();
      if(type == REGISTER){
         mPresenter.register(phone,vcvCode.getEditContent());
         hashMap.put("type","bd");
         hashMap.put("start","bd.done");
         hashMap.put("event","1");
         hashMap.put("end","0");
      }else if(type == BACK_PWD){
         // BACK_PWD needs exactly four characters; any other length returns before the request and
         // before analytics.
         if (vcvCode.getEditContent().length()!=4)
            return;
         mPresenter.verificationCodeLogin(phone,vcvCode.getEditContent());
         hashMap.put("type","zhao");
         hashMap.put("start","zhao.next");
         hashMap.put("event","1");
         hashMap.put("end","set");
      }else if(type == LOGIN){
         mPresenter.login(phone,vcvCode.getEditContent());
         hashMap.put("type","yzm");
         hashMap.put("start","yzm.done");
         hashMap.put("event","1");
         hashMap.put("end","0");
      }else if(type == BIND_PHONE){
         mPresenter.bindPhone(phone,vcvCode.getEditContent(),uIdentity,uNickname,uImage,uType,uWbId);
         hashMap.put("type","bd");
         hashMap.put("start","bd.done");
         hashMap.put("event","1");
         hashMap.put("end","0");
      }else if (type==MODIFY_PWD){
         // MODIFY_PWD only rejects empty input, and it sets no analytics keys.
         if (TextUtils.isEmpty(vcvCode.getEditContent())){
            ToastUtil.showToast(this, this.getString(R.string.img_code_empty));
            return;
         }
         mPresenter.verificationCode(phone,vcvCode.getEditContent());
      }
      // Records the map for the request just issued; it is reached only when no earlier return
      // fired.
      PointDataUtils.getInstance().insertPointDataEntity(hashMap);
   }

   @Override
   public void toBackPwdActivity() {
      // Forwards phone, type and the code as it reads when the presenter calls back, not when
      // submit ran.
      ARouter.getInstance().build("/passport/BackPwdActivity").withString("phone",phone).withInt("type",type).withString("code",vcvCode.getEditContent()).navigation(this);
   }

   @Override
   public void showPhoneIsUseDialog(BaseDataBean<LoginDataBean> dataBeanBaseDataBean) {
      // The left button closes this screen; the right one hands the server's data from the
      // response to registerOrLogin.
      DialogUtils.showDialog(this,new AlertDialog(VerificationCodeActivity.this, getResources().getString(R.string.already_bind_phone),getResources().getString(R.string.bind_other_phone)
              , getResources().getString(R.string.use_this_login), false,
              new AlertDialog.ClickListener() {
                 @Override
                 public void onLeftClick() {
                    killMyself();
                 }

                 @Override
                 public void onRightClick() {
                    mPresenter.registerOrLogin(dataBeanBaseDataBean.data);
                 }
              }));
   }

   @Override
   public void toMainActivity() {
      ARouter.getInstance().build("/app/MainActivity").navigation(this);
   }

   @Override
   public void clearMsgCode() {
      vcvCode.clear();
   }

   @Override
   public void getTimeListener(long millisUntilFinished) {
      // Integer division drops the remainder: 59,999 ms gives 59, so the label reads "59" followed
      // by the code_time suffix.
      long time = millisUntilFinished/1000;
      String seconds = String.valueOf(time);
      String countdown = time + getResources().getString(R.string.code_time);
      ForegroundColorSpan digitsSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_E3E3E3));
      ForegroundColorSpan suffixSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_E3E3E3));
      SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(countdown);
      // The digits span covers the first seconds.length() characters and the suffix span the rest;
      // both use the same color.
      spannableStringBuilder.setSpan(digitsSpan,0,seconds.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableStringBuilder.setSpan(suffixSpan,seconds.length(),countdown.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      tvRetry.setText(spannableStringBuilder);
      // Retry stays disabled for the whole countdown; setRetryShow enables it again.
      tvRetry.setEnabled(false);
   }

   @Override
   public void timeOnFinish(String s) {
      setRetryShow();
   }

   private void setRetryShow(){
      tvRetry.setText(R.string.verification_code_retry);
      // The red color is set on the view itself, since the countdown colors came only from spans.
      tvRetry.setTextColor(getResources().getColor(R.color.color_d94141));
      tvRetry.setEnabled(true);
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Reset on each resume, so onStop reports only the latest visible stretch.
      startTime=System.currentTimeMillis();
   }

   @Override
   protected void onStop() {
      super.onStop();
      stopTime=System.currentTimeMillis();
      HashMap<String, String> hashMap = new HashMap<>();
      // Only BACK_PWD and BIND_PHONE record a type-specific stop event.
      switch (type) {
         case REGISTER:
            break;
         case BACK_PWD:
            hashMap.put("type", "zhao");
            hashMap.put("start", "zhao");
            hashMap.put("event", "4");
            hashMap.put("end", "0");
            PointDataUtils.getInstance().insertPointDataEntity(hashMap);
            break;
         case LOGIN:
            break;
         case BIND_PHONE:
            hashMap.put("type","bd");
            hashMap.put("start","bd");
            hashMap.put("event","4");
            hashMap.put("end","0");
            PointDataUtils.getInstance().insertPointDataEntity(hashMap);
            break;
         case MODIFY_PWD:
            break;
      }

      // This stay event is recorded for every type, with start and stop times as epoch
      // milliseconds.
      HashMap<String, String> hashMap1 = new HashMap<>();
      hashMap1.put("type", "yzm");
      hashMap1.put("start", "yzm");
      hashMap1.put("event", "4");
      hashMap1.put("end", "0");
      hashMap1.put("stime",String.valueOf(startTime));
      hashMap1.put("ltime",String.valueOf(stopTime));

      PointDataUtils.getInstance().insertPointDataEntity(hashMap1);
   }
}
