/*
 * Shows one row per third-party account with its platform name and icon. A bound account shows a
 * possibly shortened nickname and the unbind text in grey. An unbound account hides the nickname
 * and shows the not-bound text in white.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.mvp.model.ThirdAccountBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BindManageAdapter extends BaseQuickAdapter<ThirdAccountBean, BaseViewHolder> {

    public BindManageAdapter(List<ThirdAccountBean> data) {
        super(R.layout.bind_manage_recycler_item, data);
    }

    /**
     * Compared against getBindStatus; any value other than 1 is shown as unbound.
     */
    public static final int BIND_STATUS_TRUE = 1;
    public static final int BIND_STATUS_FALSE = 0;

    /**
     * Platform codes matched against getUType to choose the name string and icon.
     */
    public static final int THIRD_ACCOUNT_WX = 3;
    public static final int THIRD_ACCOUNT_QQ = 4;
    public static final int THIRD_ACCOUNT_WEIBO = 5;

    @Override
    protected void convert(BaseViewHolder helper, ThirdAccountBean item) {

        ImageView icon = helper.getView(R.id.iv_platform_icon);
        TextView platName = helper.getView(R.id.tv_platform_name);
        TextView nickName = helper.getView(R.id.tv_platform_nickname);
        TextView status = helper.getView(R.id.tv_status);

        int bindStatus = item.getBindStatus();
        int uType = item.getUType();

        // Other uType values match no case and leave the name and icon views unchanged.
        switch (uType) {

            case THIRD_ACCOUNT_WX:
                platName.setText(R.string.bind_wx);
                icon.setImageResource(R.drawable.ic_wx);
                break;
            case THIRD_ACCOUNT_QQ:
                platName.setText(R.string.bind_qq);
                icon.setImageResource(R.drawable.ic_qq);
                break;
            case THIRD_ACCOUNT_WEIBO:
                platName.setText(R.string.bind_weibo);
                icon.setImageResource(R.drawable.ic_weibo);
                break;
        }

        if (bindStatus == BIND_STATUS_TRUE) {

            nickName.setVisibility(View.VISIBLE);
            String name = item.getNickName();
            if (!TextUtils.isEmpty(name)) {
                // Names longer than 13 characters are cut to the first 12 plus "...", so a
                // 20-character name becomes 15 characters. A name of exactly 13 is kept whole. A
                // null name skips this step and goes to String.format as it is.
                if (name.length() > 13) {
                    name = name.substring(0, 12) + "...";
                }
            }
            nickName.setText(String.format(mContext.getString(R.string.bind_nickname), name));
            status.setText(R.string.bind_unbind);
            status.setTextColor(mContext.getResources().getColor(R.color.color_999999));

        } else {

            // INVISIBLE rather than GONE keeps the nickname's space in the layout, so bound and
            // unbound rows line up.
            nickName.setVisibility(View.INVISIBLE);
            status.setText(R.string.bind_not_bound);
            status.setTextColor(mContext.getResources().getColor(R.color.white));

        }

    }

}
