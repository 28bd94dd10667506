/*
 * Reuses the pay_machine_ticket_view layout to show one ticket-folder item. Each constructor calls
 * init, which resolves the tv_content TextView of each row and hides the theme, lead and showtime
 * content. updateView then fills film name, schedule, ticket count and unplayable text from a
 * TicketFolderBean.ItemBean. Unlike PayTicketMachineView, it leaves the layout's film-name hint
 * unchanged and does not keep references to the rows.
 */
package cn.melvono.dy.motv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.TicketFolderBean;

/**
 * 文件夹界面中央显示区域
 */

public class TicketFolderMiddleView extends RelativeLayout {
    private Context mContext;
    private TextView subjectView;
    private TextView starView;
    private TextView tvVhivFilmTime;
    private TextView filmNameView;
    private TextView ticketTypeView;
    private TextView underLineTimeView;
    private TextView ticketNumView;
    private LinearLayout filmTicketNumBg;
    private LinearLayout llShowTicketNum;
    private TextView tvLeftTopHintTicketType;
    private TextView tvLeftBottomHintTicketType;

    public TicketFolderMiddleView(Context context) {
        super(context);
        init(context);
    }

    public TicketFolderMiddleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TicketFolderMiddleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {
        this.mContext = mContext;
        inflate(mContext, R.layout.pay_machine_ticket_view, this);
        // Each chained lookup finds the row first and then that row's own tv_content child; if a
        // row id is absent from the layout, the chain throws NullPointerException.
        subjectView = findViewById(R.id.vhiv_theme_hint).findViewById(R.id.tv_content);
        starView = findViewById(R.id.vhiv_owner_hint).findViewById(R.id.tv_content);
        tvVhivFilmTime = findViewById(R.id.vhiv_film_time).findViewById(R.id.tv_content);
        filmNameView = findViewById(R.id.vhiv_film_name).findViewById(R.id.tv_content);
        ticketTypeView = findViewById(R.id.vhiv_film_ticket_type).findViewById(R.id.tv_content);
        ticketNumView = findViewById(R.id.vhiv_film_ticket_num).findViewById(R.id.tv_content);
        underLineTimeView = findViewById(R.id.vhiv_film_under_line_time).findViewById(R.id.tv_content);
        //隐藏主题、主演和场次时间
        subjectView.setVisibility(GONE);
        starView.setVisibility(GONE);
        tvVhivFilmTime.setVisibility(GONE);
    }

    /**
     * The item must be non-null; every field is copied straight into its row.
     */
    public void updateView(TicketFolderBean.ItemBean machineTicketBean) {
        filmNameView.setText(machineTicketBean.getFilmName());
        ticketTypeView.setText(machineTicketBean.getSchedule());
        // The total is formatted into the my_n_ticket template, so a total of 3 fills its
        // placeholder with 3.
        ticketNumView.setText(String.format(mContext.getString(R.string.my_n_ticket), Integer.valueOf(machineTicketBean.getTotal())));
        underLineTimeView.setText(machineTicketBean.getUnplayableContent());
    }
}
