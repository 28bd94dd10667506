/*
 * Bottom row of a ticket list item showing a video type, a director and start-time line, and a buy
 * button whose clicks go to a listener. Child views are inflated into this layout in
 * onFinishInflate, which runs only when the view comes from XML. Created in code, the TextView
 * fields stay null. setData must run before the buy button responds, because that is where this
 * view becomes the button's click listener.
 */
package com.pribenix.mainticket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.listener.DoubleClickUtils;
import com.pribenix.mainticket.R;

public class SellTicketItemBottom extends LinearLayout implements View.OnClickListener {

    public TextView tvDirector, tvVideoType, tvBuyTicket;
    public Context mContext;
    public SellTicketItemBottom.OnClickListener mOnClickListener;

    public interface OnClickListener{
        void onClick(int position);
    }

    /**
     * Both shorter constructors chain into the three-argument one with null attrs and defStyle 0,
     * so init runs exactly once.
     */
    public SellTicketItemBottom(Context context) {
        this(context, null);
    }

    public SellTicketItemBottom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SellTicketItemBottom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflate(getContext(), R.layout.sell_ticket_drawer_item_bottom, this);
        tvBuyTicket = findViewById(R.id.tv_buy_ticket);
        tvVideoType = findViewById(R.id.tv_video_type);
        tvDirector = findViewById(R.id.tv_director);
    }

    public void setData(String price,String videoType, String director, String startTime) {
        tvVideoType.setText(videoType);
        // Joins with a slash, e.g. director "Name" and start time "19:30" give "Name/19:30"; a
        // null part becomes the text "null" through string concatenation.
        tvDirector.setText(director + "/" + startTime);
        tvBuyTicket.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Returns early when DoubleClickUtils.isFastClick() reports true. The listener is always
        // passed position 0.
        if (DoubleClickUtils.isFastClick()) return;
        if (view.getId() == R.id.tv_buy_ticket) {
            if (mOnClickListener!=null){
                mOnClickListener.onClick(0);
            }
        }
    }

    public void setmOnClickListener(SellTicketItemBottom.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
