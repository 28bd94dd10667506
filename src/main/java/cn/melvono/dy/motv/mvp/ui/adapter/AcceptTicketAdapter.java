/*
 * Binds one received-ticket record to each accept_ticket_recycler_item row. The giver's name is
 * formatted into the accept_ticket_name string, the accept time is shown unchanged, and the
 * giver's avatar is loaded through ImageLoadProxy with default_head as the placeholder.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import android.widget.ImageView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.AcceptTicketBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.glide.ImageLoadProxy;

import java.util.List;

public class AcceptTicketAdapter extends BaseQuickAdapter<AcceptTicketBean, BaseViewHolder> {

    public AcceptTicketAdapter(List<AcceptTicketBean> data) {
        super(R.layout.accept_ticket_recycler_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AcceptTicketBean item) {
        // The setText calls can be chained because each one returns the same holder.
        helper.setText(R.id.tv_name,String.format(mContext.getString(R.string.accept_ticket_name),item.getGiveUser()))
                .setText(R.id.tv_time,item.getAcceptTime());
        ImageLoadProxy.into(mContext, item.getGiveUserImg(), mContext.getResources().getDrawable(R.drawable.default_head), (ImageView) helper.getView(R.id.iv_head));
    }
}
