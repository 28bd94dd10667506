/*
 * Renders a selectable coupon card for payment. The left and right coupon widgets draw the coupon,
 * and iv_select shows pay_select or pay_unselect according to the bean's select flag. couponStatus
 * decides whether the row can be picked: only status 0 keeps the item view enabled with the marker
 * shown. Statuses 1, 2, 3 and any other value disable the item view and make the marker INVISIBLE,
 * so it keeps its space in the layout.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.CouponBean;
import cn.melvono.dy.motv.widget.MyCouponsLeftView;
import cn.melvono.dy.motv.widget.MyCouponsRightView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PayCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    /**
     * Coupon type codes are exposed for callers; convert itself does not read them.
     */
    public static final int COUPON_TYPE_EXCHANGE = 0;  //兑换
    public static final int COUPON_TYPE_REDUCE = 2;  // 满减
    public static final int COUPON_TYPE_PREFERENCE = 1;  //折扣

    public PayCouponAdapter(List<CouponBean> data) {
        super(R.layout.pay_coupon_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {

        MyCouponsLeftView big = (MyCouponsLeftView) helper.getView(R.id.myCouponsLeftView);
        MyCouponsRightView rightView = (MyCouponsRightView) helper.getView(R.id.myCouponsRightView);

        big.updateView(item);
        big.setShowivInvalidBoolean(true);
        rightView.updateView(item);


        // The marker is reset to VISIBLE first because the switch below may have hidden it on a
        // recycled row.
        helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        ImageView selectImg = helper.getView(R.id.iv_select);
        if (item.isSelect()) {
            selectImg.setImageResource(R.drawable.pay_select);
        } else {
            selectImg.setImageResource(R.drawable.pay_unselect);
        }

        // 只有状态 0 可选
        switch (item.getCouponStatus()) {

            case 0:

                helper.itemView.setEnabled(true);
                selectImg.setVisibility(View.VISIBLE);
                break;
            case 1:
                helper.itemView.setEnabled(false);
                selectImg.setVisibility(View.INVISIBLE);
                break;

            case 2:

                helper.itemView.setEnabled(false);
                selectImg.setVisibility(View.INVISIBLE);
                break;
            case 3:

                helper.itemView.setEnabled(false);

                selectImg.setVisibility(View.INVISIBLE);


                break;


            default:

                helper.itemView.setEnabled(false);
                selectImg.setVisibility(View.INVISIBLE);

                break;

        }

    }
}
