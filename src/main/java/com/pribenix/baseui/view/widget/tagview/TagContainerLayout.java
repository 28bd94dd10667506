/*
 * Builds one TagView per string in setTags and lays the tags out in wrapped lines. onMeasure and
 * onLayout apply the same breaking rule: a tag joins the current line unless the line already
 * holds one and the spacing plus the tag would pass the width inside the padding. A tag wider than
 * that width is counted, and laid out, at that width. layoutLine then shifts each finished line by
 * the horizontal part of the gravity. GONE children take no room.
 */
package com.pribenix.baseui.view.widget.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays tags out left to right, wrapping to new lines as needed; each line is placed left, centred
 * or right by setGravity. setTags replaces all tags; taps and long presses on a tag go to the
 * OnTagClickListener with the tag's position and text.
 */
public class TagContainerLayout extends ViewGroup {

    /**
     * 8 dp both between tags on a line and between lines.
     */
    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;
    private int mGravity = Gravity.LEFT;
    private TagView.OnTagClickListener mOnTagClickListener;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHorizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        mVerticalSpacing = mHorizontalSpacing;
    }

    public void setTags(List<String> tags) {
        // The old tags go first, so a null list leaves the container empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (int i = 0; i < tags.size(); i++) {
            // The position reported is the tag's index in the list given to setTags, fixed when
            // the tag is made.
            final int position = i;
            final TagView tagView = new TagView(getContext(), tags.get(i));
            tagView.setOnClickListener(v -> {
                if (mOnTagClickListener != null) {
                    // The text is read at the moment of the tap, so text changed later through
                    // getTagView is what the listener gets.
                    mOnTagClickListener.onTagClick(position, tagView.getText().toString());
                }
            });
            tagView.setOnLongClickListener(v -> {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagLongClick(position, tagView.getText().toString());
                    // The long press is consumed only when a listener is set; otherwise false lets
                    // it go on to the view's other handling.
                    return true;
                }
                return false;
            });
            addView(tagView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * position is the index in the list last given to setTags.
     */
    public TagView getTagView(int position) {
        return (TagView) getChildAt(position);
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    /**
     * Gravity.LEFT (default), Gravity.CENTER / CENTER_HORIZONTAL or Gravity.RIGHT, per line.
     */
    public void setGravity(int gravity) {
        mGravity = gravity;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every tag fits on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = Math.min(child.getMeasuredWidth(), maxLineWidth);
            int h = child.getMeasuredHeight();
            // Breaks before a tag that does not fit. Example with 200 px available and 16 px
            // spacing: tags of 90 and 90 make 196 and share a line; a third of 50 would make 262,
            // so it starts a new line.
            if (lineWidth > 0 && lineWidth + mHorizontalSpacing + w > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight + mVerticalSpacing;
                lineWidth = w;
                lineHeight = h;
            } else {
                // Spacing goes only between tags, never before the first tag of a line.
                lineWidth += (lineWidth > 0 ? mHorizontalSpacing : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
        }
        // The last line is closed after the loop; with no visible tags the height is just the
        // padding.
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;

        // An exact width is kept as given; otherwise the widest line plus padding is asked for,
        // within any at-most limit.
        int measuredWidth = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(measuredWidth, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width finally given, so lines break as in onMeasure whenever that width matches
        // the measured one.
        int available = r - l - getPaddingLeft() - getPaddingRight();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = Math.min(child.getMeasuredWidth(), available);
            if (!line.isEmpty() && lineWidth + mHorizontalSpacing + w > available) {
                // The full line is placed before the tag that did not fit, and the next line
                // starts below its tallest tag plus the vertical spacing.
                layoutLine(line, lineWidth, top, available);
                top += lineHeight + mVerticalSpacing;
                line.clear();
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (line.isEmpty() ? 0 : mHorizontalSpacing) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            line.add(child);
        }
        if (!line.isEmpty()) {
            layoutLine(line, lineWidth, top, available);
        }
    }

    private void layoutLine(List<View> line, int lineWidth, int top, int available) {
        // Only the horizontal bits count, so Gravity.CENTER acts as CENTER_HORIZONTAL; any value
        // other than centre or right gives left alignment.
        int horizontal = mGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int left = getPaddingLeft();
        if (horizontal == Gravity.CENTER_HORIZONTAL) {
            // Example: 300 px available and a 200 px line gives each tag a 50 px shift to the
            // right.
            left += (available - lineWidth) / 2;
        } else if (horizontal == Gravity.RIGHT) {
            left += available - lineWidth;
        }
        for (View child : line) {
            int w = Math.min(child.getMeasuredWidth(), available);
            // All tags of a line share its top edge, so shorter tags sit at the top of a taller
            // line.
            child.layout(left, top, left + w, top + child.getMeasuredHeight());
            left += w + mHorizontalSpacing;
        }
    }
}
