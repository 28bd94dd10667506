/*
 * Shows pictures full screen on top of GPreviewActivity, adding a top bar titled from the intent.
 * A tap on a page fragment shows or hides that top bar area and the dot indicator. The IView
 * methods do nothing, and lifecycle events go through one BehaviorSubject. checkLogin reports
 * whether a user is signed in and, if not, opens phone authentication or the login page.
 */
package com.pribenix.mainticket.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.Nav;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.pribenix.baseui.utils.CommentUtils;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.widget.zoomimage.GPreviewActivity;
import com.pribenix.baseui.view.widget.zoomimage.view.BasePhotoFragment;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.VideoDetailBean;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

/**
 * 查看大图
 */
public class CustomPictureActivity extends GPreviewActivity implements IView, ActivityLifecycleable, BasePhotoFragment.ImgviewOnClickListener {

    /**
     * A BehaviorSubject gives each new subscriber the most recent event, then every later one.
     */
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    private RelativeLayout photoRlView;
    TopBarView photoTopbar;

    private String film_spu;
    private String film_com_type;
    private String film_name_cn;

    private List<VideoDetailBean.VideoSonBean> photoList;
    private String title;
    private String fromH5;

    @Override
    public int setContentLayout() {
        return R.layout.activity_look_big_picture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the top bar is set up, because initTopbar reads title.
        getIntentData();
        photoRlView=(RelativeLayout)findViewById(R.id.picture_rl_view);
        photoTopbar = findViewById(R.id.photo_topbar);
        photoTopbar.setTitleColor(R.color.white);
        photoTopbar.setBgColor(R.color.black);
        photoTopbar.setBgRes(R.drawable.shape_gradient_top);
        photoTopbar.initTopbar(R.drawable.ic_back, title, null, new TopbarClick() {
            @Override
            public void leftImgClick() {
                // The back icon closes the preview through transformOut.
                transformOut();
            }
        });
        // Registers this activity as the tap listener on every page fragment that GPreviewActivity
        // holds.
        if(fragments != null && fragments.size() > 0){
            for (int i = 0; i < fragments.size(); i++){
                fragments.get(i).setImgviewOnClickListener(this);
            }
        }
    }

    /**
     * 读取Intent传参
     */
    public void getIntentData() {
        Intent intent = getIntent();
        // Each extra is read only if present; any missing extra leaves its field null.
        if (intent.hasExtra("photoList")) {
            // The Serializable is cast without a check, so the sender must put in a list of
            // VideoSonBean.
            photoList = (List<VideoDetailBean.VideoSonBean>) intent.getSerializableExtra("photoList");
        }
        if (intent.hasExtra("film_name_cn")) {
            film_name_cn = intent.getStringExtra("film_name_cn");
        }
        if (intent.hasExtra("film_spu")) {
            film_spu = intent.getStringExtra("film_spu");
        }
        if (intent.hasExtra("film_com_type")) {
            film_com_type = intent.getStringExtra("film_com_type");
        }
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title");
        }
        if (intent.hasExtra("fromH5")) {
            fromH5 = intent.getStringExtra("fromH5");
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

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    public void imgviewClick() {
        // Each view flips its own state, so the two show and hide together only if they start
        // alike.
        photoRlView.setVisibility(photoRlView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        ltAddDot.setVisibility(ltAddDot.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(fragments != null && fragments.size() > 0){
            fragments.get(0).setImgviewOnClickListener(null);
        }
    }

    /**
     * Returns true at once when a user is signed in. Otherwise it opens phone authentication
     * through ARouter when enabled, or the login page, both with 2 as the source, and returns
     * false so the caller can stop.
     */
    public boolean checkLogin() {
        if (LoginUtil.haveUser()) {
            return true;
        }
        if (CommentUtils.isOpenPhoneAuth(this)) {
            ARouter.getInstance()
                    .build("/passport/PhoneAuthActivity")
                    .withInt("fromWhere", 2)
                    .navigation(this);
        } else {
           Nav.toLogin(this, 2);
        }
        return false;
    }
}
