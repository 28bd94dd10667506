/*
 * Shows the user's profile and edits it in place, acting as the MVP view for PersonInfoPresenter.
 * The profile covers avatar, nickname, signature, gender, birthday, address, favourite movie, and
 * light colour with tag labels. initData takes a UserInfoBean from the launch intent or the login
 * cache, and updateView copies it onto the screen and into picker seed fields. That one
 * mUserInfoBean is the state every edit path shares and mutates: pickers write into it and call
 * savePersonalInfo, child screens opened for results 10001–10003 return values through
 * onActivityResult, and avatar picks flow through TakePhoto into takeSuccess and the presenter's
 * fileToBase64. Analytics events are recorded on create, back, edits and each resume-to-stop span.
 */
package com.pribenix.passport.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.Preconditions;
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
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.module_passport.bean.UserInfoBean;
import com.pribenix.passport.R;
import com.pribenix.passport.bean.LightBean;
import com.pribenix.passport.di.component.DaggerPersonInfoComponent;
import com.pribenix.passport.di.module.PersonInfoModule;
import com.pribenix.passport.mvp.contract.PersonInfoContract;
import com.pribenix.passport.mvp.presenter.PersonInfoPresenter;
import com.pribenix.passport.utils.CountDownUtil;
import com.pribenix.passport.utils.PickerUtils;
import com.pribenix.passport.widget.CicleView;
import com.pribenix.passport.widget.MultipleTextView;
import com.pribenix.passport.widget.picker.AddressPicker;
import com.pribenix.passport.widget.picker.DatePicker;
import com.pribenix.passport.widget.picker.OptionPicker;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter path other screens use to open this activity; it also serves as TakePhoto's result
 * listener and permission InvokeListener, so camera, gallery and permission callbacks all come
 * back here.
 */
@Route(path = "/passport/PersonInfoActivity")
public class PersonInfoActivity extends BaseActivity<PersonInfoPresenter> implements PersonInfoContract.View, TakePhoto.TakeResultListener, InvokeListener, View.OnClickListener {
    /**
     * Call that TakePhoto parked while a runtime permission was pending; kept by invoke and handed
     * back to PermissionManager in onRequestPermissionsResult so the call can resume.
     */
    private InvokeParam invokeParam;
    /**
     * Created lazily by getTakePhoto; onResume and onActivityResult use it without a null check,
     * so initData must have set it first.
     */
    private TakePhoto takePhoto;
    /**
     * Dialog from the most recent showLoading call; hideLoading and onDestroy close only this
     * reference.
     */
    private Dialog loadingDialog;

    private TopBarView topbar;
    private CircleImageView ivHead;
    private TextView tvNickName;
    private TextView tvAddress;
    private TextView tvLikeFilmName;
    private TextView tvGender;
    private TextView tvOrganization;
    private TextView tvSignName;
    private TextView tvBirthDay;
    private TextView tvFilmSignature;
    private TextView tvLightIntro;
    private TextView tvLabelColor;
    private View llGender;
    private View llBirthDay;
    private View llAddress;
    private View llLikeFilmName;
    private View llFilmSignature;
    private View llLabelColor;
    private View llLightValue;
    private CicleView cvLightColor;
    /**
     * Working copy of the profile. updateView replaces it, while picker callbacks, child-screen
     * results, light updates and avatar uploads mutate it; the picker callbacks also pass it to
     * savePersonalInfo.
     */
    private UserInfoBean mUserInfoBean;
    private MultipleTextView tagViews;
    /**
     * Upper bound on labels drawn in tagViews; the full list is still stored on the profile.
     */
    private static final int SHOW_TAG_MAX_NUM = 3;
    /**
     * Hint text used both as a display value and as the value pickers return for the secrecy
     * choice; compared against province, birthday year and gender.
     */
    private static final String SECRECY_HINT = "保密";

    /**
     * Seeds for the date picker, loaded in updateView and replaced only after a pick parses as
     * integers.
     */
    private int yearBirthDay;
    private int monthBirthDay;
    private int dayBirthDay;
    /**
     * Seeds for the address picker, loaded in updateView and overwritten by every pick, including
     * the secrecy choice.
     */
    private String provinceStr;
    private String cityStr;
    /**
     * Gender code written to the profile: 1 and 2 for the two named options, 0 for anything else.
     */
    private int tvGenderIndex;

    private Calendar calendar = Calendar.getInstance();

    /**
     * startTime is reset on every onResume and paired with stopTime in onStop, so each span event
     * covers one visible period.
     */
    private long startTime;
    private long stopTime;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        // Dagger builds the component with this activity passed to PersonInfoModule as the view,
        // then injects the presenter into mPresenter.
        DaggerPersonInfoComponent
                .builder()
                .appComponent(appComponent)
                .personInfoModule(new PersonInfoModule(this))
                .build()
                .inject(this);
    }

    /**
     * Delivered on the main thread only while registered, between initData and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.code) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records a page-view analytics event once per creation, including recreation.
        PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.bj.uv", "4", "0");
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_person_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        topbar = (TopBarView) findViewById(R.id.topbar);
        ivHead = (CircleImageView) findViewById(R.id.iv_head);
        tvNickName = (TextView) findViewById(R.id.tv_nickname);

        // Both rows route to onClick, which dispatches on the view id.
        findViewById(R.id.ll_head_portrait).setOnClickListener(this);
        findViewById(R.id.ll_sign_name).setOnClickListener(this);

        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvLikeFilmName = (TextView) findViewById(R.id.tv_like_filmName);
        tvGender = (TextView) findViewById(R.id.tv_gender);
        tvOrganization = (TextView) findViewById(R.id.tv_organization);
        tvSignName = (TextView) findViewById(R.id.tv_sign_name);
        tvBirthDay = (TextView) findViewById(R.id.tv_birth_day);
        tvFilmSignature = (TextView) findViewById(R.id.tv_film_signature);
        tvLabelColor = (TextView) findViewById(R.id.tv_label_color);
        tvLightIntro = (TextView) findViewById(R.id.tv_light_intro);

        llGender = findViewById(R.id.ll_gender);
        llBirthDay = findViewById(R.id.ll_birth_day);
        llAddress = findViewById(R.id.ll_address);
        llLikeFilmName = findViewById(R.id.ll_like_filmName);
        llFilmSignature = findViewById(R.id.ll_film_signature);

        cvLightColor = (CicleView) findViewById(R.id.cv_light_color);
        tagViews = (MultipleTextView) findViewById(R.id.mtv_film_labels);
        llLabelColor = findViewById(R.id.ll_label_color);
        llLightValue = findViewById(R.id.ll_light_value);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Records the back analytics event after the default back handling has begun finishing the
        // activity.
        PointDataUtils.getInstance().insertPointDataEntity("grzx","grzx.bj.fh","1","grzx");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before onResume, which enables compression on this same instance.
        takePhoto = getTakePhoto(); //获得TakePhoto实例
        EventBus.getDefault().register(this);
        // The left image closes the screen; the divider under the bar is turned off.
        topbar.initTopbar(0, getString(R.string.social_info), null, new TopbarClick() {
            @Override
            public void leftImgClick() {
                super.leftImgClick();
                PersonInfoActivity.this.finish();
            }

            @Override
            public void rightClick() {
                super.rightClick();
            }

            @Override
            public boolean shwoDivider() {
                return false;
            }
        });

        Intent intent = getIntent();
        // A profile passed under "userInfoBean" is shown as is, and no fetch is made.
        if (intent.hasExtra("userInfoBean")) {
            mUserInfoBean = (UserInfoBean) intent.getSerializableExtra("userInfoBean");
        }

        if (mUserInfoBean != null) {
            updateView(mUserInfoBean);
        } else {
            // Without one, the cached login user is shown at once (updateView ignores null) and
            // the presenter is asked for fresh data, so the screen is filled before that request
            // completes.
            mUserInfoBean = LoginUtil.getUser();
            updateView(mUserInfoBean);

            mPresenter.getPersonalInfo();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void showLoading() {
        // Each call builds a new dialog and overwrites loadingDialog.
        loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(this, getString(R.string.loading_wait_tip));
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
    }

    @Override
    public void showMessage(String message) {
        // A null message is rejected by Preconditions before any snackbar is shown.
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

    /**
     * Wraps TakePhotoImpl in TakePhotoInvocationHandler's proxy bound to this activity, so calls
     * needing permissions pass through invoke first; built once and then reused.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Replaces any earlier options with a fresh set that only turns on image correction; applied
     * before each avatar pick.
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Quality compression is enabled with the default config on every resume, so takeSuccess
        // normally has a compressed path to use.
        CompressConfig config = CompressConfig.ofDefaultConfig();
        config.enableQualityCompress(true);
        takePhoto.onEnableCompress(config, true);

        startTime = System.currentTimeMillis();

        // Redraws tags from the stored labels each time the screen becomes visible again.
        if (mUserInfoBean != null && mUserInfoBean.getLabels() != null && mUserInfoBean.getLabels().size() > 0) {
            controlTagViewNums(mUserInfoBean.getLabels());
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes match the navigation calls in onClick: 10001 favourite movie, 10002 nickname,
        // 10003 signature. These branches update the display and the local profile only; none
        // calls savePersonalInfo, and a null data intent leaves everything unchanged.
        if (requestCode == 10001) {
            if (data != null) {
                String likeFilmName = data.getStringExtra("movieName");
                // movieId falls back to 0 when the extra is missing, and that id is still sent to
                // getLightParams.
                int movieId = data.getIntExtra("movieId", 0);
                tvLikeFilmName.setText(likeFilmName);
                mPresenter.getLightParams(movieId);
                mUserInfoBean.setMovieId(movieId);
                mUserInfoBean.setFavoriteMovie(likeFilmName);
            }
        } else if (requestCode == 10002) {
            if (data != null) {
                String nickName = data.getStringExtra("nickName");
                tvNickName.setText(nickName);
                mUserInfoBean.setUserName(nickName);
            }
        } else if (requestCode == 10003) {
            if (data != null) {
                String signName = data.getStringExtra("signName");
                tvSignName.setText(signName);
                mUserInfoBean.setSignature(signName);
            }
        } else {
            // Any other request code is passed to TakePhoto so it can finish its camera or gallery
            // request and call the listener methods below.
            takePhoto.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        File f = null;
        // Prefers the compressed file and falls back to the original when compression produced no
        // path.
        if (result.getImage().getCompressPath() != null){
            f = new File(result.getImage().getCompressPath());
        } else {
            f = new File(result.getImage().getOriginalPath());
        }

        // Shows the local file immediately with the default head drawable as placeholder, then
        // hands the same file to the presenter; updateUserImage is where a resulting URL is
        // recorded on the profile.
        ImageLoadProxy.into(this, f, getResources().getDrawable(R.drawable.ic_def_head), ivHead);
        if (mPresenter != null) mPresenter.fileToBase64(f);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Asks PermissionManager whether the wrapped method's permissions are granted; on WAIT the
        // call is stored so the permission result can replay it.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the system result to a permission type, and PermissionManager then resumes or
        // drops the stored call through this listener.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Logs start and stop as millisecond strings, covering the span from the last onResume to
        // this stop.
        stopTime = System.currentTimeMillis();
        PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.bj.ts", "4", "0", String.valueOf(startTime), String.valueOf(stopTime));
    }

    @Override
    public void updateView(UserInfoBean userInfoBean) {
        // Null returns early, which lets initData pass the cached user without checking it.
        if (userInfoBean == null) return;
        mUserInfoBean = userInfoBean;

        // A null image or nickname keeps whatever the view already shows, whereas a null
        // organization clears its text.
        if (mUserInfoBean.getUserImage() != null) {
            ImageLoadProxy.into(this, mUserInfoBean.getUserImage(), true , getResources().getDrawable(R.drawable.ic_def_head), ivHead);
        }
        if (mUserInfoBean.getUserName() != null) {
            String userName = mUserInfoBean.getUserName();
            tvNickName.setText(userName);
        }
        if (mUserInfoBean.getOrgName() != null) {
            String orgName = mUserInfoBean.getOrgName();
            tvOrganization.setText(orgName);
        }else{
            tvOrganization.setText("");
        }
        // Equal, non-null province and city codes show the city alone. Otherwise each part that is
        // non-empty and not the literal "null" is joined with no separator: province "P" and city
        // "C" give "PC", and province "null" with city "C" gives "C".
        if (mUserInfoBean.getProvinceCode() != null && (mUserInfoBean.getProvinceCode().equals(mUserInfoBean.getCityCode()))) { //当省市code相同时，显示城市名
            tvAddress.setText(mUserInfoBean.getCity());
        } else {
            StringBuffer sb = new StringBuffer();
            if (!"null".equals(mUserInfoBean.getProvince()) && !TextUtils.isEmpty(mUserInfoBean.getProvince()))
                sb.append(mUserInfoBean.getProvince());
            if (!"null".equals(mUserInfoBean.getCity()) && !TextUtils.isEmpty(mUserInfoBean.getCity()))
                sb.append(mUserInfoBean.getCity());

            tvAddress.setText(sb);
        }
        // An empty province code, which onAddressPicker stores for the secrecy choice, or a
        // province equal to the hint replaces whatever address was set above with the hint.
        if ("".equals(mUserInfoBean.getProvinceCode()) || SECRECY_HINT.equals(mUserInfoBean.getProvince())){
            tvAddress.setText(SECRECY_HINT);
        }
        tvLikeFilmName.setText(mUserInfoBean.getFavoriteMovie());
        tvSignName.setText(mUserInfoBean.getSignature());
        tvBirthDay.setText(mUserInfoBean.getBirthday());

        // "1" and "2" map to the two named labels; anything else, including null and the "0" that
        // onSexPicker stores, shows the hint.
        if ("1".equals(mUserInfoBean.getGender())) {
            tvGender.setText("男");
        } else if ("2".equals(mUserInfoBean.getGender())) {
            tvGender.setText("女");
        } else {
            tvGender.setText(SECRECY_HINT);
        }

        // A null or empty label list leaves the current tags as they are.
        controlTagViewNums(mUserInfoBean.getLabels());

        tvLabelColor.setText(mUserInfoBean.getLightName());
        tvLightIntro.setText(mUserInfoBean.getLightIntro());
        // The colour string must be a format Color.parseColor accepts, such as "#RRGGBB"; an empty
        // value leaves the circle's colour unchanged.
        if (!TextUtils.isEmpty(mUserInfoBean.getUserAuraColor())) cvLightColor.setColor(Color.parseColor(mUserInfoBean.getUserAuraColor()));


        // Picker seeds come from the profile, so the pickers open on the saved values.
        provinceStr = mUserInfoBean.getProvince();
        cityStr = mUserInfoBean.getCity();
        yearBirthDay = mUserInfoBean.getYear();
        monthBirthDay = mUserInfoBean.getMonth();
        dayBirthDay = mUserInfoBean.getDay();

    }

    @Override
    public void updateLight(LightBean bean) {
        // Name and intro are overwritten for any non-null bean, the colour only when lightValue is
        // non-empty, and labels go through controlTagViewNums, so an empty label list keeps the
        // old tags.
        if (bean == null) return;

        tvLabelColor.setText(bean.lightName);
        tvLightIntro.setText(bean.lightIntro);
        if (!TextUtils.isEmpty(bean.lightValue)) {
            cvLightColor.setColor(Color.parseColor(bean.lightValue));
            mUserInfoBean.setUserAuraColor(bean.lightValue);
        }
        mUserInfoBean.setLightName(bean.lightName);
        mUserInfoBean.setLightIntro(bean.lightIntro);
        controlTagViewNums(bean.getLabels());
    }

    /**
     * Draws at most SHOW_TAG_MAX_NUM labels but stores the full list: 5 labels show the first 3
     * while the profile keeps all 5, and 2 labels are shown as given. Null or empty input returns
     * without clearing, so old tags and stored labels remain.
     */
    private void controlTagViewNums(List<UserInfoBean.Label> labels){
        List<UserInfoBean.Label> labelsSouce = new ArrayList<>();

        if (labels != null && labels.size() > 0) {
            // Cleared before refilling, so the repeated calls from updateView, onResume and
            // updateLight replace the tags instead of appending to them.
            tagViews.clearAllViews();
            if (labels.size() > SHOW_TAG_MAX_NUM) {
                labelsSouce.clear();

                for (int i = 0; i < SHOW_TAG_MAX_NUM; i++) {
                    labelsSouce.add(labels.get(i));
                }

                tagViews.setTextViews(labelsSouce);
            } else {

                tagViews.setTextViews(labels);
            }
            mUserInfoBean.setLabels(labels);
        }
    }

    @Override
    public void updateUserImage(String url) {
        // The URL is stored only on the local profile, and only when one exists.
        if (mUserInfoBean != null) mUserInfoBean.setUserImage(url);
    }

    private void sendCodeMsgSuccess() {
        // Marks now as the last code-message time and starts the shared countdown only when the
        // previous one has finished.
        CountDownUtil.instance().lastCodeMsgTime = BaseSystemUtils.getCurrentTimeMillis();
        if (CountDownUtil.instance().isSendCodeTimeFinish) {
            CountDownUtil.instance().countDownTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any open loading dialog and ends the EventBus registration made in initData.
        LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Drops taps that DoubleClickUtils reports as too fast, so one tap cannot open a picker or
        // screen twice.
        if (DoubleClickUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ll_head_portrait) { //头像修改
            // Options are set on the same TakePhoto instance the presenter receives for showing
            // the image chooser.
            configTakePhotoOption(takePhoto);

            mPresenter.selectImagePopShow(this, takePhoto);
        } else if (id == R.id.ll_nickname) { //昵称
            // Each child screen gets the current text and the whole profile, and is opened for a
            // result with the code that onActivityResult checks.
            ARouter.getInstance()
                    .build("/passport/ChangeNicknameActivity")
                    .withString("nickName", tvNickName.getText().toString())
                    .withSerializable("UserInfoBean",mUserInfoBean)
                    .navigation(this, 10002);
            PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.bj.nc", "1", "grzx.zlbj.ncbj");
        } else if (id == R.id.ll_sign_name) { //签名修改
            ARouter.getInstance()
                    .build("/passport/SignNameActivity")
                    .withString("signName", tvSignName.getText().toString())
                    .withSerializable("UserInfoBean", mUserInfoBean)
                    .navigation(this, 10003);
            PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.bj.qm", "1", "grzx.bj.qm.xg");
        } else if (id == R.id.ll_gender) { //性别
            onSexPicker();
            PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.bj.sr", "1", "0");
        } else if (id == R.id.ll_birth_day) { //生日
            onYearMonthDayPicker();
            PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.bj.sex", "2", "grzx.bj.sex.xb");
        } else if (id == R.id.ll_address) { //城市
            onAddressPicker();
            PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.bj.dz", "2", "0");
        } else if (id == R.id.ll_like_filmName) { //喜欢电影
            ARouter.getInstance()
                    .build("/passport/QueryLikeFilmNameActivity")
                    .withString("likeFilmName", tvLikeFilmName.getText().toString())
                    .withSerializable("UserInfoBean", mUserInfoBean)
                    .navigation(this, 10001);
            PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.bj.yp", "1", "grzx.bj.yp.xh");
        }
    }

    public void onAddressPicker() {
        // Opens on the last loaded or picked province and city. When the codes are equal, the
        // province alone is displayed, whereas updateView shows the city in that case.
        PickerUtils.getInstance().onAddressPicker(this, true, provinceStr, cityStr, new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(String province, String provinceCode, String city, String cityCode, String areaCode) {
                if (cityCode!=null
                        && (cityCode.equals(provinceCode))) {
                    tvAddress.setText(province);
                } else {
                    tvAddress.setText(province + city);
                }

                provinceStr = province;
                cityStr = city;


                // The secrecy choice clears all four address fields, so the empty province code
                // later makes updateView show the hint; any other pick stores names and codes as
                // given. The whole profile is saved either way.
                if (SECRECY_HINT.equals(province) || ("").equals(provinceCode)){//选择保密
                    mUserInfoBean.setProvince("");
                    mUserInfoBean.setProvinceCode("");
                    mUserInfoBean.setCity("");
                    mUserInfoBean.setCityCode("");
                }else {
                    mUserInfoBean.setProvince(province);
                    mUserInfoBean.setProvinceCode(provinceCode);
                    mUserInfoBean.setCity(city);
                    mUserInfoBean.setCityCode(cityCode);
                }

                if (mPresenter != null) mPresenter.savePersonalInfo(mUserInfoBean);

                PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.bj.dz.qr", "2", "grzx.bj.dz");
            }
        });
    }

    public void onYearMonthDayPicker() {
        PickerUtils.getInstance().onYearMonthDayPicker(this, "选择生日",
                yearBirthDay,
                monthBirthDay,
                dayBirthDay,
                new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The secrecy choice stores the hint text itself as the birthday and saves
                        // it. It returns early, so the analytics event does not run for this
                        // choice.
                        if (SECRECY_HINT.equals(year)) {
                            tvBirthDay.setText(year);

                            mUserInfoBean.setBirthday(year);
                            if (mPresenter != null) mPresenter.savePersonalInfo(mUserInfoBean);
                            return;
                        }else {
                            // Display uses dots and the stored value uses dashes: "1990", "05",
                            // "07" show "1990.05.07" and store "1990-05-07", while the seeds
                            // become 1990, 5 and 7. If a part is not an integer, the exception is
                            // caught after the display has changed, so the profile is neither
                            // updated nor saved, the seeds keep their old values, and the
                            // analytics event still runs.
                            tvBirthDay.setText(year + "." + month + "." + day);
                            try {
                                yearBirthDay = Integer.valueOf(year);
                                monthBirthDay = Integer.valueOf(month);
                                dayBirthDay = Integer.valueOf(day);

                                mUserInfoBean.setBirthday(year + "-" + month + "-" + day);
                                if (mPresenter != null) mPresenter.savePersonalInfo(mUserInfoBean);


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.bj.sr.qr", "2", "grzx.bj.sr");
                    }
                });
    }

    public void onSexPicker() {
        // Starts on the currently displayed gender text, so an unset gender opens on the hint.
        PickerUtils.getInstance().onSexPicker(this, tvGender.getText().toString() ,"选择性别", new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                tvGender.setText(option);
                if ("男".equals(option)) {
                    tvGenderIndex = 1;
                } else if ("女".equals(option)) {
                    tvGenderIndex = 2;
                } else {
                    tvGenderIndex = 0;
                }

                // Stored as the string "1", "2" or "0", which updateView maps back to a label,
                // then the whole profile is saved.
                mUserInfoBean.setGender(tvGenderIndex + "");
                if (mPresenter != null) mPresenter.savePersonalInfo(mUserInfoBean);

                PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.bj.sex.qr", "2", "grzx.bj.sex");
            }
        });
    }
}
