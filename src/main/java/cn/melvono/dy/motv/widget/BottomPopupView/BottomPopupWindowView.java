/*
 * Builds its layers in code. A full-size dim view comes first, then a bottom-anchored column
 * holding the panel above the bar, so the column draws over the dim view and catches its own taps.
 * showPopouView and disMissPopupView flip contentVisible at once and then call slide, which owns
 * the single ValueAnimator. Because a new slide cancels the running one, a close during the
 * opening reverses from the current position.
 */
package cn.melvono.dy.motv.widget.BottomPopupView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A bar fixed at the bottom (the base view) with a panel (the content view) that slides up from
 * behind it over a dimmed screen. Tapping the dimmed part closes the panel. The listener hears
 * when the panel has been shown and when it has been closed.
 */
public class BottomPopupWindowView extends FrameLayout {
    /**
     * Milliseconds for each slide; the dim fade runs inside the same animator, so both take this
     * long.
     */
    private static final long DURATION = 250;
    private static final int DIM_COLOR = Color.parseColor("#80000000");

    private final View dimView;
    private final FrameLayout contentContainer;
    private final FrameLayout baseContainer;
    private ContentStatusListener contentStatusListener;
    private ValueAnimator animator;
    /**
     * Set to the target state when a show or dismiss starts, not when it ends, so repeated calls
     * during an animation are ignored.
     */
    private boolean contentVisible;

    public BottomPopupWindowView(Context context) {
        this(context, null);
    }

    public BottomPopupWindowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomPopupWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dimView = new View(context);
        dimView.setBackgroundColor(DIM_COLOR);
        dimView.setVisibility(GONE);
        dimView.setOnClickListener(v -> disMissPopupView());
        addView(dimView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        contentContainer = new FrameLayout(context);
        // INVISIBLE rather than GONE keeps the panel measured and laid out in the column, so its
        // height is known and the bar sits below its slot.
        contentContainer.setVisibility(INVISIBLE);
        baseContainer = new FrameLayout(context);
        column.addView(contentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The bar is added after the panel and so is drawn on top of it; the panel, slid down by
        // its own height, hides behind the bar.
        column.addView(baseContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * The always visible bottom bar; replaces the previous one.
     */
    public void setBaseView(View baseView) {
        baseContainer.removeAllViews();
        baseContainer.addView(baseView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The panel shown above the bar; replaces the previous one.
     */
    public void setContextView(View contentView) {
        contentContainer.removeAllViews();
        contentContainer.addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setContentStatusListener(ContentStatusListener contentStatusListener) {
        this.contentStatusListener = contentStatusListener;
    }

    public boolean isContentViewVisible() {
        return contentVisible;
    }

    /**
     * Slides the panel up; does nothing while it is shown.
     */
    public void showPopouView() {
        if (contentVisible) {
            return;
        }
        contentVisible = true;
        dimView.setVisibility(VISIBLE);
        contentContainer.setVisibility(VISIBLE);
        // Posting waits for a layout pass, so getHeight returns the panel's real height as the
        // start offset; for example, a 600 px panel slides from 600 to 0.
        contentContainer.post(() -> slide(contentContainer.getHeight(), 0, () -> {
            if (contentStatusListener != null) {
                contentStatusListener.onShow();
            }
        }));
    }

    /**
     * Slides the panel down behind the bar; does nothing while it is closed.
     */
    public void disMissPopupView() {
        if (!contentVisible) {
            return;
        }
        contentVisible = false;
        // Starting from the current translation lets a dismiss that interrupts an opening continue
        // from there: a 600 px panel at 300 slides from 300 to 600.
        slide((int) contentContainer.getTranslationY(), contentContainer.getHeight(), () -> {
            contentContainer.setVisibility(INVISIBLE);
            dimView.setVisibility(GONE);
            if (contentStatusListener != null) {
                contentStatusListener.onDismiss();
            }
        });
    }

    private void slide(int fromY, int toY, Runnable end) {
        // Cancelling first leaves only one animator driving translation and alpha.
        if (animator != null) {
            animator.cancel();
        }
        // Fades from the dim view's current alpha, to 1 when sliding to 0 (opening) and to 0
        // otherwise; a close started at alpha 1 is at 0.5 halfway through.
        float fromAlpha = dimView.getAlpha();
        float toAlpha = toY == 0 ? 1f : 0f;
        animator = ValueAnimator.ofInt(fromY, toY);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            contentContainer.setTranslationY((int) animation.getAnimatedValue());
            dimView.setAlpha(fromAlpha + (toAlpha - fromAlpha) * animation.getAnimatedFraction());
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Android calls onAnimationEnd after onAnimationCancel too, so this flag stops an
            // interrupted slide's end action from running. An interrupted opening never reports
            // onShow, and an interrupted close never hides the panel or reports onDismiss.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    end.run();
                }
            }
        });
        animator.start();
    }
}
