package cn.melvono.dy.motv.mvp.ui.adapter.carousel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 轮播布局: items of equal size in one row (or column) with the item at the scroll position in
 * the middle of the list. The PostLayoutListener may scale and shift every item by its distance
 * from the middle (e.g. CarouselZoomPostLayoutListener); the middle item is drawn on top.
 * CenterScrollListener snaps the nearest item to the middle when a scroll ends.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    /**
     * 界面变幻: the transformation of a child placed itemPositionToCenterDiff items away from the
     * middle (negative before it, positive after it).
     */
    public interface PostLayoutListener {
        ItemTransformation transformChild(View child, float itemPositionToCenterDiff, int orientation);
    }

    private final int orientation;
    private PostLayoutListener postLayoutListener;
    /**
     * Pixels scrolled from the state where item 0 sits in the middle.
     */
    private int scrollOffset;
    private int itemWidth;
    private int itemHeight;

    public CarouselLayoutManager(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("orientation must be HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL && getChildCount() > 0;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL && getChildCount() > 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            scrollOffset = 0;
            return;
        }
        // Every item takes the size of the first one.
        detachAndScrapAttachedViews(recycler);
        View sample = recycler.getViewForPosition(0);
        addView(sample);
        measureChildWithMargins(sample, 0, 0);
        itemWidth = getDecoratedMeasuredWidth(sample);
        itemHeight = getDecoratedMeasuredHeight(sample);
        detachAndScrapView(sample, recycler);
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScrollOffset(state)));
        fill(recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == HORIZONTAL ? scrollBy(dx, recycler, state) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == VERTICAL ? scrollBy(dy, recycler, state) : 0;
    }

    /**
     * Distance to scroll (along the orientation) so that the item nearest to the middle sits
     * exactly in the middle.
     */
    public int getOffsetCenterView() {
        int size = itemSize();
        if (size == 0) {
            return 0;
        }
        return Math.round(scrollOffset / (float) size) * size - scrollOffset;
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        int target = Math.max(0, Math.min(scrollOffset + delta, maxScrollOffset(state)));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        fill(recycler, state);
        return consumed;
    }

    private int itemSize() {
        return orientation == HORIZONTAL ? itemWidth : itemHeight;
    }

    private int maxScrollOffset(RecyclerView.State state) {
        return Math.max(0, (state.getItemCount() - 1) * itemSize());
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int size = itemSize();
        if (size == 0) {
            return;
        }
        int extent = orientation == HORIZONTAL ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        float centerPosition = scrollOffset / (float) size;
        int halfVisible = extent / size / 2 + 1;
        int first = Math.max(0, (int) Math.floor(centerPosition) - halfVisible);
        int last = Math.min(state.getItemCount() - 1, (int) Math.ceil(centerPosition) + halfVisible);

        // Far items first, so the middle one is added last and drawn on top.
        List<Integer> positions = new ArrayList<>();
        for (int position = first; position <= last; position++) {
            positions.add(position);
        }
        Collections.sort(positions, (a, b) -> Float.compare(Math.abs(b - centerPosition), Math.abs(a - centerPosition)));

        int centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        for (int position : positions) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            float diff = position - centerPosition;
            int shift = Math.round(diff * size);
            int left = centerX - itemWidth / 2 + (orientation == HORIZONTAL ? shift : 0);
            int top = centerY - itemHeight / 2 + (orientation == VERTICAL ? shift : 0);
            layoutDecoratedWithMargins(child, left, top, left + itemWidth, top + itemHeight);
            transform(child, diff);
        }
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
    }

    private void transform(View child, float diff) {
        if (postLayoutListener == null) {
            child.setScaleX(1f);
            child.setScaleY(1f);
            child.setTranslationX(0f);
            child.setTranslationY(0f);
            return;
        }
        ItemTransformation transformation = postLayoutListener.transformChild(child, diff, orientation);
        child.setScaleX(transformation.mScaleX);
        child.setScaleY(transformation.mScaleY);
        child.setTranslationX(transformation.mTranslationX);
        child.setTranslationY(transformation.mTranslationY);
    }
}
