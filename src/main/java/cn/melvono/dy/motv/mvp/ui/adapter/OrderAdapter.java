/*
 * Binds each order to an order_recycler_item row. Order number, status, title, quantity, payment,
 * validity and purchase date are filled from string templates. A struck-through original price
 * shows only when the amount parses above zero, and rows whose status is "1" host a nested ticket
 * list built with OrderTicketAdapter. The fold state lives in each OrderBean's isUnfold flag: the
 * adapter only reads it, and it registers the ll_unfold click so the owning screen can toggle the
 * flag and rebind. Visibility and the arrow image are set on every branch because rows are
 * recycled.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.OrderBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.SystemUtils;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {


    public OrderAdapter(List<OrderBean> data) {
        super(R.layout.order_recycler_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        // Long.valueOf in the purchase-date line throws NumberFormatException when createTime is
        // null or is not a whole number of milliseconds.
        helper.setText(R.id.tv_order_num, String.format(mContext.getString(R.string.order_order_number_n), item.getOrderNumber()))
                .setText(R.id.tv_order_status, item.getOrderStatus())
                .setText(R.id.tv_title, item.getSpuName() + " " + item.getFileLanguage() + item.getScreenType())
                .setText(R.id.tv_num, String.format(mContext.getString(R.string.order_buy_number_n), item.getBuyNumber()))
                .setText(R.id.tv_price, String.format(mContext.getString(R.string.order_price_n), item.getPayment()))
                .setText(R.id.tv_validity_date, String.format(mContext.getString(R.string.order_validity_date_n), item.getValidTime()))
                .setText(R.id.tv_buy_date, String.format(mContext.getString(R.string.order_buy_date_n), SystemUtils.msToString(Long.valueOf(item.getCreateTime()), "")))

;

        TextView originalPriceTv=helper.getView(R.id.tv_original_price);

        // An empty amount stops before Double.valueOf is reached. Otherwise "0" or "-5" hides the
        // view and "39.9" shows it; a non-numeric amount throws NumberFormatException.
        if(TextUtils.isEmpty(item.getAmount())  ||  !(Double.valueOf(item.getAmount())>0)){
            originalPriceTv.setVisibility(View.GONE);
        }else {
            originalPriceTv.setVisibility(View.VISIBLE);
            originalPriceTv.getPaint().setStrikeThruText(true); // 中划线
            originalPriceTv.setText(String.format(mContext.getString(R.string.money_n),item.getAmount()));
        }


        helper.addOnClickListener(R.id.ll_unfold);
        RecyclerView ticketRV = helper.getView(R.id.ticket_recycler_view);
        View lineView = helper.getView(R.id.view_line);
        // Status "1" gets the nested ticket list with an empty tv_des. Any other status hides the
        // list and shows the refund text in tv_des instead.
        if (TextUtils.equals(item.getStatus(), "1")) {
            helper.setText(R.id.tv_order_status, item.getOrderText());
            helper.setText(R.id.tv_des, "");
            ticketRV.setVisibility(View.VISIBLE);

            // A new OrderTicketAdapter is attached on each bind. When the ticket list is null or
            // empty, no adapter is attached, and the check below hides the recycler anyway.
            if (item.getTickList() != null && item.getTickList().size() > 0) {
                OrderTicketAdapter ticketAdapter = new OrderTicketAdapter(item.getTickList());
                ticketRV.setLayoutManager(new LinearLayoutManager(mContext));
                ticketRV.setAdapter(ticketAdapter);
            }
            if (item.isUnfold() && item.getTickList() != null && item.getTickList().size() > 0) {
                ticketRV.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.tv_arrow, R.drawable.order_pack_up);
                lineView.setVisibility(View.VISIBLE);
            } else {
                ticketRV.setVisibility(View.GONE);
                helper.setImageResource(R.id.tv_arrow, R.drawable.order_unfold);
                lineView.setVisibility(View.GONE);
            }
        } else {
            helper.setText(R.id.tv_order_status, item.getOrderText());
            helper.setText(R.id.tv_des, item.getOrderRefund());
            ticketRV.setVisibility(View.GONE);
            // Here the arrow and the divider follow isUnfold even though no tickets are shown.
            if (item.isUnfold()) {
                helper.setImageResource(R.id.tv_arrow, R.drawable.order_pack_up);
                lineView.setVisibility(View.VISIBLE);
            } else {
                helper.setImageResource(R.id.tv_arrow, R.drawable.order_unfold);
                lineView.setVisibility(View.GONE);
            }
        }
    }
}
