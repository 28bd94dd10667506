/*
 * Shows a paid ticket's details in the shared pay_machine_ticket_view layout. Each constructor
 * calls init, which inflates the layout, keeps the tv_content TextView of each VideoHallInputView
 * row, relabels the film-name hint and hides the theme, lead and showtime content texts.
 * updateView then writes film name, screen type with language, end time and a fixed count of one
 * from a PayVerifyBean. Because init runs in every constructor, the cached TextViews are always
 * set before updateView can be called.
 */
package cn.melvono.dy.motv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.PayVerifyBean;

import com.pribenix.baseui.view.widget.VideoHallInputView;

/**
 * 数字机票验证界面中央显示区域
 */

public class PayTicketMachineView extends RelativeLayout {
    private Context mContext;
    private TextView subjectView;
    private TextView starView;
    private TextView tvVhivFilmTime;
    private VideoHallInputView vhivThemeHint;
    private VideoHallInputView vhivOwnerHint;
    private VideoHallInputView vhivFilmName;
    private VideoHallInputView vhivFilmTicketNum;
    private VideoHallInputView vhivFilmUnderLineTime;
    private VideoHallInputView vhivFilmTicketType;
    private VideoHallInputView vhivFilmTime;
    private TextView filmNameView;
    private TextView ticketTypeView;
    private TextView underLineTimeView;
    private TextView ticketNumView;
    private TextView tvLeftTopHintFilmName;

    public PayTicketMachineView(Context context) {
        super(context);
        init(context);
    }

    public PayTicketMachineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PayTicketMachineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {
        this.mContext = mContext;
        inflate(mContext, R.layout.pay_machine_ticket_view, this);
        vhivFilmTime = findViewById(R.id.vhiv_film_time);
        vhivThemeHint = findViewById(R.id.vhiv_theme_hint);
        vhivOwnerHint = findViewById(R.id.vhiv_owner_hint);
        vhivFilmName = findViewById(R.id.vhiv_film_name);
        vhivFilmTicketNum = findViewById(R.id.vhiv_film_ticket_num);
        vhivFilmUnderLineTime = findViewById(R.id.vhiv_film_under_line_time);
        vhivFilmTicketType = findViewById(R.id.vhiv_film_ticket_type);
        // Each row has its own tv_content child, so the lookup is scoped to that row; the same id
        // gives a different TextView for each row.
        subjectView = vhivThemeHint.findViewById(R.id.tv_content);
        starView = vhivOwnerHint.findViewById(R.id.tv_content);
        filmNameView = vhivFilmName.findViewById(R.id.tv_content);
        ticketTypeView = vhivFilmTicketType.findViewById(R.id.tv_content);
        ticketNumView = vhivFilmTicketNum.findViewById(R.id.tv_content);
        underLineTimeView = vhivFilmUnderLineTime.findViewById(R.id.tv_content);
        tvVhivFilmTime = vhivFilmTime.findViewById(R.id.tv_content);
        // This overwrites the film-name row's corner hint from the layout with the
        // my_movie_name_zh string resource.
        tvLeftTopHintFilmName = vhivFilmName.findViewById(R.id.tv_left_top_hint);
        tvLeftTopHintFilmName.setText(mContext.getString(R.string.my_movie_name_zh));
        //隐藏主题、主演和场次时间
        subjectView.setVisibility(GONE);
        starView.setVisibility(GONE);
        tvVhivFilmTime.setVisibility(GONE);
    }

    /**
     * The bean must be non-null; a null bean throws NullPointerException at the first getter.
     */
    public void updateView(PayVerifyBean machineTicketBean) {
        filmNameView.setText(machineTicketBean.getSpuName());
        // Screen type and language are joined with a slash, so "IMAX" and "English" become
        // "IMAX/English"; a null field is concatenated as the text "null".
        ticketTypeView.setText(machineTicketBean.getScreenType() + "/" + machineTicketBean.getFileLanguage());
        underLineTimeView.setText(machineTicketBean.getEndTime());
        //默认1张
        ticketNumView.setText("1");
    }
}
