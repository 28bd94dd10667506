/*
 * Spawns floating like icons. Each addLoveView call adds an ImageView at the bottom centre and
 * plays a 500 ms fade and scale-in. It then moves the icon for 2500 ms along a path built from
 * four random points towards the top edge, fading it out, and removes it when the combined
 * animation ends. onMeasure caches the layout size that getPointFs needs, so calls made before the
 * first measure pass produce no animation. All icons share one LayoutParams object, and each call
 * draws its own icon, path and interpolator from the same Random.
 */
package com.pribenix.baseui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pribenix.baseui.R;

import java.util.Random;

/**
 * 一个点赞的动画布局
 */
public class LikeLayout extends RelativeLayout {

    // 随机因子
    private Random mRandom;
    // 4个不同的Drawable
    private Drawable[] icons;
    // 4个不同的插值器
    private Interpolator[] interpolators;
    // 布局的宽和高
    private int mWidth;
    /**
     * Filled by onMeasure; while mWidth is still 0, getPointFs returns null and no animation is
     * built.
     */
    private int mHeight;

    // 子View的布局参数
    private RelativeLayout.LayoutParams params;
    /**
     * Kept so addLoveView can create new ImageView children.
     */
    private Context context;

    /**
     * This is the only constructor, so the layout is meant to be inflated from XML. The arrays
     * must exist before initView fills them.
     */
    public LikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRandom = new Random();
        icons = new Drawable[4];
        interpolators = new Interpolator[4];
        this.context = context;
        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // 初始化资源图片
        icons[0] = getResources().getDrawable(R.drawable.ic_like_1);
        // Slots 0 and 2 hold the same drawable, as do 1 and 3, so nextInt(4) picks each of the two
        // images with equal odds.
        icons[1] = getResources().getDrawable(R.drawable.ic_like_2);
        icons[2] = getResources().getDrawable(R.drawable.ic_like_1);
        icons[3] = getResources().getDrawable(R.drawable.ic_like_2);

        // 初始化插值器
        interpolators[0] = new AccelerateDecelerateInterpolator();
        interpolators[1] = new AccelerateInterpolator();
        interpolators[2] = new DecelerateInterpolator();
        interpolators[3] = new LinearInterpolator();

        // 初始化ImageView布局
        int icon_width = icons[1].getIntrinsicWidth();
        int icon_height = icons[1].getIntrinsicWidth();
        // Both sides take the second icon's intrinsic width, so the child box is square. This one
        // params instance is set on every child.
        params = new RelativeLayout.LayoutParams(icon_width, icon_height);
        // 所有的子view都会被居中
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // 所有的子view都在底部
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取布局宽和高
        mWidth = getMeasuredWidth();
        // Refreshed on every measure pass so later paths use the current size.
        mHeight = getMeasuredHeight();
    }

    /**
     * 添加子View方法，爱心漂浮动画在这里设置
     */
    public void addLoveView() {
        // 新建一个ImageView 设置布局 并且随机设置一个图片
        final ImageView iv = new ImageView(context);
        // The shared params place the child at bottom centre until the path animation takes over
        // its position through setX and setY.
        iv.setLayoutParams(params);
        iv.setImageDrawable(icons[mRandom.nextInt(4)]);

        // 当前最外层布局必须是RelativeLayou，不然会报
        addView(iv);

        // 初始化属性动画集合
        AnimatorSet set = getAnimatorSet(iv);
        // A null set means no path could be built, for example because mWidth is still 0. The
        // ImageView added above then stays attached without animating.
        if (set == null)
            return;

        // 开始动画
        set.start();
        // 当有动画结束的时候移除该View
        set.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Runs when the whole sequence ends, so each icon removes itself after its path
                // finishes.
                removeView(iv);
            }
        });
    }

    /**
     * 初始化属性动画集合
     *
     * @param iv
     * @return
     */
    private AnimatorSet getAnimatorSet(ImageView iv) {
        // 初始化3个属性动画，alpha scalex scaley
        ObjectAnimator alpha = ObjectAnimator.ofFloat(iv, "alpha", 0.3f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(iv, "scaleX", 0.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(iv, "scaleY", 0.2f, 1f);

        // 设置播放3个动画
        AnimatorSet enter = new AnimatorSet();
        // Alpha from 0.3 to 1 and both scales from 0.2 to 1 run together, so the icon grows in
        // place before it starts moving.
        enter.playTogether(alpha, scaleX, scaleY);
        // 设置动画时间
        enter.setDuration(500);

        // 初始化bes爱心动画
        ValueAnimator bezierValueAnimator = getBzierAnimator(iv);
        if (bezierValueAnimator == null)
            return null;

        // 链接这两个动画
        AnimatorSet set = new AnimatorSet();
        // playSequentially starts the path animator only after the whole entrance set has ended.
        set.playSequentially(enter, bezierValueAnimator);
        set.setTarget(iv);
        return set;
    }

    /**
     * 初始化bes爱心动画
     *
     * @param iv
     * @return
     */
    private ValueAnimator getBzierAnimator(final ImageView iv) {
        // 获取4个点的PointF集合
        PointF[] pointFs = getPointFs(iv);
        // pointFs[0] and pointFs[3] become the start and end values, and pointFs[1] and pointFs[2]
        // go to the evaluator, which yields a PointF for each frame.
        if (pointFs == null) {
            return null;
        }
        // 初始化Bezie
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BasEvaluator(pointFs[1], pointFs[2]), pointFs[0], pointFs[3]);
        // 不断获取PointF的动画更新监听
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame moves the view to the evaluated point. Alpha falls from 1 towards 0
                // as the fraction grows, for example 0.75 at a fraction of 0.25.
                PointF point = (PointF) animation.getAnimatedValue();

                iv.setX(point.x);
                iv.setY(point.y);
                iv.setAlpha(1 - animation.getAnimatedFraction());
            }
        });
        valueAnimator.setTarget(iv);
        // Duration of the path stage only. A random one of the four interpolators changes how
        // speed varies along the path.
        valueAnimator.setDuration(2500);
        // 设置随机插值器
        valueAnimator.setInterpolator(interpolators[mRandom.nextInt(4)]);
        return valueAnimator;
    }

    /**
     * 获取四个点
     *
     * @param iv
     * @return
     */
    private PointF[] getPointFs(ImageView iv) {
        if (mRandom == null) {
            return null;
        }
        try {
            // Width 0 means no measure has happened yet, so null is returned. A height below 2
            // makes mHeight / 2 zero; nextInt(0) then throws IllegalArgumentException, and the
            // catch turns that into null.
            if (mWidth > 0) {
                PointF[] pointFs = new PointF[4];

                // 运动开始点
                PointF movePointF1 = new PointF();
                // Example with a 400 x 800 layout and a 40 x 40 icon: the start is (180, 760), the
                // icon's top-left corner at its laid-out bottom-centre spot.
                movePointF1.x = (mWidth - params.width) / 2;
                movePointF1.y = mHeight - params.height;
                pointFs[0] = movePointF1;

                // 第一个点
                PointF movePointF2 = new PointF();
                movePointF2.x = mRandom.nextInt(mWidth);
                // Lower half plus the icon height: with height 800 and icon 40, this y lies in
                // 440..839, so it can sit below the layout's bottom edge.
                movePointF2.y = (mHeight / 2) + mRandom.nextInt(mHeight / 2)
                        + params.height;
                pointFs[1] = movePointF2;

                // 第二个点
                PointF movePointF3 = new PointF();
                movePointF3.x = mRandom.nextInt(mWidth);
                // Upper half: y falls in 0..399 for a height of 800.
                movePointF3.y = mRandom.nextInt(mHeight / 2);
                pointFs[2] = movePointF3;

                // 终点
                PointF movePointF4 = new PointF();
                movePointF4.x = mRandom.nextInt(mWidth);
                // A y of 0 puts the icon's top at the top edge, and x is random across the width.
                movePointF4.y = 0;
                pointFs[3] = movePointF4;

                return pointFs;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
