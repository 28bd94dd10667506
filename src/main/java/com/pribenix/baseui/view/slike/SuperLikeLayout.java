/*
 * Keeps a list of particles, each holding only its icon, launch point, starting velocity and start
 * time. launch() appends a batch and asks for a frame. onDraw() works out every position from the
 * time elapsed instead of stepping any stored state. It drops particles older than the lifetime
 * and keeps asking for frames until the list is empty. Detaching clears the list, so a view that
 * is attached again starts with no leftover particles.
 */
package com.pribenix.baseui.view.slike;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Transparent overlay that bursts a handful of like icons out of a point: each launch throws
 * them up and outwards, they fall back under gravity while growing and fading, and are gone
 * after a moment. Touches pass through.
 */
public class SuperLikeLayout extends View {

    private static final String[] ICONS = {"\uD83D\uDC4D", "\u2764\uFE0F", "\uD83D\uDE0D", "\uD83D\uDC4F"};
    /**
     * Each launch adds six particles, and each one is drawn for 900 ms before it is removed.
     */
    private static final int PARTICLES_PER_LAUNCH = 6;
    private static final long LIFETIME_MS = 900;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Particle> mParticles = new ArrayList<>();
    private final Random mRandom = new Random();
    private final int[] mLocation = new int[2];
    private final float mTextSize;
    private final float mSpeed;
    private final float mGravity;

    public SuperLikeLayout(Context context) {
        this(context, null);
    }

    public SuperLikeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperLikeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // 22 sp, so the icon size follows the user's font scale as well as the density.
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics());
        // pixels per second, pixels per second squared
        mSpeed = 700 * density;
        mGravity = 1400 * density;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Bursts icons from a point given in screen coordinates (as MotionEvent.getRawX/getRawY).
     */
    public void launch(int x, int y) {
        // The launch point comes in screen coordinates, and subtracting this view's screen offset
        // gives the local point that onDraw draws at. For example, raw (500, 800) on a view placed
        // at (0, 200) gives (500, 600).
        getLocationOnScreen(mLocation);
        float localX = x - mLocation[0];
        float localY = y - mLocation[1];
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < PARTICLES_PER_LAUNCH; i++) {
            // Up and outwards: between 30° and 150° above the horizontal.
            double angle = Math.toRadians(30 + mRandom.nextInt(121));
            // Each particle gets 60% to 100% of mSpeed. nextInt(121) gives 0..120, so angles span
            // 30..150 degrees inclusive.
            float speed = mSpeed * (0.6f + mRandom.nextFloat() * 0.4f);
            // vy is negated because screen y grows downward, so a positive sine throws the icon
            // upward. At 90° vx is about 0 and vy is -speed.
            mParticles.add(new Particle(ICONS[mRandom.nextInt(ICONS.length)], localX, localY,
                    (float) (Math.cos(angle) * speed), (float) (-Math.sin(angle) * speed), now));
        }
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        Iterator<Particle> it = mParticles.iterator();
        while (it.hasNext()) {
            Particle p = it.next();
            // t in seconds drives the motion and life in 0..1 drives size and fade. Both come from
            // the same elapsed time.
            float t = (now - p.start) / 1000f;
            float life = (now - p.start) / (float) LIFETIME_MS;
            if (life >= 1f) {
                // Removing through the iterator lets the list shrink while it is walked.
                it.remove();
                continue;
            }
            float px = p.x + p.vx * t;
            // y = y0 + vy·t + g·t²/2. Thrown straight up at 700 dp/s with 1400 dp/s² of gravity,
            // an icon peaks at t = 0.5 s, 175 dp above its start. It would be back at its start
            // height at t = 1 s, after its 900 ms lifetime has ended.
            float py = p.y + p.vy * t + mGravity * t * t / 2f;
            // The text grows from 0.6× to just under 1.2× mTextSize while alpha falls from 255
            // toward 0.
            mPaint.setTextSize(mTextSize * (0.6f + 0.6f * life));
            mPaint.setAlpha((int) (255 * (1f - life)));
            canvas.drawText(p.icon, px, py, mPaint);
        }
        // Frames are requested only while particles remain, so an idle view stops redrawing.
        if (!mParticles.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stale particles would otherwise sit in the list, with start times in the past, until the
        // next draw.
        mParticles.clear();
        super.onDetachedFromWindow();
    }

    private static final class Particle {
        final String icon;
        final float x;
        final float y;
        final float vx;
        final float vy;
        final long start;

        Particle(String icon, float x, float y, float vx, float vy, long start) {
            this.icon = icon;
            this.x = x;
            this.y = y;
            this.vx = vx;
            this.vy = vy;
            this.start = start;
        }
    }
}
