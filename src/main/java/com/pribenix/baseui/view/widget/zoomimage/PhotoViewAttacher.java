/*
 * Zoom state is kept as three matrices: mBaseMatrix fits the drawable into the view, mSuppMatrix
 * holds the user's zoom and pan in view coordinates, and mDrawMatrix is the two combined. Touches
 * go to a ScaleGestureDetector for pinches and a GestureDetector for drags and taps. Each of these
 * edits mSuppMatrix and then calls checkAndDisplayMatrix, which pulls the picture back inside the
 * view and hands the result to the ImageView. A layout change refits mBaseMatrix.
 * checkMatrixBounds records in mScrollEdge which horizontal edge is reached, so onScroll can give
 * the drag to the parent.
 */
package com.pribenix.baseui.view.widget.zoomimage;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Zoom and pan for an ImageView: the picture is fitted into the view, pinching scales it
 * (1x..3x), double tap toggles between fitted and 1.75x at the tapped point, a zoomed picture can
 * be dragged within its edges, and single taps are reported on the picture or outside it. While
 * the picture is zoomed and not at the edge the drag is kept from the parent (so a ViewPager
 * only turns the page at the edge).
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    public interface OnPhotoTapListener {
        /**
         * @param x where on the picture, 0..1 from its left edge
         * @param y where on the picture, 0..1 from its top edge
         */
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    /**
     * Scales apply to mSuppMatrix, so 1 is the fitted picture; a pinch may go down to half of
     * MIN_SCALE, and the picture springs back to MIN_SCALE on release.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3f;
    private static final long ZOOM_DURATION = 200;

    /**
     * Which horizontal edge of the picture touches the view edge; EDGE_BOTH also covers a picture
     * no wider than the view.
     */
    private static final int EDGE_NONE = -1;
    private static final int EDGE_LEFT = 0;
    private static final int EDGE_RIGHT = 1;
    private static final int EDGE_BOTH = 2;

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    /**
     * Scratch array for getScale, overwritten on every call.
     */
    private final float[] mValues = new float[9];
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;

    private int mScrollEdge = EDGE_BOTH;
    private OnPhotoTapListener mPhotoTapListener;
    private OnViewTapListener mViewTapListener;
    private ValueAnimator mZoomAnimator;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mImageView.setOnTouchListener(this);
        mImageView.addOnLayoutChangeListener(this);
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);

        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // A NaN or infinite factor is skipped so it never reaches the matrix.
                if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                    return false;
                }
                float scale = getScale();
                // Zooming in is allowed only while below MAX_SCALE, and zooming out only while
                // above MIN_SCALE / 2. The check comes before the step, so at 2.9 a factor of 1.1
                // still applies and gives about 3.19, while at 3.19 only factors under 1 pass.
                if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE / 2f || factor > 1f)) {
                    mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    checkAndDisplayMatrix();
                }
                // Returning true tells the detector the step was used, so the next factor is
                // measured from this event.
                return true;
            }
        });

        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // During a pinch the focus point already moves the picture; panning as well would
                // move it twice.
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                // GestureDetector gives the distance as old position minus new, so the sign is
                // flipped to move the picture with the finger.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                checkAndDisplayMatrix();
                // At an edge, moving further towards it goes to the parent.
                ViewParent parent = mImageView.getParent();
                // ACTION_DOWN took the gesture from the parent. Here it is handed back when the
                // picture fits its width, when it sits at its left edge while the finger moves
                // right (distanceX at most -1), or when it sits at its right edge while the finger
                // moves left.
                if (parent != null && (mScrollEdge == EDGE_BOTH
                        || (mScrollEdge == EDGE_LEFT && distanceX <= -1f)
                        || (mScrollEdge == EDGE_RIGHT && distanceX >= 1f))) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 1.75 a double tap zooms to 1.75; otherwise it returns to fitted. From 1 it
                // goes to 1.75, and from 1.75 or 2.5 it goes to 1.
                float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                animateScaleTo(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Runs only once the double-tap timeout has passed without a second tap, so a
                // double tap never also counts as a single tap.
                if (mViewTapListener != null) {
                    mViewTapListener.onViewTap(mImageView, e.getX(), e.getY());
                }
                if (mPhotoTapListener != null) {
                    RectF rect = getDisplayRect();
                    if (rect != null && rect.contains(e.getX(), e.getY())) {
                        // Position relative to the picture: with rect.left 100 and width 400, a
                        // tap at x 300 gives 0.5.
                        mPhotoTapListener.onPhotoTap(mImageView,
                                (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                    } else {
                        mPhotoTapListener.onOutsidePhotoTap();
                    }
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    /**
     * The zoom on top of the fitted picture (1 = fitted).
     */
    public float getScale() {
        // Only mSuppMatrix is read, so the result is the zoom over the fitted size; the root of
        // scale-x squared plus skew-y squared stays the scale even if the matrix held a rotation.
        mSuppMatrix.getValues(mValues);
        return (float) Math.sqrt(mValues[Matrix.MSCALE_X] * mValues[Matrix.MSCALE_X]
                + mValues[Matrix.MSKEW_Y] * mValues[Matrix.MSKEW_Y]);
    }

    /**
     * Where the picture is drawn, in view coordinates; null without a picture.
     */
    public RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return null;
        }
        // Returns the shared mDisplayRect, which the next call overwrites; callers that keep it
        // must copy it.
        mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDrawMatrix().mapRect(mDisplayRect);
        return mDisplayRect;
    }

    /**
     * Refits the picture, e.g. after a new drawable was set, and drops any zoom.
     */
    public void update() {
        updateBaseMatrix();
        // Clearing mSuppMatrix after refitting shows the new picture fitted rather than at the old
        // zoom.
        mSuppMatrix.reset();
        checkAndDisplayMatrix();
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (mImageView.getDrawable() == null) {
            // Without a drawable the touch is not consumed, so it goes on to other handlers.
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (v.getParent() != null) {
                    // Claims the gesture from the parent at once; onScroll gives it back at the
                    // edges.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mZoomAnimator != null) {
                    // A finger going down stops a running double-tap or spring-back zoom, so that
                    // zoom does not fight the new gesture.
                    mZoomAnimator.cancel();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A pinch left below fitted size is animated back to 1 around the picture centre.
                if (getScale() < MIN_SCALE) {
                    RectF rect = getDisplayRect();
                    if (rect != null) {
                        animateScaleTo(MIN_SCALE, rect.centerX(), rect.centerY());
                    }
                }
                break;
            default:
                break;
        }
        // Both detectors get every event, and returning true keeps the rest of the gesture coming
        // to this listener.
        mScaleDetector.onTouchEvent(ev);
        mGestureDetector.onTouchEvent(ev);
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Refits only when the bounds moved; mSuppMatrix is kept, so the zoom survives the new
        // size.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            updateBaseMatrix();
            checkAndDisplayMatrix();
        }
    }

    private void animateScaleTo(float target, final float focusX, final float focusY) {
        if (mZoomAnimator != null) {
            mZoomAnimator.cancel();
        }
        // Animates the absolute scale. Each frame divides the wanted value by the current one, so
        // going from 1.2 to a wanted 1.3 applies a factor of about 1.083 and lands on the wanted
        // scale; the bounds corrections only translate.
        mZoomAnimator = ValueAnimator.ofFloat(getScale(), target);
        mZoomAnimator.setDuration(ZOOM_DURATION);
        mZoomAnimator.addUpdateListener(animation -> {
            float wanted = (float) animation.getAnimatedValue();
            float factor = wanted / getScale();
            mSuppMatrix.postScale(factor, factor, focusX, focusY);
            checkAndDisplayMatrix();
        });
        mZoomAnimator.start();
    }

    private Matrix getDrawMatrix() {
        // Base first, then supp, so the zoom and pan act in view coordinates, the same space as
        // touch focus points.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    private void updateBaseMatrix() {
        Drawable d = mImageView.getDrawable();
        mBaseMatrix.reset();
        if (d == null) {
            return;
        }
        float viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        float viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        int drawableWidth = d.getIntrinsicWidth();
        int drawableHeight = d.getIntrinsicHeight();
        // Before layout, or for a drawable without an intrinsic size (reported as -1), mBaseMatrix
        // stays the identity.
        if (viewWidth <= 0 || viewHeight <= 0 || drawableWidth <= 0 || drawableHeight <= 0) {
            return;
        }
        // CENTER keeps the aspect ratio: a 1000x500 picture in a 500x800 view is scaled by 0.5 to
        // 500x250 and moved down by 275.
        mBaseMatrix.setRectToRect(new RectF(0, 0, drawableWidth, drawableHeight),
                new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
    }

    private void checkAndDisplayMatrix() {
        // Bounds are checked first, so the ImageView is never given a position with a gap.
        checkMatrixBounds();
        mImageView.setImageMatrix(getDrawMatrix());
    }

    /**
     * Keeps the picture from leaving gaps: centred on an axis where it is smaller than the view,
     * edge to edge where it is larger.
     */
    private void checkMatrixBounds() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        float viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        float viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        float deltaX = 0;
        float deltaY = 0;

        // A picture smaller than the view is centred: with a view height of 800 and a picture
        // height of 250 at top 300, deltaY = 275 - 300 = -25. A larger picture has any gap at the
        // top or bottom closed.
        if (rect.height() <= viewHeight) {
            deltaY = (viewHeight - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }

        if (rect.width() <= viewWidth) {
            deltaX = (viewWidth - rect.width()) / 2f - rect.left;
            mScrollEdge = EDGE_BOTH;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
            mScrollEdge = EDGE_LEFT;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
            mScrollEdge = EDGE_RIGHT;
        } else {
            mScrollEdge = EDGE_NONE;
        }
        // A picture wider than the view that rests exactly on an edge gets no correction above;
        // these lines still mark that edge so onScroll can release the parent.
        if (rect.left == 0 && mScrollEdge == EDGE_NONE) {
            mScrollEdge = EDGE_LEFT;
        } else if (rect.right == viewWidth && mScrollEdge == EDGE_NONE) {
            mScrollEdge = EDGE_RIGHT;
        }
        // The correction goes into mSuppMatrix, so later gestures start from the corrected place;
        // mScrollEdge was set from the rect before this shift.
        mSuppMatrix.postTranslate(deltaX, deltaY);
    }
}
