/*
 * Expandable adapter for the ticket-gift screen with four row types: a header with film info and
 * counts, a parent row per gift batch, child rows for the tickets accepted in a batch, and watch
 * rows with a time and state. Parent rows toggle their children through the base adapter's expand
 * and collapse, using the holder's position at click time. Binding the header stores its views in
 * the public fields and then calls OnLoadHeaderListener, so the listener can set up the gift input
 * from them. Those fields stay null until a header row has been bound.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.GiveTicketDetailBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.glide.ImageLoadProxy;

import java.util.List;

public class GiveTicketAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_PARENT = 0;
    public static final int TYPE_LEVEL_CHILD = 1;
    public static final int TYPE_LEVEL_WATCH = 2;
    public static final int TYPE_LEVEL_HEADER = 3;

    /**
     * Header views exposed to the listener. They are reassigned on every header bind and point at
     * the views of the most recently bound header.
     */
    public EditText etGiveNum;
    public View rlBgTop;
    public TextView giveBuy;
    public TextView giveAllNum;
    public ViewGroup rlEtBg;
    public TextView giveCompany;
    public TextView giveTv;
    private OnLoadHeaderListener onLoadHeaderListener;

    /**
     * onLoadHeaderListener may be null; the header bind checks for it before calling.
     */
    public GiveTicketAdapter(List<MultiItemEntity> data, OnLoadHeaderListener onLoadHeaderListener) {
        super(data);

        addItemType(TYPE_LEVEL_PARENT, R.layout.give_ticket_parent_item);
        addItemType(TYPE_LEVEL_CHILD, R.layout.give_ticket_child_item);
        addItemType(TYPE_LEVEL_WATCH, R.layout.give_ticket_watch_item);
        addItemType(TYPE_LEVEL_HEADER, R.layout.give_ticket_header_item);

        this.onLoadHeaderListener = onLoadHeaderListener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity item) {

        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_PARENT:
                final GiveTicketDetailBean.GiveListBean giveListBean = (GiveTicketDetailBean.GiveListBean) item;
                holder.setText(R.id.tv_channel, giveListBean.getChannel())
                        .setText(R.id.tv_time, giveListBean.getGiveTime())
                        .setText(R.id.tv_num, String.valueOf(giveListBean.getTotal()))
                        .setText(R.id.tv_accept, giveListBean.getStatusContent());

                TextView textViewSource = holder.getView(R.id.tv_channel);
                TextView textViewTime = holder.getView(R.id.tv_time);
                TextView textViewAccept = holder.getView(R.id.tv_accept);
                TextView textViewNum = holder.getView(R.id.tv_num);
                // The first bind of a view caches its original ColorStateList in the view's tag.
                // Later binds of the recycled view can then restore it after it showed a
                // greyed-out batch.
                if (textViewSource.getTag(R.id.tv_channel) == null) {
                    textViewSource.setTag(R.id.tv_channel, textViewSource.getTextColors());
                    textViewNum.setTag(R.id.tv_num, textViewNum.getTextColors());
                }


                // A batch with no details is greyed out, gets the empty-arrow icon and loses its
                // click listener, so it can't be expanded. The return skips the colour restore and
                // click setup below.
                if (giveListBean.getDetails() == null || giveListBean.getDetails().size() == 0) {
                    holder.setImageResource(R.id.iv_arrow, R.drawable.iv_give_ticket_null);
                    textViewSource.setTextColor(mContext.getResources().getColor(R.color.color_C2C2C2));
                    textViewTime.setTextColor(mContext.getResources().getColor(R.color.color_C2C2C2));
                    textViewAccept.setTextColor(mContext.getResources().getColor(R.color.color_C2C2C2));
                    textViewNum.setTextColor(mContext.getResources().getColor(R.color.color_C2C2C2));
                    holder.itemView.setOnClickListener(null);
                    return;
                }
                // Restores the cached source and count colours and the 888888 grey for time and
                // status, which an earlier empty-batch bind of this view may have replaced.
                textViewSource.setTextColor((ColorStateList) textViewSource.getTag(R.id.tv_channel));
                textViewNum.setTextColor((ColorStateList) textViewNum.getTag(R.id.tv_num));
                textViewTime.setTextColor(mContext.getResources().getColor(R.color.color_888888));
                textViewAccept.setTextColor(mContext.getResources().getColor(R.color.color_888888));

                if (giveListBean.isExpanded()) {
                    holder.setImageResource(R.id.iv_arrow, R.drawable.iv_give_ticket_open);
                } else {
                    holder.setImageResource(R.id.iv_arrow, R.drawable.iv_give_ticket_close);
                }
                holder.getView(R.id.iv_arrow).setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps that DoubleClickUtils judges too fast are ignored, so a double tap
                        // doesn't expand and then collapse at once.
                        if (DoubleClickUtils.isFastClick()) {
                            return;
                        }
                        // The position is read at click time, not bind time, so it stays correct
                        // after rows above were added or removed by expanding another batch.
                        int pos = holder.getAdapterPosition();
                        // isExpanded decides the direction: an expanded batch collapses, any other
                        // expands, and the arrow icon flips to match.
                        if (giveListBean.isExpanded()) {
                            holder.setImageResource(R.id.iv_arrow, R.drawable.iv_give_ticket_close);
                            collapse(pos);
                        } else {
                            holder.setImageResource(R.id.iv_arrow, R.drawable.iv_give_ticket_open);
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_CHILD:

                GiveTicketDetailBean.GiveListDetailBean giveListDetailBean = (GiveTicketDetailBean.GiveListDetailBean) item;
                holder.setText(R.id.tv_ticket_num, String.format(mContext.getString(R.string.ticket_no), giveListDetailBean.getTicketNo()))
                        .setText(R.id.tv_name, giveListDetailBean.getAcceptUser())
                        .setText(R.id.tv_time, giveListDetailBean.getAcceptTime());

                ImageLoadProxy.into(mContext, giveListDetailBean.getProfilePhoto(), mContext.getResources().getDrawable(R.drawable.default_head), (ImageView) holder.getView(R.id.iv_head));
                break;
            case TYPE_LEVEL_WATCH:
                GiveTicketDetailBean.WatchListBean watchListBean = (GiveTicketDetailBean.WatchListBean) item;
                String watchState = "";
                // Statuses 1 and 5 both show give_state_now and status 2 shows give_state_over.
                // Any other status leaves the state text empty.
                if (watchListBean.getStatus() == 1) {

                    watchState = mContext.getString(R.string.give_state_now);

                } else if (watchListBean.getStatus() == 2) {

                    watchState = mContext.getString(R.string.give_state_over);

                } else if (watchListBean.getStatus() == 5) {

                    watchState = mContext.getString(R.string.give_state_now);
                }
                holder.setText(R.id.tv_time, watchListBean.getStartTime())
                        .setText(R.id.tv_state, watchState);
                break;
            case TYPE_LEVEL_HEADER:
                GiveTicketDetailBean giveTicketDetailBean = (GiveTicketDetailBean) item;
                GiveTicketDetailBean.SkuInfoBean skuInfoBean = giveTicketDetailBean.getSkuInfo();

                if (skuInfoBean != null) {
                    // When isNarrator is 3, the schedule is replaced by the literal "解说服务";
                    // otherwise the schedule value becomes text with + "". Without skuInfo, the
                    // film name, type and downtime views keep their earlier text.
                    String schedule = skuInfoBean.getIsNarrator() == 3 ? "解说服务" : skuInfoBean.getSchedule() + "";
                    holder.setText(R.id.tv_type, String.format(mContext.getString(R.string.movie_type), schedule,skuInfoBean.getFilmVersion()))
                            .setText(R.id.tv_downtime, String.format(mContext.getString(R.string.give_downtime), skuInfoBean.getUnplayableTime()))
                            .setText(R.id.tv_name, skuInfoBean.getFilmName());
                }

                // The use, sent and total counts are set whether or not skuInfo is present.
                holder.setText(R.id.tv_use, String.valueOf(giveTicketDetailBean.getWatchNum()))
                        .setText(R.id.tv_send, String.valueOf(giveTicketDetailBean.getGiveNum()))
                        .setText(R.id.tv_total, String.valueOf(giveTicketDetailBean.getTotal()));
                etGiveNum = holder.getView(R.id.give_edtv_num);
                giveBuy = holder.getView(R.id.give_buy);
                giveAllNum = holder.getView(R.id.give_all_num);
                rlEtBg = holder.getView(R.id.give_ll_num);
                giveCompany = holder.getView(R.id.give_company);
                giveTv = holder.getView(R.id.give_tv);
                rlBgTop = holder.getView(R.id.rl_bg_top);
                // Runs only after every field above points at this header's views, so the listener
                // reads the current header.
                if (onLoadHeaderListener != null) {
                    onLoadHeaderListener.onLoadHeader();
                }
                break;
            default:
                break;
        }

    }

    public interface OnLoadHeaderListener {

        /**
         * 头部加载后通知设置赠送部分
         */
        void onLoadHeader();

    }
}
