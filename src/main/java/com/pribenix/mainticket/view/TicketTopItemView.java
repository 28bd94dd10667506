/*
 * Builds one session row for a ticket list. It inflates ticket_top_item_view into itself. setData
 * then fills in the name, room, start time, an optional red dot and a coloured seat or participant
 * label from a RoomDataSecondBean. The row's root gets a click handler that opens the bean's
 * jumpLink and records an analytics point tagged with the row position. setData must be called
 * after construction, because every bound view is looked up once in initView.
 */
package com.pribenix.mainticket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.Nav;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.analytics.util.PointMapUtils;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.TicketRoomData;

public class TicketTopItemView extends LinearLayout{

    private ImageView topviewRedpot;
    private TextView topviewTime;
    private TextView topviewTicket;
    private RelativeLayout topviewTimeRl;
    private RelativeLayout topviewContentRl;
    private RelativeLayout topviewRoot;
    private RichTextView topviewName;
    private View topviewView;
    private TextView topviewDetail;
    private ImageView ticketTopView;

    public TicketTopItemView(Context context) {
        super(context);
        initView(context);
    }

    public TicketTopItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TicketTopItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with a null parent drops the layout_ attributes on the layout's root element, so
     * the inflated tree takes this LinearLayout's default params when it is added at the end. The
     * children found here are kept in fields for setRoomItemData.
     */
    private void initView(Context context){
        View inflate = LayoutInflater.from(context).inflate(R.layout.ticket_top_item_view, null);
        topviewRoot = inflate.findViewById(R.id.topview_root);
        topviewTimeRl = inflate.findViewById(R.id.topview_time_rl);
        topviewRedpot = inflate.findViewById(R.id.topview_redpot);
        topviewTime = inflate.findViewById(R.id.topview_time);
        topviewTicket = inflate.findViewById(R.id.topview_ticket);
        ticketTopView = inflate.findViewById(R.id.ticket_top_view);
        topviewContentRl = inflate.findViewById(R.id.topview_content_rl);
        topviewName = inflate.findViewById(R.id.topview_name);
        topviewDetail = inflate.findViewById(R.id.topview_detail);
        topviewView = inflate.findViewById(R.id.topview_view);

        addView(inflate);
    }


    public void setData(Context context, TicketRoomData.RoomDataSecondBean data, int position){
        setRoomItemData(context, data, position);
    }

    /**
     * Hides topviewView before binding. VideoDetailRoomView calls this overload only for its last
     * row.
     */
    public void setData(Context context, TicketRoomData.RoomDataSecondBean data, boolean isLast, int position){
        topviewView.setVisibility(GONE);
        setRoomItemData(context, data, position);

    }

    private void setRoomItemData(Context context, TicketRoomData.RoomDataSecondBean data, int position){
        topviewName.setText(String.valueOf(data.roomType), data.filmName);
        topviewDetail.setText(data.roomName);
        topviewTime.setText(data.roomBeignTime);

        // The red dot shows only when hasTicket is exactly the string "1". Any other value,
        // including null, hides it.
        if ("1".equals(data.hasTicket)) {
            topviewRedpot.setVisibility(VISIBLE);
        } else {
            topviewRedpot.setVisibility(GONE);
        }

        // Branches are checked in order, so a full room of any type except 4 wins over the
        // low-seat warnings. Type 4 never takes this branch, so with 0 remaining it still shows
        // its participant count. Example: type 2 with 0 remaining and roomStatus 0 gets the
        // sold-out label in red, and roomStatus 1 gets the full-house label.
        if (data.remainingUserNum <= 0 && 4!= data.roomType) {
            String roomStatus;
            if (0 == data.roomStatus)
                roomStatus = "售罄";
            else
                roomStatus = "满场";
            topviewTicket.setTextColor(context.getResources().getColor(R.color.color_FF314A));
            topviewTicket.setText(roomStatus);
        } else if (3 == data.roomType && data.remainingUserNum < 100) {
            topviewTicket.setTextColor(context.getResources().getColor(R.color.color_FF314A));
            topviewTicket.setText("仅余" + data.remainingUserNum + "座");
        } else if ((1 == data.roomType || 2 == data.roomType) && data.remainingUserNum < 10) {
            topviewTicket.setTextColor(context.getResources().getColor(R.color.color_FF314A));
            topviewTicket.setText("仅余" + data.remainingUserNum + "座");
        } else if(4== data.roomType){
            topviewTicket.setTextColor(context.getResources().getColor(R.color.color_E4CD95));
            topviewTicket.setText(data.currentUserNum + "人参与");
        }else {
            topviewTicket.setTextColor(context.getResources().getColor(R.color.color_E4CD95));
            topviewTicket.setText(data.currentUserNum + "/" + data.maxUserNum);
        }


        topviewRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps, so a double tap does not open the link twice or log
                // two points.
                if (DoubleClickUtils.isFastClick())
                    return;
                Nav.toUri(context,data.jumpLink);

                // Logs the tap after navigating. The row index is carried in the start value,
                // after the "spt.pb=" prefix.
                PointDataUtils.getInstance().insertPointDataEntity(new PointMapUtils().put("type", "spt").put("start", "spt.pb=" + String.valueOf(position)).put("event", "1").put("end", "qj").getMap());
            }
        });
    }

}
