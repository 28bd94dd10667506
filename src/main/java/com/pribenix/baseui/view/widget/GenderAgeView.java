/*
 * A small badge that shows a gender icon next to an age, or hides itself when neither is known.
 * Its child views are inflated in onFinishInflate, so both setData overloads must run after that.
 * They read gender as "0" unset, "1" male and anything else female, and age -1 as unset. The
 * three-argument overload also sets the badge background.
 */
package com.pribenix.baseui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribenix.baseui.R;

/**
 * 描述： 性别、年龄
 */

public class GenderAgeView extends LinearLayout {
    private ImageView ivGender;
    private TextView tvAge;
    private LinearLayout allBg;
    /**
     * Saved in init and used for the colour and drawable lookups in the setters.
     */
    private Context mContext;

    public GenderAgeView(Context context) {
        this(context, null);
    }

    public GenderAgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenderAgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs once this view's XML children are inflated; the badge layout is
        // then appended to this LinearLayout and its three views are looked up.
        inflate(getContext(), R.layout.user_gender_age_layout, this);
        this.allBg = (LinearLayout) findViewById(R.id.all_bg);
        this.ivGender = (ImageView) findViewById(R.id.iv_user_gender);
        this.tvAge = (TextView) findViewById(R.id.tv_user_age);
    }

    /**
     * 用户信息
     * @param gender 性别 0-未选择,1-男,其他-女
     * @param age 年龄 -1-未填写
     */
    public void setData(String gender, int age) {
        // Visibility is restored first because an earlier call may have hidden the view; only the
        // case where both values are unknown sets it back to GONE.
        this.setVisibility(View.VISIBLE);
        // A null gender fails every "0" and "1" check, so it is handled as a chosen female gender.
        // Ages other than -1, other negatives included, are printed as they are.
        if ("0".equals(gender) && age == -1) {//未选择性别,未填写年龄
            this.setVisibility(View.GONE);
        } else if ("0".equals(gender) && age != -1) {//未选择性别,已填写年龄
            ivGender.setImageResource(R.drawable.icon_user_no_gender);
            tvAge.setText(String.valueOf(age));
            tvAge.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (!"0".equals(gender) && age == -1) {//已选择性别,未填写年龄
            if (("1").equals(gender)) {
                ivGender.setImageResource(R.drawable.icon_user_male_2);
            } else {
                ivGender.setImageResource(R.drawable.icon_user_female_2);
            }
            tvAge.setText("");
        } else {//已选择性别,已填写年龄
            // Example: setData("1", 25) shows the filled male icon and "25" in the male colour set
            // by setGender.
            setGender(gender);
            tvAge.setText(String.valueOf(age));
        }
    }

    /**
     * 设置性别
     * @param gender
     */
    private void setGender(String gender) {
        // Picks the filled icon and the matching age text colour; any value other than "1", null
        // included, takes the female branch.
        if (("1").equals(gender)) {
            ivGender.setImageResource(R.drawable.icon_user_male_1);
            tvAge.setTextColor(mContext.getResources().getColor(R.color.color_24b8e8));
        } else {
            ivGender.setImageResource(R.drawable.icon_user_female_1);
            tvAge.setTextColor(mContext.getResources().getColor(R.color.color_E83D88));
        }
    }


    /**
     * Like setData(String, int), this makes the view visible again before applying the data.
     */
    public void setData(String gender, int age, boolean isFrend) {
        this.setVisibility(View.VISIBLE);
        // Unlike the two-argument overload, this test uses age < 0. Gender "0" with age -5 hides
        // the view, while gender "2" with age -5 falls through to the last branch and shows "-5".
        if ((("0").equals(gender)) && age < 0) {//未选择性别,未填写年龄
            this.setVisibility(View.GONE);
        } else if ("0".equals(gender) && age != -1) {//未选择性别,已填写年龄
            allBg.setBackground(mContext.getResources().getDrawable(R.drawable.friend_online_gender_normal));
            ivGender.setImageResource(R.drawable.icon_user_no_gender);
            tvAge.setText(String.valueOf(age));
            tvAge.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (!"0".equals(gender) && age == -1) {//已选择性别,未填写年龄
            // Clears any background that a previous call set.
            allBg.setBackground(null);
            if (("1").equals(gender)) {
                ivGender.setImageResource(R.drawable.icon_user_male_2);
            } else {
                ivGender.setImageResource(R.drawable.icon_user_female_2);
            }
            tvAge.setText("");
        } else {//已选择性别,已填写年龄
            if (("1").equals(gender)) {
                ivGender.setImageResource(R.drawable.male);
                allBg.setBackground(mContext.getResources().getDrawable(R.drawable.friend_online_gender_male));
            } else {
                ivGender.setImageResource(R.drawable.female);
                allBg.setBackground(mContext.getResources().getDrawable(R.drawable.friend_online_gender_female));
            }
            tvAge.setTextColor(mContext.getResources().getColor(R.color.white));
            tvAge.setText(String.valueOf(age));
        }
    }

}
