/*
 * Fills one accept_ticket_record_recycler_item row per record. The giver name and ticket number go
 * through format strings, while the time and ticket content are shown as given. The giver's avatar
 * loads with default_head as the placeholder. Strings and drawables come from
 * MyApplication.getInstance() rather than the adapter's mContext.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import android.widget.ImageView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.app.MyApplication;
import cn.melvono.dy.motv.bean.AcceptTicketRecordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.glide.ImageLoadProxy;

import java.util.List;

public class AcceptTicketRecordAdapter extends BaseQuickAdapter<AcceptTicketRecordBean, BaseViewHolder> {


    public AcceptTicketRecordAdapter(List<AcceptTicketRecordBean> data) {
        super(R.layout.accept_ticket_record_recycler_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AcceptTicketRecordBean item) {

        helper.setText(R.id.tv_name, String.format(MyApplication.getInstance().getString(R.string.give_ticket_name), item.getGiveUser()))
            .setText(R.id.tv_time, item.getAcceptTime())
            .setText(R.id.tv_version,item.getTicketContent())
                .setText(R.id.tv_ticket_no,String.format(MyApplication.getInstance().getString(R.string.ticket_folder_number), item.getTicketNo()));
            // Any exception from starting the avatar load is caught and printed, so the text bound
            // above stays and the row still renders.
            try {
            ImageLoadProxy.into(MyApplication.getInstance(), item.getGiveUserImg(), MyApplication.getInstance().getResources().getDrawable(R.drawable.default_head), (ImageView) helper.getView(R.id.iv_head));
            } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
