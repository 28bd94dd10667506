/*
 * Shows the final guide screen: it loads light parameters for a movie id through the presenter,
 * shows them with the user's avatar, and then sends the user on. initData asks the presenter only
 * when both the "movieId" and "headUrl" extras are present; the presenter answers through
 * refreshUI, showErrorView or showEmptyView. refreshUI waits 600 ms, colors the background and the
 * three circle strokes, fills the title, intro and tags, and starts a fade animation; the end of
 * that animation reveals the content view. The close button and the next button both post
 * MessageEvent 100, log an event, open the skip URI if there is one, and finish.
 */
package com.pribenix.passport.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.SystemUtils;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.analytics.PribenixAgent;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.widget.StateLayout;
import com.pribenix.module_passport.bean.UserInfoBean;
import com.pribenix.passport.R;
import com.pribenix.passport.di.component.DaggerPersonGuideFinishComponent;
import com.pribenix.passport.di.module.PersonGuideFinishModule;
import com.pribenix.passport.mvp.contract.PersonGuideFinishContract;
import com.pribenix.passport.mvp.presenter.PersonGuideFinishPresenter;
import com.pribenix.passport.widget.MultipleTextView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/*
 * 个人引导完成界面
 */
@Route(path = "/passport/PersonGuideFinishActivity")
public class PersonGuideFinishActivity extends BaseActivity<PersonGuideFinishPresenter> implements PersonGuideFinishContract.View, View.OnClickListener {

    private String movieId = "";
    private String headUrl = "";
    private String skipUriStr = "";
    /**
     * A format string loaded only when both extras are present; refreshUI formats it with the
     * light name, and only in the colored branch.
     */
    private String lightColorStr;

    private View rootView;
    private View content;
    private ImageView lightHead;
    private View nextBtn;
    private View closeBtn;
    private MultipleTextView tagViews;

    private TextView lightTitle;
    private TextView lightIntro;
    private StateLayout stateLayout;
    private FrameLayout outerCircle;  //外圈
    private FrameLayout middleCircle; //中间圈
    private FrameLayout innerCircle;  //内圈

    private Animation animation;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPersonGuideFinishComponent
                .builder()
                .appComponent(appComponent)
                .personGuideFinishModule(new PersonGuideFinishModule(this))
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
        return R.layout.activity_person_guide_finish;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        rootView = findViewById(R.id.person_guide_finish_root);
        stateLayout = findViewById(R.id.person_guide_finish_state_layout);
        content = findViewById(R.id.person_guide_finish_content);

        lightTitle = findViewById(R.id.person_guide_finish_light_title);
        outerCircle = findViewById(R.id.person_guide_finish_head_outercircle);
        middleCircle = findViewById(R.id.person_guide_finish_head_middlecircle);
        innerCircle = findViewById(R.id.person_guide_finish_head_innercircle);
        lightHead = findViewById(R.id.person_guide_finish_head);
        lightIntro = findViewById(R.id.person_guide_finish_light_intro);
        nextBtn = findViewById(R.id.person_guide_finish_next);

        closeBtn = findViewById(R.id.person_guide_finish_topbar_right);
        tagViews = findViewById(R.id.person_guide_finish_labels);

        nextBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        // The error view's retry button shares this click handler; its id is handled in onClick by
        // requesting the light parameters again.
        stateLayout.setErrorButtonClick(this);

        //动画
        animation = AnimationUtils.loadAnimation(this, R.anim.alpha_finish_bg);
        // Content becomes visible only when the fade animation ends, so nothing in it is shown
        // before refreshUI starts the animation.
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //展示
                content.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();

        // If either extra is missing, no request is made, movieId stays "" and lightColorStr stays
        // null.
        if (intent.hasExtra("movieId") && intent.hasExtra("headUrl")) {
            lightColorStr = getString(R.string.guide_light_color);
            movieId = intent.getStringExtra("movieId");
            headUrl = intent.getStringExtra("headUrl");
            mPresenter.getLightParams(movieId);
        }

        if (intent.hasExtra("skip")) {
            skipUriStr = intent.getStringExtra("skip");
        }
        if (LoginUtil.haveUser()) {
            // Kept for analytics; it stays null when no user is logged in, and onEvent still puts
            // it into the map.
            userId = LoginUtil.getUserId();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showErrorView() {
        // The view states 2 and 1 are passed to StateLayout for error and empty; their meaning is
        // defined there.
        stateLayout.setViewState(2);
    }

    @Override
    public void showEmptyView() {
        stateLayout.setViewState(1);
    }

    @Override
    public void refreshUI(UserInfoBean userInfoBean) {

        // Rendering waits 600 ms after the presenter answers; the runnable holds on to the
        // userInfoBean it was given.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Red is used when the bean is null or has no aura color; the title, the circles
                // and the intro are then left unchanged.
                int color = Color.RED;
                if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.userAuraColor)) {
                    //初始化颜色参数
                    color = Color.parseColor(userInfoBean.userAuraColor);
                    lightTitle.setText(String.format(lightColorStr, userInfoBean.lightName));
                    // The casts require the layout to give each circle a GradientDrawable
                    // background; any other drawable throws ClassCastException here.
                    GradientDrawable outerDrawable = (GradientDrawable) outerCircle.getBackground();
                    GradientDrawable middleDrawable = (GradientDrawable) middleCircle.getBackground();
                    GradientDrawable innerDrawable = (GradientDrawable) innerCircle.getBackground();
                    //设置颜色
                    outerDrawable.setStroke(1, color);
                    // The outer and middle rings use a 1-pixel stroke at alpha 30 of 255, while
                    // the inner ring has a 4-pixel stroke at full opacity.
                    outerDrawable.setAlpha(30);

                    middleDrawable.setStroke(1, color);
                    middleDrawable.setAlpha(30);

                    innerDrawable.setStroke(4, color);

                    lightIntro.setText(userInfoBean.lightIntro);

                }
                rootView.setBackgroundColor(color);

                //加载头像
                ImageLoadProxy.into(PersonGuideFinishActivity.this, headUrl, null, lightHead);

                //添加标签
                if (userInfoBean != null && userInfoBean.labels != null && userInfoBean.labels.size() > 0) {
                    tagViews.setTextViews(userInfoBean.labels);
                }

                //开屏
                rootView.startAnimation(animation);
            }
        }, 600);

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
    public void onClick(View view) {

        if (DoubleClickUtils.isFastClick()) {
            return;
        }

        int id = view.getId();
        if (id == R.id.person_guide_finish_topbar_right) {
            // MessageEvent code 100 is posted before any navigation, for EventBus subscribers
            // elsewhere; the next button posts the same event.
            EventBus.getDefault().post(new MessageEvent(100, "", ""));

            // The event's end field is "ym" when a skip URI exists and "0" when it does not; in
            // both cases the screen finishes afterwards.
            if (TextUtils.isEmpty(skipUriStr)) {
                onEvent("2", "dyrs.jgy.gb", "0");
            } else {
                onEvent("2", "dyrs.jgy.gb", "ym");
                Nav.toUri(this, skipUriStr);
            }
            finish();

        } else if (id == R.id.person_guide_finish_next) {
            EventBus.getDefault().post(new MessageEvent(100, "", ""));

            if (TextUtils.isEmpty(skipUriStr)) {
                onEvent("2", "dyrs.jgy.qd", "0");
            } else {
                onEvent("2", "dyrs.jgy.qd", "ym");
                Nav.toUri(this, skipUriStr);
            }
            finish();

        } else if (id == R.id.tv_error_refresh) {
            //重新加载
            onEvent("2", "dyrs.jgy", "0");
            // The retry reuses the stored movieId, which is "" when the original extras were
            // missing.
            mPresenter.getLightParams(movieId);
        }
    }

    //////////// 页面事件统计相关 开始 ///////////////
    private String userId;
    private long startTime;
    private long stopTime;

    @Override
    protected void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Records one visibility span, from the latest onStart until now, on each stop.
        stopTime = System.currentTimeMillis();

        HashMap<String, String> params = new HashMap<>();
        params.put("type", "dyrs");
        params.put("start", "dyrs.jgy");
        params.put("event", "4");
        params.put("end", "0");
        params.put("stime", String.valueOf(startTime));
        params.put("ltime", String.valueOf(stopTime));

        PointDataUtils.getInstance().insertPointDataEntity(params);
    }

    private void onEvent(String event, String start, String end) {
        HashMap<String, String> pribeNixParams = new HashMap<>();
        pribeNixParams.put("type", "dyrs");
        pribeNixParams.put("event", event);
        pribeNixParams.put("start", start);
        pribeNixParams.put("end", end);
        // Unlike the first guide screen, events here also carry the user id, which may be null.
        pribeNixParams.put("userid", userId);
        PribenixAgent.montiorYT().onEvent(pribeNixParams);
    }
}
