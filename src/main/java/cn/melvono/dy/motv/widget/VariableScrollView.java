/*
 * A scroll view whose height follows its first child's measured height but is clamped between 50
 * dp and 150 dp. Content shorter than the minimum still takes 50 dp; taller content scrolls inside
 * 150 dp.
 */
package cn.melvono.dy.motv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import cn.melvono.dy.motv.R;

import com.jess.arms.utils.SystemUtils;

public class VariableScrollView extends ScrollView {

    public View mContentLayout;

    private int mMaxHeight;

    private int mMinHeight;

    public VariableScrollView(Context context) {
        this(context, null);
    }

    public VariableScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VariableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaxHeight = SystemUtils.dip2px(context, 150);
        mMinHeight = SystemUtils.dip2px(context, 50);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentLayout = findViewById(R.id.content);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 高度限制在最小值与最大值之间
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // getChildAt(0) needs a child to be present, so the layout must give this view its content
        // child.
        int height = getChildAt(0).getMeasuredHeight();

        // For example, at a density of 2 the bounds are 100 and 300 px: a child of 80 px gives
        // 100, 200 gives 200 and 400 gives 300.
        if (height < mMinHeight) {
            setMeasuredDimension(width, mMinHeight);
        } else if (height < mMaxHeight) {
            setMeasuredDimension(width, height);
        } else {
            setMeasuredDimension(width, mMaxHeight);
        }
    }
}
