/*
 * Binds one ticket-folder entry per row. The poster loads with default_activity as its fallback,
 * and TicketFolderMiddleView draws the entry's details. Status 3 shows two overdue overlays, which
 * every other status hides.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.TicketFolderBean;
import cn.melvono.dy.motv.widget.TicketFolderMiddleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.glide.ImageLoadProxy;

import java.util.List;

public class TicketFolderAdapter extends BaseQuickAdapter<TicketFolderBean.ItemBean, BaseViewHolder> {

    /**
     * These fields hold the views of the row bound last; each bind reassigns them before use.
     */
    private TicketFolderMiddleView mTicketFolderMiddleView;
    private ImageView ivTicketOverTag;
    private View ivOverTop178;

    /**
     * TICKET_NUM_ONE and TICKET_NUM_TWO are not read in this class.
     */
    private static final int TICKET_NUM_ONE = 1;
    private static final int TICKET_NUM_TWO = 2;
    private static final int TICKET_STATUS_OVERDUE = 3;

    public TicketFolderAdapter(List<TicketFolderBean.ItemBean> data) {
        super(R.layout.ticket_folder_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketFolderBean.ItemBean item) {
        mTicketFolderMiddleView = helper.getView(R.id.ticket_folder_middle_view);

        ImageView ivFilmPost=helper.getView(R.id.iv_film_post);
        ivOverTop178=helper.getView(R.id.iv_over_top178);
        ivTicketOverTag=helper.getView(R.id.iv_ticket_over_tag);
        ImageLoadProxy.into(mContext,item.getFilmPosterUrl(),mContext.getResources().getDrawable(R.drawable.default_activity),ivFilmPost);

        mTicketFolderMiddleView.updateView(item);

        // Both branches set visibility so a recycled overdue row does not keep its overlays.
        if( item.getStatus() == TICKET_STATUS_OVERDUE){
            ivOverTop178.setVisibility(View.VISIBLE);
            ivTicketOverTag.setVisibility(View.VISIBLE);
        }else {
            ivOverTop178.setVisibility(View.GONE);
            ivTicketOverTag.setVisibility(View.GONE);
        }

    }
}
