/*
 * A RelativeLayout that inflates the talk_back_bottom layout into itself from every constructor.
 * It holds no data and adds no methods of its own.
 */
package cn.melvono.dy.motv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.melvono.dy.motv.R;

/**
 * 发表留言item 底部view
 */

public class TalkBackItemBottomView extends RelativeLayout {
    private Context mContext;

    public TalkBackItemBottomView(Context context) {
        super(context);
        init(context);
    }

    public TalkBackItemBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TalkBackItemBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {
        this.mContext = mContext;
        // Inflating with this as the root attaches the layout's views as children of this view.
        inflate(mContext, R.layout.talk_back_bottom, this);
    }
}
