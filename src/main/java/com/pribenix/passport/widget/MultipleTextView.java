/*
 * Lays out a list of labels as single-line TextViews wrapped into rows inside this RelativeLayout,
 * positioning each one by left and top margins and showing only the first three rows. The
 * constructor reads styling and the usable width once, and setTextViews then uses these fields to
 * build, measure and place each label. Taps report the label's index and data item to the
 * registered listener. dealData and getRightString reorder strings so that later items that fit
 * fill each row's gap, measuring each one with a TextView styled like the displayed ones.
 */
package com.pribenix.passport.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.listener.DoubleClickUtils;
import com.pribenix.module_passport.bean.UserInfoBean;
import com.pribenix.passport.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "unused"})
public class MultipleTextView extends RelativeLayout {

    private int textColor;// 文字颜色

    private float textSize;// 文字大小

    private float drawablePadding;// 图标与文字的间距padding

    // Gap in px added after every label on a row, so it spaces a label from the next one.
    private int wordMargin;// 文字左右间距

    // Extra vertical gap in px added to a row's height when a new row starts.
    private int lineMargin;// 文字上下的间距

    private Drawable textBackground;// 背景样式

    // The four text paddings are applied to every label, so they count toward each measured width.
    private int textPaddingLeft;

    private int textPaddingRight;

    private int textPaddingTop;

    private int textPaddingBottom;

    // Usable row width in px: the layout width minus left and right margins, used as the wrap
    // limit and each label's max width.
    private int layout_width;// 控件的宽度

    private Context context;

    public OnMultipleTVItemClickListener getOnMultipleTVItemClickListener() {
        return listener;
    }

    public void setOnMultipleTVItemClickListener(
            OnMultipleTVItemClickListener listener) {
        this.listener = listener;
    }

    // Called on tap with the index the label had in the list given to setTextViews.
    private OnMultipleTVItemClickListener listener;

    public interface OnMultipleTVItemClickListener {
        void onMultipleTVItemClick(View view, int position, UserInfoBean.Label label);
    }

    public MultipleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        int[] styleabler = R.styleable.Multiple;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, styleabler);
        textColor = typedArray.getColor(R.styleable.Multiple_textTextColor, 0xff00ff00);
        textSize = typedArray.getDimension(R.styleable.Multiple_textTextSize, 24);
        drawablePadding = typedArray.getDimension(R.styleable.Multiple_textDrawablePadding, 5);
        // Converts the px size to sp so that setTextSize, which takes sp, renders it at the
        // attribute's size; for example 48 px at scaledDensity 2.0 gives 24.5, which rounds to 24.
        textSize = (int) px2sp(context, textSize);
        wordMargin = typedArray.getDimensionPixelSize(R.styleable.Multiple_textWordMargin, 0);
        lineMargin = typedArray.getDimensionPixelSize(R.styleable.Multiple_textLineMargin, 0);
        textBackground = typedArray.getDrawable(R.styleable.Multiple_textBackground);
        textPaddingLeft = typedArray.getDimensionPixelSize(R.styleable.Multiple_textPaddingLeft, 0);
        textPaddingRight = typedArray.getDimensionPixelSize(R.styleable.Multiple_textPaddingRight, 0);
        textPaddingTop = typedArray.getDimensionPixelSize(R.styleable.Multiple_textPaddingTop, 0);
        textPaddingBottom = typedArray.getDimensionPixelSize(R.styleable.Multiple_textPaddingBottom, 0);
        typedArray.recycle();
        // Indices 0, 2 and 3 below follow this array's order: width, left margin and right margin.
        @SuppressLint("Recycle") TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.layout_width, android.R.attr.layout_height, android.R.attr.layout_marginLeft,
                        android.R.attr.layout_marginRight});
        DisplayMetrics dm = getResources().getDisplayMetrics();
        try {
            // Falls back to the screen width when the attribute is absent or can't be read as a
            // dimension.
            layout_width = mTypedArray.getDimensionPixelSize(0, dm.widthPixels);
        } catch (Exception e) {
            layout_width = dm.widthPixels;
        }
        final int layout_marginLeft = mTypedArray.getDimensionPixelSize(2, 0);
        final int layout_marginRight = mTypedArray.getDimensionPixelSize(3, 0);
        // For example, 1080 px with 16 px margins on each side leaves 1048 px for labels.
        layout_width = layout_width - layout_marginRight - layout_marginLeft;
        mTypedArray.recycle();
    }

    public void clearAllViews(){
        removeAllViews();
    }

    // Appends labels without removing existing children, so call clearAllViews first to replace
    // them; a null or empty list adds nothing.
    @SuppressLint("ClickableViewAccessibility")
    public void setTextViews(final List<UserInfoBean.Label> dataList) {
        if (null == dataList || dataList.size() == 0) {
            return;
        }
        // Maps each row number to that row's TextViews; values are stored as Object, hence the
        // cast when rows are added.
        Map<Integer, Object> lines = new HashMap<>();

        int rows_width = 0;// 行的宽度
        int rows_height = 0;// 行的高度
        int line_num = 0;// 标记行号
        List<TextView> list_tv = new ArrayList<>();
        lines.put(line_num, list_tv);

        for (int i = 0; i < dataList.size(); i++) {
            TextView tv = new TextView(context); // 动态创建TextView
            final UserInfoBean.Label data = dataList.get(i);
            // Stops at the first null item or null name, so that item and everything after it are
            // not shown.
            if (data == null || data.labelName == null) {
                break;
            }
            tv.setCompoundDrawablePadding((int) drawablePadding); // 设置drawablePadding
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER | Gravity.LEFT);// 垂直居中、靠左
            tv.setSingleLine();// 单行
            tv.setMaxWidth(layout_width);
            tv.setTextSize(textSize);
            if (textBackground != null) {
                // Gives each label its own copy of the background, so a state change on one does
                // not affect the others.
                tv.setBackground(textBackground.getConstantState() != null
                        ? textBackground.getConstantState().newDrawable().mutate() : textBackground);
            }
            tv.setTextColor(textColor);
            tv.setPadding(textPaddingLeft, textPaddingTop, textPaddingRight, textPaddingBottom);
            // The tag holds the list index that the click handler reads back to pick the data
            // item.
            tv.setTag(i);
            // 增加点击事件
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that the fast-click check flags are dropped before reaching the
                    // listener.
                    if (DoubleClickUtils.isFastClick()) return;
                    if (listener != null) {
                        int i = (Integer) v.getTag();
                        listener.onMultipleTVItemClick(v, i, dataList.get(i));
                    }
                }
            });
            String name = data.labelName;
            // For example, "Photography" becomes "Photo...".
            if (name.length() > 5) {
                name = name.substring(0, 5) + "...";
            }
            tv.setText(name);
            // 测量宽度
            tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // 获取测量后的宽高
            int measuredHeight = tv.getMeasuredHeight();
            int textViewWidth = getMeasuredWidth(tv);
            RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Wraps when this label would pass the row width: with a limit of 1000, 900 already
            // used and a 150-wide label, 1050 > 1000, so it starts the next row at x 0, one label
            // height plus lineMargin lower.
            if (rows_width + textViewWidth > layout_width) { // 换行
                rows_height += measuredHeight + lineMargin;
                line_num++;
                rows_width = 0;
                list_tv = new ArrayList<>();
                lines.put(line_num, list_tv);
            }
            layoutParams.leftMargin = rows_width;
            layoutParams.topMargin = rows_height;
            rows_width += textViewWidth + wordMargin;
            tv.setLayoutParams(layoutParams);
            list_tv.add(tv);
        }

        // 最多显示前三行
        int min = 0;
        // Caps the last row added at index 2, so labels on rows 3 and beyond are built but never
        // attached.
        if (line_num < 2) {
            min = line_num;
        } else {
            min = 2;
        }
        for (int i = 0; i <= min; i++) {
            List<TextView> list_text = (List<TextView>) lines.get(i);
            for (int j = 0; j < list_text.size(); j++) {
                TextView textView = list_text.get(j);
                addView(textView);
            }
        }
    }

    private void setLeftDrawable(TextView textView, int drawableId) {
        Drawable drawable = context.getResources().getDrawable(drawableId);
        // setCompoundDrawables draws using the drawable's bounds, so they must be set first or
        // nothing shows.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    // Only meaningful after measure has been called on the child.
    public int getMeasuredWidth(View child) {
        return child.getMeasuredWidth();
    }

    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    // Each row starts with the first unplaced string, then takes later strings that still fit in
    // order. For width 100 and widths A60, B50, C30, D20 the result is A, C, B, D, which gives the
    // rows [A,C] and [B,D]. Repeated equal strings are placed once, because contains treats later
    // copies as already placed.
    public ArrayList<String> dealData(ArrayList<String> dataList, int width) {
        ArrayList<String> newList = new ArrayList<String>();
        ArrayList<String> orderList = new ArrayList<String>();// 按序排序
        for (int j = 0; j < dataList.size(); j++) {
            orderList.add(dataList.get(j));
        }
        int totalwidth = width;
        for (int i = 0; i < dataList.size(); i++) {
            if (newList.contains(dataList.get(i))) {
                continue;
            }
            if (totalwidth == width) {
                int textViewWidth = getTextViewWidth(dataList.get(i));
                // A string as wide as the row fills it alone; totalwidth stays at width, so the
                // next string also starts a new row.
                if (textViewWidth >= totalwidth) {
                    newList.add(dataList.get(i));
                    continue;
                } else {
                    totalwidth = totalwidth - textViewWidth;
                    newList.add(dataList.get(i));
                    continue;
                }
            }
            boolean isRight = getRightString(totalwidth, orderList, newList,
                    i);
            if (!isRight) {
                totalwidth = width;
                // Resets to a fresh row and revisits this index: if getRightString placed it, it
                // is skipped, otherwise it opens the new row.
                i--;
            }
        }
        return newList;
    }

    private boolean getRightString(int last, ArrayList<String> dataList,
                                   ArrayList<String> newList, int position) {
        // Scans from position for the first unplaced string that fits in last, adds it and
        // recurses with the space left; it returns false once nothing fits.
        for (int i = position; i < dataList.size(); i++) {
            if (newList.contains(dataList.get(i))) {
                continue;
            }
            int textViewWidth = getTextViewWidth(dataList.get(i));
            if (textViewWidth <= last) {
                newList.add(dataList.get(i));
                return getRightString(last - textViewWidth, dataList, newList,
                        position);
            }
        }
        return false;
    }

    // Styled like the labels in setTextViews but without truncation, tag or click handler; it
    // shares the single background drawable.
    public TextView getNewTextView(String name) {
        TextView textView = new TextView(context);
        textView.setCompoundDrawablePadding((int) drawablePadding); // 设置drawablePadding
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER | Gravity.LEFT);// 垂直居中、靠左
        textView.setSingleLine();// 单行
        textView.setMaxWidth(layout_width);
        textView.setTextSize(textSize);
        if (textBackground != null) {
            textView.setBackgroundDrawable(textBackground);
        }
        textView.setTextColor(textColor);
        textView.setPadding(textPaddingLeft, textPaddingTop, textPaddingRight, textPaddingBottom);
        textView.setText(name);
        return textView;
    }

    // Measures with no size limit to get the string's natural width in px.
    public int getTextViewWidth(String name) {
        TextView textView = getNewTextView(name);
        textView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = getMeasuredWidth(textView);
        return width;
    }
}
