/*
 * Shows a titled card of recent or past sessions built from TicketTopItemView rows. setData keeps
 * at most three sessions in listData and reveals a more button when there are extra ones. Tapping
 * that button refills listData with the full list and rebuilds the rows. addRoomView clears the
 * container first, so each rebuild replaces the rows rather than appending to them.
 */
package com.pribenix.mainticket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.listener.DoubleClickUtils;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.TicketRoomData;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片类型 -场次
 */

public class VideoDetailRoomView extends LinearLayout{

    private TextView detailRoomTitle;//具体场次日
    private LinearLayout detailRoomLl;
    private TextView detailMore;
    /**
     * Holds the rows currently shown. setData and the more-button handler both clear and refill it
     * before addRoomView reads it.
     */
    private List<TicketRoomData.RoomDataSecondBean> listData = new ArrayList<>();

    public VideoDetailRoomView(Context context) {
        super(context);
        initView(context);
    }

    public VideoDetailRoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoDetailRoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        View inflate = LayoutInflater.from(context).inflate(R.layout.video_detail_room_view, null);

        detailRoomTitle = (TextView) inflate.findViewById(R.id.detail_room_day_tv);
        detailRoomLl = (LinearLayout) inflate.findViewById(R.id.detail_room_ll);
        detailMore = (TextView) inflate.findViewById(R.id.detail_more);

        addView(inflate);
    }

    public void setData(Context context, List<TicketRoomData.RoomDataSecondBean> list, boolean isRecent){

        if(isRecent) detailRoomTitle.setText("近日场次");
        else detailRoomTitle.setText("往日场次");

        //控制显示数量
        listData.clear();
        // Example: 5 sessions show the first 3 with the more button visible, while 3 or fewer show
        // all and hide it. An empty list adds no rows, and a null list throws here.
        if(list.size() > 3){
            detailMore.setVisibility(VISIBLE);
            listData.addAll(list.subList(0, 3));
        }else{
            detailMore.setVisibility(GONE);
            listData.addAll(list);
        }

        addRoomView(context, listData);

        detailMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (DoubleClickUtils.isFastClick())
                    return;

                // The handler captures the list passed to this setData call, so expanding shows
                // that list in full. It then hides the button because nothing is left to reveal.
                listData.clear();
                listData.addAll(list);
                addRoomView(context, listData);

                detailMore.setVisibility(GONE);

            }
        });

    }

    private void addRoomView(Context context, List<TicketRoomData.RoomDataSecondBean> list){
        detailRoomLl.removeAllViews();

        for(int i = 0;i < listData.size(); i ++){
            TicketTopItemView ticketTopItemView = new TicketTopItemView(context);
            // Only the last row uses the overload that hides its topviewView. i is passed as the
            // row position used in the click analytics.
            if(i == listData.size() - 1)
                ticketTopItemView.setData(context, listData.get(i),true, i);
            else
                ticketTopItemView.setData(context, listData.get(i),i);
            detailRoomLl.addView(ticketTopItemView);
        }
    }
}
