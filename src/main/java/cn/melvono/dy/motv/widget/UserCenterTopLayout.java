/*
 * A user-center header that binds its child views once inflation finishes and fills them from a
 * user bean in setData. setData first hides every panel, then shows either the not-logged-in panel
 * (null bean) or the logged-in panel with name, organization, auth label, gender and age,
 * signature, area and tags. Along the way it copies movieId, role and panel role from the bean
 * into the locally stored user and saves it. The avatar opens a large-image dialog, guarded
 * against fast repeat taps, and is clickable only when a stored user has a nonzero movieId.
 */
package cn.melvono.dy.motv.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.widget.dialog.UserImgBigDialog;
import com.pribenix.baseui.view.widget.tagview.TagContainerLayout;

import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.DialogUtils;
import com.pribenix.baseui.view.UserHeadView;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.widget.GenderAgeView;
import com.pribenix.module_passport.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class UserCenterTopLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Kept from the constructor and cast to Activity when the avatar is tapped, so this view must
     * be created with an Activity context.
     */
    public Context mContext;
    private GenderAgeView genderAgeView;
    /**
     * 头像
     */
    private UserHeadView userHeadView;
    /**
     * 姓名
     */
    private TextView tvUserName;
    /**
     * 地域
     */
    private TextView tvUserArea;
    /**
     * 最喜欢的影片
     */
    private TextView tvLikeMovie;
    /**
     * 标签
     */
    private TagContainerLayout tagUserTag;
    /**
     * 签名
     */
    private TextView tvMotto;
    /**
     * 有信息的个人中心
     */
    private LinearLayout llLoginUserLayout;
    /**
     * 未登陆
     */
    private LinearLayout llNoLoginLayout;
    /**
     * 未填写信息
     */
    private LinearLayout llNoInfoLayout;
    /**
     * 名字
     */
    private TextView tvNoInfoUserName;
    /**
     * 机构
     */
    private TextView tvOrganization;
    /**
     * 年龄性别层布局
     */
    private LinearLayout llAgeArea;
    /**
     * 认证标识
     */
    private TextView tvUserAuth;

    public UserCenterTopLayout(Context context) {
        this(context, null);
    }

    public UserCenterTopLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors chain here, so init runs exactly once per instance.
     */
    public UserCenterTopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout is attached into this view first, which is why every lookup below can search
        // from this. setData relies on these fields, so it can only be called after inflation has
        // finished.
        inflate(getContext(), R.layout.user_center_top_layout, this);
        tvUserName = (TextView) findViewById(R.id.tv_user_name);
        tvUserArea = (TextView) findViewById(R.id.tv_user_area);
        tvLikeMovie = (TextView) findViewById(R.id.tv_like_movie);
        tagUserTag = (TagContainerLayout) findViewById(R.id.tag_user_tag);
        tvMotto = (TextView) findViewById(R.id.tv_motto);
        llLoginUserLayout = (LinearLayout) findViewById(R.id.ll_login_user_layout);
        llNoLoginLayout = (LinearLayout) findViewById(R.id.ll_no_login_layout);
        llNoInfoLayout = (LinearLayout) findViewById(R.id.ll_no_info_layout);
        tvOrganization = (TextView) findViewById(R.id.tv_organization);
        llAgeArea = (LinearLayout) findViewById(R.id.ll_age_area);
        tvUserAuth = (TextView) findViewById(R.id.tv_user_auth);
        tvNoInfoUserName = (TextView) findViewById(R.id.tv_no_info_user_name);
        genderAgeView = (GenderAgeView) findViewById(R.id.ll_gender_age_view);
        userHeadView = findViewById(R.id.iv_head_portrait);
        // 点击头像查看大图
        userHeadView.setOnClickListener(v -> {
            // A tap that comes too soon after the previous one is dropped, so only one dialog
            // opens.
            if (DoubleClickUtils.isFastClick()) {
                return;
            }
            DialogUtils.showDialog((Activity) mContext, new UserImgBigDialog(mContext));
        });
    }

    /**
     * Shows exactly one panel for the given bean: null means not logged in. It also writes part of
     * the bean into the saved login user.
     */
    public void setData(final UserInfoBean userInfoBean) {
        // Every panel is hidden first, so only the one chosen below ends up visible.
        llNoInfoLayout.setVisibility(GONE);
        llNoLoginLayout.setVisibility(GONE);
        llLoginUserLayout.setVisibility(GONE);
        // The avatar is given the bean before the null check, so it also receives null in the
        // not-logged-in case.
        userHeadView.setData(userInfoBean);
        // This runs before the copy below, so the movieId in userInfoBean, when given, is used in
        // place of the one saved earlier.
        if (!LoginUtil.haveUser() || LoginUtil.getUser() == null || (userInfoBean != null ? userInfoBean.getMovieId() : LoginUtil.getUser().getMovieId()) == 0) {
            // Without a stored user, or with an effective movieId of 0, the avatar tap is
            // disabled. For example, a bean with movieId 0 disables it even when the stored user
            // has 7.
            userHeadView.setClickable(false);
        } else {
            userHeadView.setClickable(true);
        }
        // In this branch no text is reset, so the hidden logged-in views keep whatever an earlier
        // call put in them.
        if (userInfoBean == null) {
            llNoLoginLayout.setVisibility(VISIBLE);
        } else {
            // Only movieId, role and panel role are copied; the other fields of the stored user
            // stay as they were. Nothing is saved when no user is stored.
            UserInfoBean userInfoBean1 = LoginUtil.getUser();
            if (userInfoBean1 != null) {
                userInfoBean1.setMovieId(userInfoBean.getMovieId());
                userInfoBean1.setRole(userInfoBean.getRole());
                userInfoBean1.setUserPanelRole(userInfoBean.getUserPanelRole());
                LoginUtil.saveUser(userInfoBean1);
            }

            // Both branches end by making the logged-in panel visible.
            if (userInfoBean.isNormalUser()) {
                setNormalUserView();
            } else {
                setStarView();
            }
            // Only vAuth 1 shows the labels, and it makes the view visible again after it has
            // been hidden.
            if (userInfoBean.getvAuth() == 1) {
                tvUserAuth.setVisibility(VISIBLE);
                tvUserAuth.setText(userInfoBean.getAuthLabels());
            } else {
                tvUserAuth.setVisibility(GONE);
            }
            // The organization row is always shown, with empty text when the bean has no
            // organization name.
            tvOrganization.setVisibility(VISIBLE);
            if (userInfoBean.getOrgName() != null) {
                String orgName = userInfoBean.getOrgName();
                tvOrganization.setText(orgName);
            } else {
                tvOrganization.setText("");
            }
            tvUserName.setText(userInfoBean.getUserName());
            tvLikeMovie.setText("最喜欢的影片：" + userInfoBean.getFavoriteMovie());
            genderAgeView.setData(userInfoBean.getGender(), userInfoBean.getAge());
            tvMotto.setText(userInfoBean.getSignature());
            // genderAgeView.setData decides its own visibility, so this call must come after it
            // for the " | " separator to match what is on screen.
            setAreaView(genderAgeView.getVisibility() != GONE, userInfoBean);
            tvNoInfoUserName.setText(userInfoBean.getUserName());
            // When labels are null the tag container is not touched and keeps the tags from the
            // previous call.
            if (userInfoBean.getLabels() != null) {
                List<String> indexList = new ArrayList<>();
                for (UserInfoBean.Label label : userInfoBean.getLabels()) {
                    indexList.add(label.getLabelName());
                }
                tagUserTag.setTags(indexList);
            }
        }
    }

    /**
     * Builds the area text, with a " | " prefix when the gender and age view is visible. Province
     * 广东 and city 深圳 give " | 广东·深圳", equal province and city are shown once, and province alone
     * is shown as it is. Without a province the row is hidden, even if a city is set.
     */
    private void setAreaView(boolean genderAgeViewAreVisible, final UserInfoBean userInfoBean) {
        String areaStr = "";
        tvUserArea.setVisibility(VISIBLE);
        if (genderAgeViewAreVisible) {
            areaStr = " | ";
        }
        if (!TextUtils.isEmpty(userInfoBean.getProvince()) && !TextUtils.isEmpty(userInfoBean.getCity())) {
            if (userInfoBean.getProvince().equals(userInfoBean.getCity())) {
                tvUserArea.setText(areaStr + userInfoBean.getProvince());
            } else {
                tvUserArea.setText(areaStr + userInfoBean.getProvince() + "·" + userInfoBean.getCity());
            }
        } else if (!TextUtils.isEmpty(userInfoBean.getProvince()) && TextUtils.isEmpty(userInfoBean.getCity())) {
            tvUserArea.setText(areaStr + userInfoBean.getProvince());
        } else {
            tvUserArea.setVisibility(GONE);
        }
    }

    private void setStarView() {
        llLoginUserLayout.setVisibility(VISIBLE);

    }

    private void setNormalUserView() {
        llLoginUserLayout.setVisibility(VISIBLE);
    }


    @Override
    public void onClick(View view) {
        // Drops a tap that comes too soon after the previous one.
        if (DoubleClickUtils.isFastClick()) {
            return;
        }
        view.getId();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public interface OnClickListener {
        /**
         * 点击
         *
         * @param id
         */
        void onClick(int id);
    }
}
