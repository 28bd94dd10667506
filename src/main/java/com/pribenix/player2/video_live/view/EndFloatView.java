/*
 * Slides a panel in from the right and back out again, using the view's own visibility flag to
 * ignore repeated calls. Showing makes the view visible, then moves it from one width to the right
 * back into place. Hiding marks it INVISIBLE, then plays a combined slide-right and fade-out, and
 * switches to GONE only when that set ends.
 */
package com.pribenix.player2.video_live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * des 结束浮层
 */
public class EndFloatView extends LinearLayout {


    /**
     * Duration in milliseconds shared by the show slide and both hide animations.
     */
    private final int START_TIME = 400;

    public EndFloatView(Context context) {
        super(context);
    }

    public EndFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void showView(){
        // A repeated call while visible returns early, so the slide-in is not restarted.
        if(getVisibility() == VISIBLE){
            return;
        }
        // Made visible before animating, because an animation on a hidden view is not drawn.
        super.setVisibility(VISIBLE);
        // getWidth() is 0 before the first layout pass, in which case the slide covers no distance
        // and the panel simply appears.
        TranslateAnimation translateAnimation = new TranslateAnimation(getWidth(),0,0,0);
        translateAnimation.setDuration(START_TIME);
        // fillAfter keeps the final transform, which for showing is the resting position.
        translateAnimation.setFillAfter(true);
        startAnimation(translateAnimation);

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });



    }
    public void hideView(){

        // Returns while a hide is already under way (flag INVISIBLE), so back-to-back calls start
        // only one hide animation.
        if(getVisibility() == INVISIBLE){
            return;
        }
        super.setVisibility(INVISIBLE);
        if(getVisibility() == GONE){
            return;
        }
        final TranslateAnimation translateAnimation = new TranslateAnimation(0,getWidth(),0,0);
        translateAnimation.setDuration(START_TIME);
        translateAnimation.setFillAfter(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1,0);
        alphaAnimation.setDuration(START_TIME);


        // Passing true makes both child animations share the set's interpolator, so the slide and
        // the fade stay in step.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        startAnimation(animationSet);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the slide and fade finish, GONE takes the panel out of layout entirely.
                EndFloatView.super.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }
}
