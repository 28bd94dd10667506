package com.pribenix.baseui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribenix.baseui.R;

/**
 * One labelled row of the ticket card: a small label at the top left (R.id.tv_left_top_hint,
 * from android:hint) over its value (R.id.tv_content, from android:text). Owners reach the two
 * texts through findViewById on the row.
 */
public class VideoHallInputView extends LinearLayout {

    public VideoHallInputView(Context context) {
        this(context, null);
    }

    public VideoHallInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoHallInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        inflate(context, R.layout.baseui_video_hall_input, this);
        TextView hint = findViewById(R.id.tv_left_top_hint);
        TextView content = findViewById(R.id.tv_content);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VideoHallInputView);
        hint.setText(a.getText(R.styleable.VideoHallInputView_android_hint));
        content.setText(a.getText(R.styleable.VideoHallInputView_android_text));
        a.recycle();
    }
}
