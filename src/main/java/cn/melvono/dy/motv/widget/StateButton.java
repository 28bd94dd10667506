/*
 * Shows a friend-search relation state. State 0 shows the search_friend_already text in
 * color_666666 and removes the background. Every other value shows the search_add_friend text in
 * color_594B34.
 */
package cn.melvono.dy.motv.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import cn.melvono.dy.motv.R;

public class StateButton extends AppCompatTextView {
    public StateButton(Context context) {
        super(context);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(int state) {
        if (state == 0) {
            setText(R.string.search_friend_already);
            setTextColor(getContext().getResources().getColor(R.color.color_666666));
            setBackground(null);
        } else {
            setText(R.string.search_add_friend);
            setTextColor(getContext().getResources().getColor(R.color.color_594B34));
        }
    }
}
