/*
 * Runs a profile setup screen where the user picks an avatar and a nickname, then sends both to
 * the next guide screen. initData reads the "skip" and "roomId" extras and fills the fields from
 * the logged-in user. It then asks the presenter for random values, which come back through
 * refreshUI; refreshUI replaces headUrl and nickNameStr only when the new values are non-empty.
 * Tapping the avatar configures TakePhoto and hands it to the presenter's picker; the chosen
 * picture reaches takePhotoListener, is Base64-encoded and passed to the presenter's uploadImage.
 * The next screen is started with request code 10004, and onActivityResult either closes this
 * screen or forwards the result to TakePhoto.
 */
package com.pribenix.passport.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.SystemUtils;
import com.jess.arms.utils.ToastUtil;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.analytics.PribenixAgent;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.module_passport.bean.UserInfoBean;
import com.pribenix.passport.R;
import com.pribenix.passport.di.component.DaggerPersonGuideComponent;
import com.pribenix.passport.di.module.PersonGuideModule;
import com.pribenix.passport.mvp.contract.PersonGuideContract;
import com.pribenix.passport.mvp.presenter.PersonGuidePresenter;

import java.io.File;
import java.util.HashMap;

/**
 * 输入个人信息界面
 */
@Route(path = "/passport/PersonGuideActivity")
public class PersonGuideActivity extends BaseActivity<PersonGuidePresenter> implements PersonGuideContract.View, View.OnClickListener, InvokeListener {

    /**
     * Avatar URL currently shown; the next button refuses to continue while it is empty, so it
     * must be set by the logged-in user's data or by refreshUI.
     */
    private String headUrl = "";
    private String nickNameStr = "";
    /**
     * Target URI from the "skip" extra; when non-empty, the skip button replaces the back button
     * and the URI is forwarded to the next screen.
     */
    private String skipUriStr = "";
    /**
     * Only passed on to the next screen; it stays null when the intent has no "roomId" extra,
     * because getStringExtra returns null then.
     */
    private String roomId = "";

    private ImageView headImg, refreshImg;
    private EditText nickNameEt;

    private TextView welcomeText1;
    private TextView welcomeText2;

    private View backBtn, skipBtn, nextBtn;
    /**
     * Started by the refresh button and cancelled only in refreshUI, when a non-blank nickname
     * arrives.
     */
    private Animation rotateAnim;
    private Dialog loadingView;

    private TakePhoto takePhoto;
    /**
     * Kept when the permission check answers WAIT, so onRequestPermissionsResult can resume the
     * pending TakePhoto call.
     */
    private InvokeParam invokeParam;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPersonGuideComponent
                .builder()
                .appComponent(appComponent)
                .personGuideModule(new PersonGuideModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.setStatusBarBg(this, Color.TRANSPARENT);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_person_guide;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backBtn = findViewById(R.id.person_guide_topbar_left);
        skipBtn = findViewById(R.id.person_guide_topbar_right);
        welcomeText1 = findViewById(R.id.person_guide_welcome_text1);
        welcomeText2 = findViewById(R.id.person_guide_welcome_text2);
        headImg = findViewById(R.id.person_guide_head);
        refreshImg = findViewById(R.id.person_guide_refresh);
        nickNameEt = findViewById(R.id.person_guide_nickname);
        nextBtn = findViewById(R.id.person_guide_next);
        headImg.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        skipBtn.setOnClickListener(this);
        refreshImg.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        //随机昵称头像旋转
        rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_refresh);
        // Created once here and reused by showLoading, hideLoading and refreshUI, so none of those
        // may run before initView.
        loadingView = LoadingDialogUtils.getInstance().createLoadingDialog(this, getString(R.string.loading_wait_tip));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.hasExtra("skip")) {
            skipUriStr = intent.getStringExtra("skip");
            // An empty "skip" value keeps the back button and the default welcome text; only a
            // non-empty one switches to the skip layout.
            if (!TextUtils.isEmpty(skipUriStr)) {
                backBtn.setVisibility(View.GONE);
                skipBtn.setVisibility(View.VISIBLE);
                skipBtn.setOnClickListener(this);
                welcomeText1.setText("完善资料，开启您的专属电影之旅吧！");
                welcomeText2.setText("");
            }
        }

        roomId = intent.getStringExtra("roomId");

        // Builds the TakePhoto instance now, so that both the avatar tap and onActivityResult have
        // a non-null instance to use.
        takePhoto = getTakePhoto();
        UserInfoBean userInfoBean = LoginUtil.getUser();
        if (userInfoBean != null) {
            nickNameStr = userInfoBean.getUserName();
            headUrl = userInfoBean.getUserImage();
            nickNameEt.setText(nickNameStr);
            ImageLoadProxy.into(this, headUrl, null, headImg);
        }
        mPresenter.initView(nickNameEt);
        //请求随机头像、昵称
        mPresenter.refreshPersonInfo(1);
    }

    @Override
    public void showLoading() {
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        loadingView.dismiss();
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
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that no view consumes hides the soft keyboard, but only while some view holds
        // focus.
        if (getCurrentFocus() != null) {
            BaseSystemUtils.hideSoft(this, nickNameEt);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View view) {

        // Repeated fast taps on any of the buttons are dropped before the id is checked.
        if (DoubleClickUtils.isFastClick()) {
            return;
        }

        int id = view.getId();
        if (id == R.id.person_guide_topbar_left) {
            onEvent("2", "dyrs.txnc.back", "0");
            finish();

        } else if (id == R.id.person_guide_topbar_right) {

            try {
                if (!TextUtils.isEmpty(skipUriStr)) {
                    onEvent("1", "dyrs.txnc.tg", "ym");
                    // Stores a flag under the user id plus "skip"; for user id "42" the key is
                    // "42skip". Failures in saving or navigating are caught and printed so that
                    // finish still runs.
                    BaseSharePreferenceUtill.saveBooleanData(this, LoginUtil.getUserId() + "skip", true);
                    Nav.toUri(this, skipUriStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when skipUriStr is empty, so the button simply closes the screen in that
            // case.
            finish();

        } else if (id == R.id.person_guide_refresh) {
            refreshImg.startAnimation(rotateAnim);
            onEvent("2", "dyrs.txnc.ghnc", "0");
            mPresenter.refreshPersonInfo(0);

        } else if (id == R.id.person_guide_next) {
            // Reads the live text rather than nickNameStr, so manual edits count; a blank avatar
            // URL or a blank nickname stops here with a toast.
            nickNameStr = nickNameEt.getText().toString();
            if (TextUtils.isEmpty(headUrl) || TextUtils.isEmpty(nickNameStr)) {
                ToastUtil.showToast(this, getString(R.string.my_nick_or_head_not_empty));
                return;
            }
            onEvent("1", "dyrs.next", "dyrs.wsxx");
            // Request code 10004 must match the check in onActivityResult, which closes this
            // screen when the next screen reports it is finished.
            ARouter.getInstance().build("/passport/PersonGuideNextActivity")
                    .withString("nickName", nickNameStr)
                    .withString("headUrl", headUrl)
                    .withString("skip", skipUriStr)
                    .withString("roomId",roomId)
                    .navigation(this, 10004);

        } else if (id == R.id.person_guide_head) {

            // Options are applied to the shared instance on every tap, before the presenter shows
            // the picker.
            configTakePhotoOption(takePhoto);

            onEvent("2", "dyrs.txnc.tx", "0");

            mPresenter.selectImagePopShow(this, takePhoto);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a 10004 result that carries "isFinish" is handled here, and only the value 1 closes
        // the screen. A 10004 result with null data or without the extra falls through to
        // TakePhoto.
        if (requestCode == 10004 && data != null && data.hasExtra("isFinish")) {
            if (data.getIntExtra("isFinish", 0) == 1) {
                killMyself();
            }
        } else {
            takePhoto.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void refreshUI(String headUrl, String nickName) {
        // The loading dialog is dismissed on every answer, even when both values are empty.
        loadingView.dismiss();
        //加载头像和名字
        if (!TextUtils.isEmpty(headUrl)) {
            this.headUrl = headUrl;
            ImageLoadProxy.into(this, headUrl, null, headImg);
        }

        // nickName must be non-null. A whitespace-only name such as "  " is ignored, and then the
        // previous name stays and the rotation is not cancelled.
        if(!TextUtils.isEmpty(nickName.trim())){
            this.nickNameStr = nickName;
            nickNameEt.setText(nickNameStr);
            //光标移到最后
            nickNameEt.setSelection(nickNameEt.getText().length());
            rotateAnim.cancel();
        }
    }

    //获取TakePhoto实例
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wrapping the implementation with TakePhotoInvocationHandler makes each TakePhoto
            // call pass through invoke() for a permission check first. takePhotoListener is a
            // field initializer, so it is already set when this runs.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, takePhotoListener));
            //设置压缩规则
            CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
            takePhoto.onEnableCompress(compressConfig, true);
        }
        return takePhoto;
    }

    //以下为takephoto所需方法
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request is pending; the parameters are saved so the call can be
        // replayed once the user answers.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant result into a permission type and resumes the saved call, reporting to
        // the same listener used for picture results.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, takePhotoListener);
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);              //纠正拍照的照片旋转角度
        takePhoto.setTakePhotoOptions(builder.create());
    }

    //////////////////// 设置头像 开始 //////////////////////

    //头像上传响应事件
    private TakePhoto.TakeResultListener takePhotoListener = new TakePhoto.TakeResultListener() {
        @Override
        public void takeSuccess(TResult result) {
            File file = null;
            //压缩不成功的话就加载原图
            if (result.getImage().getCompressPath() != null) {
                file = new File(result.getImage().getCompressPath());
            } else {
                file = new File(result.getImage().getOriginalPath());
            }
            //上传头像
            if (mPresenter != null) {
                String headStr = BaseSystemUtils.fileToBase64(file);
                mPresenter.uploadImage(headStr);
            }
        }

        @Override
        public void takeFail(TResult result, String msg) {
            ToastUtil.showToast(PersonGuideActivity.this, "设置头像失败");

        }

        @Override
        public void takeCancel() {
            ToastUtil.showToast(PersonGuideActivity.this, "设置头像取消");
        }
    };

    //////////////////// 设置头像 结束 //////////////////////

    //////////// 页面事件统计相关 开始 ///////////////
    private long startTime;
    private long stopTime;

    @Override
    protected void onStart() {
        super.onStart();
        // Each onStart/onStop pair produces one record covering the time the screen was visible.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTime = System.currentTimeMillis();

        HashMap<String, String> params = new HashMap<>();
        params.put("type", "dyrs");
        params.put("start", "dyrs.txnc");
        params.put("event", "4");
        params.put("end", "0");
        params.put("stime", String.valueOf(startTime));
        params.put("ltime", String.valueOf(stopTime));

        PointDataUtils.getInstance().insertPointDataEntity(params);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logs the same event as the top-bar back button, after the default back handling has run.
        onEvent("2", "dyrs.txnc.back", "0");
    }

    /**
     * Every event is tagged with type "dyrs"; the caller supplies the event, start and end values.
     */
    private void onEvent(String event, String start, String end) {
        HashMap<String, String> pribeNixParams = new HashMap<>();
        pribeNixParams.put("type", "dyrs");
        pribeNixParams.put("event", event);
        pribeNixParams.put("start", start);
        pribeNixParams.put("end", end);
        PribenixAgent.montiorYT().onEvent(pribeNixParams);
    }
}
