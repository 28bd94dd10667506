/*
 * Static UI helpers: a preference check for one-tap phone login, a formatter that turns a count of
 * seconds into clock text, and two short animations on a given view. The helpers keep no state
 * between calls. Each animation starts as soon as its helper is called and drives the passed
 * view's alpha or scale on every frame.
 */
package com.pribenix.baseui.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.jess.arms.utils.BaseSharePreferenceUtill;

import java.util.Formatter;
import java.util.Locale;

public class CommentUtils {

    public static String mFromType = "0";

    /**
     * Reads the "oneClickLogin" preference, which defaults to "0", and returns true only when the
     * stored text is exactly "1"; an empty or any other value gives false.
     */
    public static boolean isOpenPhoneAuth(Context mContext) {
        String oneClickLogin = BaseSharePreferenceUtill.getStringData(mContext, "oneClickLogin", "0");
        if (!TextUtils.isEmpty(oneClickLogin)) {
            if (oneClickLogin.equals(String.valueOf(1))) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }


    /**
     * 将秒数转换为时分秒
     *
     * @param totalSeconds 秒数
     */
    public static String stringForTime(int totalSeconds) {
        // Zero and negative inputs skip the formatting and return this default.
        String t = "00:00";// 返回结果

        String sec;

        if (totalSeconds > 0) {
            // For 3725 seconds: 3725 % 60 = 5 seconds, 62 % 60 = 2 minutes and 3725 / 3600 = 1
            // hour, giving "01:02:05".
            int seconds = totalSeconds % 60;// 获取秒
            int minutes = (totalSeconds / 60) % 60;// 获取分钟
            int hours = totalSeconds / 3600;// 获取小时

            StringBuilder mFormatBuilder = new StringBuilder();
            // A fresh builder on each call keeps the output of earlier calls out of the result;
            // the default locale decides how digits are written.
            Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

            if (hours > 0 || minutes > 0) {// 超过1分钟 或者1小时

                if (hours > 0) {// 超过1小时
                    return mFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();

                } else {// 超过1分钟，不够1小时
                    // For example, 125 seconds give "02:05", with no hour field.
                    return mFormatter.format("%02d:%02d", minutes, seconds).toString();
                }
            } else {// 只有秒
                // Under one minute the result is the padded seconds plus "s", so 7 seconds give
                // "07s".
                sec = mFormatter.format("%02d", seconds).toString();
                return sec + "s";
            }
        }
        return t;
    }

    /**
     * Fades the view in by moving its alpha from 0 to 1 over 200 ms, and the start callback makes
     * it visible so the fade can be seen.
     */
    public static void showViewAnim(final View view) {
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(200);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            view.setAlpha(value);
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
            }
        });
        anim.start();
    }


    /**
     * Makes a quick pulse: the view grows to 1.4 times its size in 40 ms, then eases back to 1.0
     * over 150 ms, about 190 ms in all.
     */
    public static void beatHeart(View view) {
        ValueAnimator bigAnim = ValueAnimator.ofFloat(1f, 1.4f);
        bigAnim.setDuration(40);
        bigAnim.setInterpolator(new DecelerateInterpolator());
        bigAnim.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            view.setScaleX(value);
            view.setScaleY(value);
        });

        bigAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
            }
        });

        ValueAnimator smallAnim = ValueAnimator.ofFloat(1.4f, 1.0f);
        smallAnim.setDuration(150);
        smallAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        smallAnim.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            view.setScaleX(value);
            view.setScaleY(value);
        });

        smallAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
            }
        });

        AnimatorSet set = new AnimatorSet();
        // before() starts the shrink only after the grow ends; played together, the two animators
        // would both set the scale on every frame.
        set.play(bigAnim).before(smallAnim);
        set.start();
    }
}
