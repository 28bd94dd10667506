/*
 * Binds reward and coupon rows whose look depends on a type string fixed at construction. For type
 * "3", rows show the source name, a grey marker and a disabled right area. For any other type,
 * rows show the code with a copy hint, a go-use area that opens the item's targetUrl, and a blue
 * or grey marker depending on status. Tapping the code-name text copies the item's code in every
 * case.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.OhterCouponBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.ToastUtil;

import java.util.List;

public class UserOtherCouponAdapter extends BaseQuickAdapter<OhterCouponBean.OtherDataBean, BaseViewHolder> {

    /**
     * One value for the whole adapter; it is compared only against "3".
     */
    private String type;

    public UserOtherCouponAdapter(List<OhterCouponBean.OtherDataBean> data, String type) {
        super(R.layout.user_other_coupon_item, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OhterCouponBean.OtherDataBean item) {
        TextView code = helper.getView(R.id.other_code);
        TextView codeName = helper.getView(R.id.other_code_name);
        TextView rightTv = helper.getView(R.id.other_right_tv);
        ImageView rightImg = helper.getView(R.id.other_right_img);
        ImageView mInvalidCoupon = helper.getView(R.id.other_invalid_coupon);
        RelativeLayout rightRL = helper.getView(R.id.other_right_rl);

        if (item == null) {
            return;
        }
        // The time is shown as start and end joined by "-": start "a" and end "b" show "a-b".
        helper.setText(R.id.other_title, item.prizeName)
                .setText(R.id.other_time, String.format("%s-%s", item.startTime, item.endTime));
        //type==3 奖励已发放，不可点击使用
        if ("3".equals(type)) {
            code.setText("");
            codeName.setText(item.sourceName);
            rightTv.setText("已发放");
            rightImg.setImageResource(R.drawable.pic_two_grey);
            mInvalidCoupon.setVisibility(View.GONE);
            // The right area is disabled for rows whose rewards are already issued.
            rightRL.setEnabled(false);
        } else {
            code.setText(item.code);
            codeName.setText(" 点击复制");
            rightTv.setText("去使用");
            // Only status 0 gets the blue marker. Any other status turns grey with the invalid
            // overlay shown, but the area stays enabled.
            if (item.status == 0) {
                rightImg.setImageResource(R.drawable.pic_two_blue);
                mInvalidCoupon.setVisibility(View.GONE);
            } else {
                rightImg.setImageResource(R.drawable.pic_two_grey);
                mInvalidCoupon.setVisibility(View.VISIBLE);
            }
            rightRL.setEnabled(true);
            // Set on every bind so the listener captures the current row's item and not a recycled
            // row's.
            rightRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Nav.toUri(mContext, item.targetUrl);
                }
            });
        }
        // Copies item.code even for type "3" rows, where the code text is cleared.
        codeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseSystemUtils.clipText(item.code);
                ToastUtil.showToast(mContext, "已复制");
            }
        });
    }

}
