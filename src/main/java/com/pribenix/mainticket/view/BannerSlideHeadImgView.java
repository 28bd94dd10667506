/*
 * Shows one big and two small circular head images, and runs an endless swap animation once more
 * than two index entries are supplied. setSlideData picks random indices and starts a chain of
 * steps. The big image pulses, then one small image slides right while the other fades out, moves
 * back and fades in. A delayed handler message then restarts the chain with the two small views'
 * roles swapped. The fields transView, alphaView, headViewId, bigSize and smallSize carry state
 * between rounds, mLoopRunning keeps a second chain from starting, and attach and detach events
 * resume or cancel the pending message.
 */
package com.pribenix.mainticket.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jess.arms.utils.SystemUtils;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.TicketShowBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BannerSlideHeadImgView extends LinearLayout {

    private final Context mContext;

    private CircleImageView mSlideLeftBig;
    private CircleImageView mSlideSmallFrist;
    private CircleImageView mSlideSmallSecond;

    private Random random;
    /**
     * Indices into mAllData for the big and small image; each later round moves the previous big
     * index into the small slot.
     */
    private int bigSize = 0;
    private int smallSize = 0;
    /**
     * Horizontal slide distance in pixels, converted from 18dp in initView.
     */
    private float transLength;
    /**
     * Id of the small view that faded out in the last round; the handler makes that view the
     * sliding one next, so the two small views take turns.
     */
    private int headViewId;
    private ImageView transView;
    private ImageView alphaView;
    private final int msgWhat1 = 1111;
    private final int msgWhat2 = 2222;
    /**
     * True while an animation round or a pending restart message exists; setSlideData and
     * onAttachedToWindow check it so only one chain runs at a time.
     */
    private boolean mLoopRunning = false;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == msgWhat1) {
                // Ends the loop when there is no data or the view is no longer attached, clearing
                // the flag so a later attach or setSlideData can start it again.
                if (mAllData.isEmpty() || getWindowToken() == null) {
                    mLoopRunning = false;
                    return;
                }
                // For example, if the first small view faded out last round, it becomes transView
                // now and the second small view fades this time.
                if (R.id.slide_small_frist == headViewId) {
                    transView = mSlideSmallFrist;
                    alphaView = mSlideSmallSecond;
                } else {
                    transView = mSlideSmallSecond;
                    alphaView = mSlideSmallFrist;
                }
                randomNum(false);
            }

        }
    };

    private List<TicketShowBean.IndexBean> mAllData = new ArrayList<>();

    public BannerSlideHeadImgView(Context context) {
        this(context, null);
    }

    public BannerSlideHeadImgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerSlideHeadImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        transLength = SystemUtils.dip2px(mContext,18);
        //        表情随机数
        random = new Random();
        // Inflated with no root and then added with addView, so this LinearLayout wraps the
        // layout's root view.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.banner_slide_head_img_layout, null);//默认
        mSlideSmallFrist = inflate.findViewById(R.id.slide_small_frist);
        mSlideSmallSecond = inflate.findViewById(R.id.slide_small_second);
        mSlideLeftBig = inflate.findViewById(R.id.slide_left_big);
        // The first small view starts as the sliding one, matching the leftward offset
        // initShowView gives it.
        headViewId = R.id.slide_small_frist;
        transView = mSlideSmallFrist;
        alphaView = mSlideSmallSecond;
        initShowView();

        addView(inflate);
    }

    private void initShowView() {

        // Shifts the first small view left by transLength, so the rightward slide in
        // startSmallViewAni brings it back to its layout position; the second view goes from
        // transparent to opaque.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(transView, "translationX",
                transView.getTranslationX(),
                transView.getTranslationX()-transLength);
        //透明度动画
        ObjectAnimator alphas = ObjectAnimator.ofFloat(alphaView, "alpha",
                0.0f,  0.0f, 1f);
        //组合动画设置同时执行
        AnimatorSet animatorSet = new AnimatorSet();
        //设置动画过程
        animatorSet.playTogether(translationX, alphas);
        //设置时间
        animatorSet.setDuration(100);
        //开启动画
        animatorSet.start();
    }


    public void startBigViewAni(final View transView, final View alphaView) {
        // Pulses the big image up by 20 percent and back over 500 ms; the small views only move
        // once this ends.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mSlideLeftBig, "scaleX", 1f,1.2F,  1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mSlideLeftBig, "scaleY", 1f, 1.2F, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        //设置动画过程
        animatorSet.playTogether(scaleX, scaleY);
        //设置时间
        animatorSet.setDuration(500);
        //开启动画
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                startSmallViewAni(transView, alphaView);
            }
        });

    }

    public void startSmallViewAni(final View transView, final View alphaView) {
        // Slides transView right by transLength, undoing the leftward offset it was given before
        // the round.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(transView, "translationX",
                transView.getTranslationX(),
                transView.getTranslationX()+transLength);
        //组合动画设置同时执行
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationX);
        //设置时间
        animatorSet.setDuration(500);
        //开启动画
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

            }
        });

        // At the same time, alphaView drifts 20 pixels right (not converted from dp) while it
        // fades out.
        ObjectAnimator alphaTrans = ObjectAnimator.ofFloat(alphaView, "translationX", alphaView.getTranslationX(), alphaView.getTranslationX()+20);

        ObjectAnimator alphas = ObjectAnimator.ofFloat(alphaView, "alpha", 1.0f,  0f);
        AnimatorSet alphaAnimatorSet = new AnimatorSet();
        alphaAnimatorSet.playTogether(alphaTrans, alphas);
        alphaAnimatorSet.setDuration(500);
        alphaAnimatorSet.start();
        // Recorded here so the next handler round picks this view as transView.
        headViewId = alphaView.getId();
        alphaAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                // Moves the faded view over 100 ms to the left offset where transView starts next
                // round, then fades it in over 100 ms; the next round is posted 1500 ms later.
                ObjectAnimator alphaTrans = ObjectAnimator.ofFloat(alphaView, "translationX", 20, -transLength);

                ObjectAnimator alphas = ObjectAnimator.ofFloat(alphaView, "alpha", 0f,  1f);
                AnimatorSet alphaAnimatorSet = new AnimatorSet();
                alphaAnimatorSet.play(alphaTrans).before(alphas);
                alphaAnimatorSet.setDuration(100);
                alphaAnimatorSet.start();
                mHandler.sendEmptyMessageDelayed(msgWhat1, 1500);
            }
        });

    }

    public void setImgResource(ImageView transView,ImageView alphaView)
    {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending restart; if detach happens mid-animation, the message posted later is
        // stopped by the window-token check in handleMessage instead.
        if (mHandler.hasMessages(msgWhat1)) {
            mHandler.removeMessages(msgWhat1);
            mLoopRunning = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes through the handler, so the round begins by choosing roles from headViewId.
        if (mAllData.size() > 2 && !mLoopRunning) {
            mLoopRunning = true;
            mHandler.sendEmptyMessage(msgWhat1);
        }
    }

    public void setSlideData(List<TicketShowBean.IndexBean> data) {
        // The entries are copied into this view's own list, so later changes to the caller's list
        // do not reach the loop.
        mAllData.clear();
        mAllData.addAll(data);
        // The loop needs more than two entries; with exactly two, the indices are fixed at 0 for
        // big and 1 for small and nothing animates.
        if (mAllData.size()>2)
        {
            if (!mLoopRunning) {
                mLoopRunning = true;
                randomNum(true);
            }
        }else if (mAllData.size()==2){
            bigSize=0;
            smallSize=1;
            setImgResource(mSlideLeftBig,mSlideSmallSecond);
        }else{

            setImgResource(mSlideLeftBig,mSlideSmallSecond);
        }
    }
    /***
     * 随机获取表情
     */
    private void randomNum(boolean isFrist) {

        if (isFrist)
        {
            // First round only: the small index is random as well, so both indices can land on the
            // same entry.
            smallSize = random.nextInt(mAllData.size());
        }else
        {
            // Later rounds reuse last round's big index, e.g. big 3 becomes small 3 while a new
            // big index is drawn.
            smallSize = bigSize;
        }

        bigSize = random.nextInt(mAllData.size());
        setImgResource(mSlideLeftBig,transView);
        startBigViewAni(transView,alphaView);
    }
}
