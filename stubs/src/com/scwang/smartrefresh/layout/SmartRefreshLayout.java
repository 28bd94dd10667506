// Stand-in for SmartRefreshLayout 1.x (not served): hosts one content view with a header above and a footer below; pulling the content (or autoRefresh/autoLoadMore, or a RecyclerView scrolled to its end) starts a refresh or load-more until finishRefresh/finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Drags are caught only by intercepting raw touch events; unlike the library, this layout is
 * neither a nested-scrolling parent nor a nested-scrolling child, so nested scrolls from the
 * content do not move the header or footer.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int REBOUND_DURATION = 250;

    private static DefaultRefreshHeaderCreator sHeaderCreator;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private View mContentView;
    private View mScrollTarget;

    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mFooterNoMoreData = false;
    private boolean mHeaderInitialized;
    private boolean mFooterInitialized;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnMultiPurposeListener mMultiPurposeListener;

    private int mSpinner;
    private ValueAnimator mReboundAnimator;
    private final int mTouchSlop;
    private final int mMinTriggerHeight;
    private float mDownY;
    private boolean mDragging;

    private final RefreshKernel mKernel = () -> SmartRefreshLayout.this;

    /**
     * Reaching the end of a RecyclerView always starts load-more here whenever autoLoadMore allows
     * it; the library can turn this off with setEnableAutoLoadMore, which this stub does not have.
     */
    private final RecyclerView.OnScrollListener mAutoLoadMoreListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMinTriggerHeight = DensityUtil.dp2px(60);
        setClipToPadding(false);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    // ---- children ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (mContentView == null) {
                mContentView = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mContentView == null) {
            onFinishInflate();
        }
        // Without a creator no header is added at all, yet pulling down can still start a refresh;
        // the library falls back to a built-in default header instead.
        if (mRefreshHeader == null && sHeaderCreator != null) {
            mRefreshHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
            addView(mRefreshHeader.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // When none was inflated, the footer is always a ClassicsFooter; the library asks a
        // default footer creator set by setDefaultRefreshFooterCreator, which this stub does not
        // have.
        if (mRefreshFooter == null) {
            mRefreshFooter = new ClassicsFooter(getContext());
            addView(mRefreshFooter.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mRefreshFooter.setNoMoreData(mFooterNoMoreData);
        }
        mScrollTarget = findScrollTarget(mContentView);
        if (mScrollTarget instanceof RecyclerView) {
            ((RecyclerView) mScrollTarget).removeOnScrollListener(mAutoLoadMoreListener);
            ((RecyclerView) mScrollTarget).addOnScrollListener(mAutoLoadMoreListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mReboundAnimator != null) {
            mReboundAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private static View findScrollTarget(View content) {
        View found = findScrollable(content);
        return found != null ? found : content;
    }

    private static View findScrollable(View view) {
        if (view == null || view instanceof RecyclerView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- measure and layout: header above the content, footer below; all three move by mSpinner ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentHeight = 0;
        if (mContentView != null && mContentView.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
            int widthSpec = getChildMeasureSpec(widthMeasureSpec, horizontalPadding + lp.leftMargin + lp.rightMargin, lp.width);
            int heightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - verticalPadding
                    - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(heightMeasureSpec, verticalPadding + lp.topMargin + lp.bottomMargin, lp.height);
            mContentView.measure(widthSpec, heightSpec);
            contentHeight = mContentView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
                width = mContentView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + horizontalPadding;
            }
        }
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width - horizontalPadding), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mContentView || child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            int heightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, heightSpec);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(contentHeight + verticalPadding, heightMeasureSpec));
        if (!mHeaderInitialized && mRefreshHeader != null && getHeaderHeight() > 0) {
            mHeaderInitialized = true;
            mRefreshHeader.onInitialized(mKernel, getHeaderHeight(), maxDrag(getHeaderHeight()));
        }
        if (!mFooterInitialized && mRefreshFooter != null && getFooterHeight() > 0) {
            mFooterInitialized = true;
            mRefreshFooter.onInitialized(mKernel, getFooterHeight(), maxDrag(getFooterHeight()));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentBottom = top;
        if (mContentView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
            int contentLeft = left + lp.leftMargin;
            int contentTop = top + lp.topMargin;
            mContentView.layout(contentLeft, contentTop, contentLeft + mContentView.getMeasuredWidth(),
                    contentTop + mContentView.getMeasuredHeight());
            contentBottom = mContentView.getBottom() + lp.bottomMargin;
        }
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (mRefreshFooter != null) {
            View footer = mRefreshFooter.getView();
            footer.layout(left, contentBottom, left + footer.getMeasuredWidth(), contentBottom + footer.getMeasuredHeight());
        }
        applySpinner();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private int getHeaderHeight() {
        return mRefreshHeader == null ? 0 : mRefreshHeader.getView().getMeasuredHeight();
    }

    private int getFooterHeight() {
        return mRefreshFooter == null ? 0 : mRefreshFooter.getView().getMeasuredHeight();
    }

    private int triggerHeight(int height) {
        return height > 0 ? height : mMinTriggerHeight;
    }

    private static int maxDrag(int height) {
        return (int) (height * MAX_DRAG_RATE);
    }

    /**
     * Header, content and footer all shift by the same amount; the library instead moves each one
     * by its spinner style, such as a header fixed behind the content.
     */
    private void applySpinner() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(mSpinner);
        }
    }

    /** Positive values pull the header down, negative values pull the footer up. */
    private void moveSpinner(int spinner, boolean isDragging) {
        if (mSpinner == spinner) {
            return;
        }
        mSpinner = spinner;
        applySpinner();
        if (spinner >= 0 && mRefreshHeader != null) {
            int height = triggerHeight(getHeaderHeight());
            float percent = 1f * spinner / height;
            mRefreshHeader.onMoving(isDragging, percent, spinner, height, maxDrag(height));
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onHeaderMoving(mRefreshHeader, isDragging, percent, spinner, height, maxDrag(height));
            }
        }
        if (spinner <= 0 && mRefreshFooter != null) {
            int height = triggerHeight(getFooterHeight());
            float percent = -1f * spinner / height;
            mRefreshFooter.onMoving(isDragging, percent, -spinner, height, maxDrag(height));
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onFooterMoving(mRefreshFooter, isDragging, percent, -spinner, height, maxDrag(height));
            }
        }
    }

    private void animSpinner(int target, final Runnable end) {
        if (mReboundAnimator != null) {
            mReboundAnimator.cancel();
            mReboundAnimator = null;
        }
        if (mSpinner == target) {
            if (end != null) {
                end.run();
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, target);
        animator.setDuration(REBOUND_DURATION);
        animator.addUpdateListener(a -> moveSpinner((int) a.getAnimatedValue(), false));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (mReboundAnimator == animator) {
                    mReboundAnimator = null;
                }
                if (!cancelled && end != null) {
                    end.run();
                }
            }
        });
        mReboundAnimator = animator;
        animator.start();
    }

    // ---- state ----

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, old, state);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onStateChanged(this, old, state);
        }
    }

    private void startRefreshing() {
        int height = triggerHeight(getHeaderHeight());
        setState(RefreshState.Refreshing);
        animSpinner(getHeaderHeight(), null);
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, height, maxDrag(height));
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onHeaderStartAnimator(mRefreshHeader, height, maxDrag(height));
            }
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onRefresh(this);
        }
    }

    private void startLoading() {
        int height = triggerHeight(getFooterHeight());
        setState(RefreshState.Loading);
        animSpinner(-getFooterHeight(), null);
        if (mRefreshFooter != null) {
            mRefreshFooter.onStartAnimator(this, height, maxDrag(height));
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onFooterStartAnimator(mRefreshFooter, height, maxDrag(height));
            }
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onLoadMore(this);
        }
    }

    private void closeSpinner() {
        animSpinner(0, () -> setState(RefreshState.None));
    }

    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        startRefreshing();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore || mFooterNoMoreData) {
            return false;
        }
        startLoading();
        return true;
    }

    /**
     * The close starts right after onFinish's delay, and success is always reported; the library's
     * no-argument finishRefresh also waits until the refresh has shown for a short minimum time,
     * and its overloads take a delay and a success flag.
     */
    @Override
    public RefreshLayout finishRefresh() {
        if (mState != RefreshState.Refreshing) {
            return this;
        }
        setState(RefreshState.RefreshFinish);
        int delay = 0;
        if (mRefreshHeader != null) {
            delay = mRefreshHeader.onFinish(this, true);
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onHeaderFinish(mRefreshHeader, true);
            }
        }
        postDelayed(() -> {
            if (mState == RefreshState.RefreshFinish) {
                closeSpinner();
            }
        }, Math.max(0, delay));
        return this;
    }

    /**
     * As with finishRefresh, there is no minimum display time and no failure result, unlike the
     * library.
     */
    @Override
    public RefreshLayout finishLoadMore() {
        if (mState != RefreshState.Loading) {
            return this;
        }
        setState(RefreshState.LoadFinish);
        int delay = 0;
        if (mRefreshFooter != null) {
            delay = mRefreshFooter.onFinish(this, true);
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onFooterFinish(mRefreshFooter, true);
            }
        }
        postDelayed(() -> {
            if (mState == RefreshState.LoadFinish) {
                closeSpinner();
            }
        }, Math.max(0, delay));
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        if (noMoreData && mState == RefreshState.Loading) {
            finishLoadMore();
        }
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }

    // ---- touch: a vertical drag at the top of the content pulls the header, at the bottom the footer ----

    private boolean canPullDown() {
        return mEnableRefresh && mState == RefreshState.None
                && (mScrollTarget == null || !mScrollTarget.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        return mEnableLoadMore && !mFooterNoMoreData && mState == RefreshState.None
                && (mScrollTarget == null || !mScrollTarget.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if ((dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp())) {
                    mDragging = true;
                    mDownY = ev.getY() - (dy > 0 ? mTouchSlop : -mTouchSlop);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return mDragging || canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging) {
                    if ((dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp())) {
                        mDragging = true;
                    } else {
                        return true;
                    }
                }
                onDrag(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
            default:
                return mDragging;
        }
    }

    /**
     * The spinner grows linearly at DRAG_RATE and stops hard at maxDrag; the library instead damps
     * the pull so that it eases toward the maximum.
     */
    private void onDrag(float dy) {
        if (mState == RefreshState.None || mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh) {
            if (dy > 0 && mEnableRefresh) {
                int height = triggerHeight(getHeaderHeight());
                int spinner = Math.min((int) (dy * DRAG_RATE), maxDrag(height));
                moveSpinner(spinner, true);
                setState(spinner >= height ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                return;
            }
        }
        if (mState == RefreshState.None || mState == RefreshState.PullUpToLoad || mState == RefreshState.ReleaseToLoad) {
            if (dy < 0 && mEnableLoadMore && !mFooterNoMoreData) {
                int height = triggerHeight(getFooterHeight());
                int spinner = Math.max((int) (dy * DRAG_RATE), -maxDrag(height));
                moveSpinner(spinner, true);
                setState(-spinner >= height ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                return;
            }
        }
        moveSpinner(0, true);
        setState(RefreshState.None);
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            int height = triggerHeight(getHeaderHeight());
            if (mRefreshHeader != null) {
                mRefreshHeader.onReleased(this, height, maxDrag(height));
                if (mMultiPurposeListener != null) {
                    mMultiPurposeListener.onHeaderReleased(mRefreshHeader, height, maxDrag(height));
                }
            }
            startRefreshing();
        } else if (mState == RefreshState.ReleaseToLoad) {
            int height = triggerHeight(getFooterHeight());
            if (mRefreshFooter != null) {
                mRefreshFooter.onReleased(this, height, maxDrag(height));
                if (mMultiPurposeListener != null) {
                    mMultiPurposeListener.onFooterReleased(mRefreshFooter, height, maxDrag(height));
                }
            }
            startLoading();
        } else {
            closeSpinner();
        }
    }
}
