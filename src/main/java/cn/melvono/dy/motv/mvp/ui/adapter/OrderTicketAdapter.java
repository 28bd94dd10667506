/*
 * Shows one ticket number per row and copies it to the clipboard on a long press, confirming with
 * a toast that contains the number.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import android.view.View;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.OrderBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.ToastUtil;

import java.util.List;

public class OrderTicketAdapter extends BaseQuickAdapter<OrderBean.TickListBean, BaseViewHolder> {


    public OrderTicketAdapter(List<OrderBean.TickListBean> data) {
        super(R.layout.order_ticket_recycler_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.TickListBean item) {
        helper.setText(R.id.tv_ticket_number, String.format(mContext.getString(R.string.order_ticket_number_n),item.getTicketNumber()));
        helper.getView(R.id.tv_ticket_number).setOnLongClickListener(v -> {
            BaseSystemUtils.clipText(item.getTicketNumber());
            ToastUtil.showToast(mContext,String.format(mContext.getString(R.string.order_ticket_number_copied),item.getTicketNumber()));

            // Returning false leaves the long click unconsumed, so other long-click handling on
            // the view can still run.
            return false;
        });



    }
}
