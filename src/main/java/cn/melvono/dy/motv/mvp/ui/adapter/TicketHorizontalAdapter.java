/*
 * Binds ticket-folder entries into a list, choosing a large or small item layout by view type.
 * Both view types use the same binding in convert. It casts each entity to
 * TicketFolderBean.ItemBean and fills in the cover, the schedule and version line, the film name,
 * the offline text and the ticket count, which is formatted with my_n_ticket. The offline text is
 * hidden only for the overdue status, and the bottom strip's background is chosen by comparing the
 * total against the count constants.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.TicketFolderBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.utils.glide.ImageLoadProxy;

import java.util.List;

public class TicketHorizontalAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * 总共票数量
     */
    private static final int TICKET_NUM_ONE = 1;
    /**
     * Compared against getTotal() when choosing the bottom strip background.
     */
    private static final int TICKET_NUM_TWO = 2;
    /**
     * 票夹过期状态
     */
    private static final int TICKET_STATUS_OVERDUE = 3;
    /**
     * View-type keys registered in the constructor; convert binds only these two, so entities
     * reporting any other type fall to the default branch and stay unbound.
     */
    public static final int TYPE_MULTI = 0;
    public static final int TYPE_SINGLE = 1;

    public TicketHorizontalAdapter(List<MultiItemEntity> data) {
        super(data);
        // TYPE_SINGLE uses the big layout and TYPE_MULTI the small one; because convert treats
        // both alike, each layout must hold every view id convert looks up.
        addItemType(TYPE_SINGLE, R.layout.ticket_folder_big_recycler_item);
        addItemType(TYPE_MULTI, R.layout.ticket_folder_small_recycler_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The type comes from the holder, so it is the one the layout was inflated for.
        int type = helper.getItemViewType();
        switch (type) {
            case TYPE_MULTI:
            case TYPE_SINGLE:
                // Returns before any view is touched.
                if (item == null) {
                    return;
                }
                // Assumes every entity in the list is an ItemBean; any other MultiItemEntity here
                // throws ClassCastException.
                TicketFolderBean.ItemBean ticket = (TicketFolderBean.ItemBean) item;
                // With no poster URL the loader is not called, so the placeholder is set on
                // iv_cover directly.
                if (ticket.getFilmPosterUrl() != null) {
                    ImageLoadProxy.into(mContext, ticket.getFilmPosterUrl(),
                            mContext.getResources().getDrawable(R.drawable.default_activity),
                            (ImageView) helper.getView(R.id.iv_cover));
                } else {
                    helper.setImageResource(R.id.iv_cover, R.drawable.default_activity);
                }
               //场次及版本
                helper.setText(R.id.tv_schedule, String.format(mContext.getString(R.string.ticket_folder_screen_version),
                        ticket.getSchedule(),ticket.getFilmVersion()))
                        .setText(R.id.tv_movie_name, ticket.getFilmName())
                        .setText(R.id.tv_offline_time, ticket.getUnplayableContent())
                        .setText(R.id.tv_number, String.format(mContext.getString(R.string.my_n_ticket), ticket.getTotal()));
                //过期状态下隐藏下线文案
                if (ticket.getStatus() == TICKET_STATUS_OVERDUE) {
                    // Overdue entries, status 3, lose the offline line entirely.
                    helper.getView(R.id.tv_offline_time).setVisibility(View.GONE);
                } else {
                    // Visibility is reset explicitly because holders are recycled; a row that last
                    // showed an overdue ticket would otherwise keep the line hidden.
                    helper.getView(R.id.tv_offline_time).setVisibility(View.VISIBLE);
                }
                // rl_bottom must be a RelativeLayout in both layouts, or this assignment fails
                // with a cast error.
                RelativeLayout relativeLayout = helper.getView(R.id.rl_bottom);
                // Totals of one, two and anything else take separate branches, each of which sets
                // ticket_bottom_bg.
                if (ticket.getTotal() == TICKET_NUM_ONE) {
                    relativeLayout.setBackgroundResource(R.drawable.ticket_bottom_bg);
                } else if (ticket.getTotal() == TICKET_NUM_TWO) {
                    relativeLayout.setBackgroundResource(R.drawable.ticket_bottom_bg);
                } else {
                    relativeLayout.setBackgroundResource(R.drawable.ticket_bottom_bg);
                }
                break;
            default:
                break;
        }

    }

    
}
