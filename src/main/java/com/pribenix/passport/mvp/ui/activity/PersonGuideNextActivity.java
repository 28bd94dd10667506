/*
 * Collects a new user's birthday, gender and favourite film on a guide screen and saves them
 * through the presenter. initData reads the head URL, nickname and skip value from the launching
 * intent, then fills in default gender and birthday values. The date and gender pickers and the
 * film search screen's result then update the fields, and each update re-runs check() to decide
 * whether the save button is enabled. goFinishPage, a view callback, closes this screen and opens
 * the finish screen. Clicks and time on screen are reported as string maps to two analytics sinks.
 */
package com.pribenix.passport.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.SystemUtils;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.analytics.PribenixAgent;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.passport.R;
import com.pribenix.passport.di.component.DaggerPersonGuideNextComponent;
import com.pribenix.passport.di.module.PersonGuideNextModule;
import com.pribenix.passport.mvp.contract.PersonGuideNextContract;
import com.pribenix.passport.mvp.presenter.PersonGuideNextPresenter;
import com.pribenix.passport.widget.picker.DatePicker;
import com.pribenix.passport.widget.picker.OptionPicker;
import com.pribenix.passport.widget.picker.SexPicker;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * @description: Guide Next Activity 引导页下一层, 个人信息的设置, 其中包含属性设置的模态对话框在之中
 */
@Route(path = "/passport/PersonGuideNextActivity")
public class PersonGuideNextActivity extends BaseActivity<PersonGuideNextPresenter> implements PersonGuideNextContract.View, View.OnClickListener {

    /**
     * Profile values sent by savePersonalInfo; userId stays empty when no user is logged in, and a
     * favFilmId of 0 means no film has been chosen, which keeps check() false.
     */
    private String userId = "";
    private String headUrl = "";
    private String nickNameStr = "";
    private String birthdayStr = "";
    private String favFilmName = "";
    private int favFilmId = 0;
    private String genderCode = "";
    /**
     * Numeric birthday parts filled by setBirthday and used only to preselect the date picker;
     * they stay 0 until a date string parses.
     */
    private int yearBirthDay = 0;
    private int monthBirthDay = 0;
    private int dayBirthDay = 0;

    private View backBtn;
    private Button nextBtn;
    private View birthBtn;
    private TextView birthTv;
    private View genderBtn;
    private TextView genderTv;
    private View filmBtn;
    private TextView filmTv;

    private Dialog loadingDialog;

    /**
     * Taken from the launching intent's skip extra and only passed on to the finish screen in
     * goFinishPage.
     */
    private String skipUriStr = "";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter, with this activity as the view given to PersonGuideNextModule;
        // onClick needs it to save.
        DaggerPersonGuideNextComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .personGuideNextModule(new PersonGuideNextModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.setStatusBarBg(this, 0);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_person_guide_next;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backBtn = findViewById(R.id.person_guide_next_topbar_left);
        nextBtn = (Button) findViewById(R.id.person_guide_next_next);
        birthBtn = findViewById(R.id.person_guide_next_choose_birth);
        birthTv = (TextView) findViewById(R.id.person_guide_next_birthday);
        genderBtn = findViewById(R.id.person_guide_next_choose_gender);
        genderTv = (TextView) findViewById(R.id.person_guide_next_gender);
        filmBtn = findViewById(R.id.person_guide_next_choose_film);
        filmTv = (TextView) findViewById(R.id.person_guide_next_favfilm);

        backBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        birthBtn.setOnClickListener(this);
        genderBtn.setOnClickListener(this);
        filmBtn.setOnClickListener(this);

        // The presenter's showLoading and hideLoading calls during a save rely on this dialog
        // already existing.
        loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(this, "正在保存");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The button stays disabled until check() passes, and that needs a favourite film, since
        // the defaults below fill only gender and birthday.
        nextBtn.setEnabled(false);
        Intent intent = getIntent();
        if (intent.hasExtra("headUrl"))
            headUrl = intent.getStringExtra("headUrl");
        if (intent.hasExtra("nickName"))
            nickNameStr = intent.getStringExtra("nickName");
        if (intent.hasExtra("skip"))
            skipUriStr = intent.getStringExtra("skip");


        // Without a logged-in user, userId stays empty, so the save event omits the userid key.
        if (LoginUtil.haveUser())
            userId = LoginUtil.getUserId();

        // 初始化默认设置
        setGender("男");
        // After the default gender and birthday are set, genderCode is "1", birthdayStr is
        // "2000-01-01" and the numeric parts are 2000, 1 and 1, so check() still fails until a
        // film comes back.
        setBirthday("2000", "01", "01");
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // dismiss() keeps the same dialog instance, so showLoading can show it again later.
        loadingDialog.dismiss();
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
    public void onClick(View v) {
        // Drops the click when isFastClick() returns true, so a quick repeat can't save twice.
        if (DoubleClickUtils.isFastClick())
            return;

        int id = v.getId();
        if (id == R.id.person_guide_next_topbar_left) {//返回
            onEvent("1", "dyrs.wsxx.back", "dyrs.txnc");
            finish();
        } else if (id == R.id.person_guide_next_next) {//保存
            // The presenter receives the fields as they stand; the button is only clickable after
            // check() has passed.
            onEvent("2", "dyrs.wsxx.dysj", "dyrsj.jgy", userId, favFilmName);
            mPresenter.savePersonalInfo(nickNameStr, headUrl, birthdayStr, genderCode, favFilmId, favFilmName);
        } else if (id == R.id.person_guide_next_choose_birth) {//生日快捷建
            onEvent("2", "dyrs.wsxx.sr", "0");
            onYearMonthDayPicker();
        } else if (id == R.id.person_guide_next_choose_gender) {//性别快捷建
            onEvent("2", "dyrs.wsxx.xb", "0");
            onSexPicker();
        } else if (id == R.id.person_guide_next_choose_film) {//喜欢的影片
            onEvent("1", "dyrs.wsxx.srch", "0");
            // Request code 10001 must match the case handled in onActivityResult, or the chosen
            // film is ignored.
            ARouter.getInstance()
                    .build("/passport/QueryLikeFilmNameActivity")
                    .navigation(this, 10001);
        }
    }


    /**
     * 日期快捷选择
     */
    public void onYearMonthDayPicker() {
        DatePicker picker = new DatePicker(this);
        // Offers years from 1900 through the current year.
        picker.setRange(1900, Calendar.getInstance().get(Calendar.YEAR));//年份范围
        picker.setLabel("         ", "         ", " ");//条目的尾缀
        picker.setTitleText("选择生日");
        picker.setLineVisible(false);
        picker.setTitleTextColor(this.getResources().getColor(R.color.color_333333));
        picker.setTextColor(this.getResources().getColor(R.color.color_333333), this.getResources().getColor(R.color.color_30333333));
        picker.setSubmitTextColor(this.getResources().getColor(R.color.color_30333333));
        picker.setCancelTextColor(this.getResources().getColor(R.color.color_30333333));
        // Preselects the last parsed date only when all three parts are positive, otherwise
        // 2000-01-01.
        if (yearBirthDay > 0 && monthBirthDay > 0 && dayBirthDay > 0)
            picker.setSelectedItem(yearBirthDay, monthBirthDay, dayBirthDay);
        else
            picker.setSelectedItem(2000, 1, 1);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                onEvent("2", "dyrs.wsxx.srqd", "0");
                setBirthday(year, month, day);
            }
        });
        picker.show();
    }

    /**
     * 设置出生年月日
     */
    private void setBirthday(String year, String month, String day) {
        // "保密" is stored as the whole birthday with no numeric parts, so the picker keeps its
        // previous preselection.
        if ("保密".equals(year)) {
            birthdayStr = year;
            birthTv.setText(birthdayStr);
            nextBtn.setEnabled(check());
        } else {
            // Joins the picker strings as given, for example "2000", "01" and "01" into
            // "2000-01-01".
            birthdayStr = year + "-" + month + "-" + day;
            birthTv.setText(birthdayStr);
            nextBtn.setEnabled(check());
            // Integer.valueOf("01") gives 1. If one part fails, the parts before it are already
            // assigned and the rest keep their old values; the exception is only printed.
            try {
                yearBirthDay = Integer.valueOf(year);
                monthBirthDay = Integer.valueOf(month);
                dayBirthDay = Integer.valueOf(day);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检查是否满足条件, 用于设置下一步按钮是否可用
     */
    private boolean check() {
        // All four values must be set, and favFilmId > 0 rules out the default 0.
        return !TextUtils.isEmpty(birthdayStr) && !TextUtils.isEmpty(genderCode) && !TextUtils.isEmpty(favFilmName) && favFilmId > 0;
    }

    /**
     * 性别快捷选择
     */
    public void onSexPicker() {
        SexPicker picker = new SexPicker(this);
        // Always preselects "男", not the currently chosen gender.
        picker.setSelectedItem("男");
        picker.setLineVisible(false);
        picker.setTitleTextColor(this.getResources().getColor(R.color.color_333333));
        picker.setTextColor(this.getResources().getColor(R.color.color_333333), this.getResources().getColor(R.color.color_30333333));
        picker.setSubmitTextColor(this.getResources().getColor(R.color.color_30333333));
        picker.setCancelTextColor(this.getResources().getColor(R.color.color_30333333));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                onEvent("2", "dyrs.wsxx.xbqd", "0");
                setGender(option);
            }
        });
        picker.show();
    }

    /**
     * 设置性别
     */
    private void setGender(String option) {
        genderTv.setText(option);
        // Maps "男" to "1", "女" to "2" and "保密" to "0"; any other option changes the label but
        // leaves genderCode as it was.
        if ("男".equals(option)) {
            genderCode = "1";
        } else if ("女".equals(option)) {
            genderCode = "2";
        } else if ("保密".equals(option)) {
            genderCode = "0";
        }
        nextBtn.setEnabled(check());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that were cancelled or carry no data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 10001:
                    // Both extras are required; if movieId were missing, favFilmId would default
                    // to 0 and keep check() false.
                    if (data.hasExtra("movieId") && data.hasExtra("movieName")) {
                        favFilmId = data.getIntExtra("movieId", 0);
                        favFilmName = data.getStringExtra("movieName");
                        filmTv.setText(favFilmName);
                        nextBtn.setEnabled(check());
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void goFinishPage() {
        // Tells the screen that started this one for a result that the guide finished, via
        // isFinish set to 1.
        Intent intent = new Intent();
        intent.putExtra("isFinish", 1);
        setResult(RESULT_OK, intent);
        // finish() only schedules closing, so this activity can still serve as the navigation
        // context below.
        killMyself();
        // The film id is sent as a string extra, not an int.
        ARouter.getInstance()
                .build("/passport/PersonGuideFinishActivity")
                .withString("movieId", String.valueOf(favFilmId))
                .withString("headUrl", headUrl)
                .withString("skip", skipUriStr)
                .navigation(this);
    }

    private long startTime;
    private long stopTime;

    @Override
    protected void onStart() {
        super.onStart();
        // Marks the start of a visible period that onStop reports.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTime = System.currentTimeMillis();
        // Records event "4" with the onStart and onStop times in epoch milliseconds through
        // PointDataUtils, separately from the PribenixAgent events.
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", "dyrs");
        map.put("start", "dyrs.wsxx");
        map.put("event", "4");
        map.put("end", "0");
        map.put("stime", String.valueOf(startTime));
        map.put("ltime", String.valueOf(stopTime));
        PointDataUtils.getInstance().insertPointDataEntity(map);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logged after super.onBackPressed(), with the same start and end as the top-bar back
        // button but with event "2" instead of "1".
        onEvent("2", "dyrs.wsxx.back", "dyrs.txnc");
    }

    private void onEvent(String event, String start, String end) {
        onEvent(event, start, end, "", "");
    }

    /**
     * userid and filmname are added only when non-empty, so the three-argument overload never
     * sends them.
     */
    private void onEvent(String event, String start, String end, String userId, String filmName) {
        HashMap<String, String> pointData = new HashMap<String, String>();
        pointData.put("type", "dyrs");
        pointData.put("event", event);
        pointData.put("start", start);
        pointData.put("end", end);
        if (!TextUtils.isEmpty(userId))
            pointData.put("userid", userId);
        if (!TextUtils.isEmpty(filmName))
            pointData.put("filmname", filmName);
        PribenixAgent.montiorYT().onEvent(pointData);
    }
}
