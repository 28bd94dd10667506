/*
 * Lists point amounts given as strings and highlights the one chosen through singleChoose. The
 * chosen adapter position is kept in lastClickPosition, which starts at -1 so nothing is
 * highlighted at first. Each bind compares the row's position with it to pick the background, the
 * text colour and an accessibility description.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvono.dy.motv.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 积分兑换列表，单选高亮
 */
public class PointsConvertAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private TextView tvPoint;
    private TextView tvMoney;
    private int lastClickPosition=-1;


    private LinearLayout llItem;

    public PointsConvertAdapter(List<String> data, Context context) {
        super(R.layout.cl_points_convert_item, data);
        this.mContext = context;
    }

    /**
     * 单选的处理
     */
    public void singleChoose(int position){
        lastClickPosition = position;
        // A full refresh is needed so the previously highlighted row is rebound to the normal
        // style as well.
        notifyDataSetChanged();
    }







    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // These fields are reassigned on every bind and point at the views of the row bound most
        // recently.
        tvPoint=holder.getView(R.id.tv_item_point);
        tvMoney=holder.getView(R.id.tv_item_money);
        llItem=holder.getView(R.id.ll_item);

        tvPoint.setText(item+"积分");
        // This uses integer division: "1500" gives 15元 and "150" gives 1元. A non-numeric string
        // throws NumberFormatException.
        tvMoney.setText("兑换"+Integer.parseInt(item)/100+"元红包");

        holder.itemView.setTag(holder.getAdapterPosition());


        //改变选中item的背景色，再将lastClickPosition原来位置的背景色还原
        if (holder.getAdapterPosition() == lastClickPosition){
            llItem.setBackgroundResource(R.drawable.shape_points_bg_selected);
            tvPoint.setTextColor(Color.parseColor("#efcc78"));
            holder.itemView.setContentDescription(item+"积分可兑换"+Integer.parseInt(item)/100+"元红包已选中");
        }else {
            llItem.setBackgroundResource(R.drawable.shape_points_bg_normal);
            tvPoint.setTextColor(Color.parseColor("#ffffff"));
            holder.itemView.setContentDescription(item+"积分可兑换"+Integer.parseInt(item)/100+"元红包未选中");
        }
    }
}
