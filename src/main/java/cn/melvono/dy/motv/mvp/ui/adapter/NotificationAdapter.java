/*
 * Declares a notification list adapter that passes 0 as its layout id to the base adapter and
 * binds nothing per row, since both convert and setRead have empty bodies.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import android.widget.TextView;

import cn.melvono.dy.motv.bean.NotificationBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NotificationAdapter extends BaseQuickAdapter<NotificationBean, BaseViewHolder> {

    public NotificationAdapter(List<NotificationBean> data) {
        super(0, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationBean item) {
    }

    private void setRead(TextView v, int read) {
    }
}
