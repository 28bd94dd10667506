/*
 * Shows each coupon as a MyCouponsView card. convert casts every item to CouponBean and passes it
 * to the card's updateView. Only view type 0 is mapped to a layout, my_coupon_card.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.CouponBean;
import cn.melvono.dy.motv.widget.MyCouponsView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MyCouponsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public static final int TYPE_AVAILABLE_COUPONS = 0;
    public static final int TYPE_NO_AVAILABLE_COUPONS_MORE = 1;
    public static final int TYPE_COUPONS_BOTTOM = 3;

    public MyCouponsAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_AVAILABLE_COUPONS, R.layout.my_coupon_card);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // convert doesn't switch on the view type; it relies on every row containing
        // my_coupon_card_view.
        MyCouponsView view = helper.getView(R.id.my_coupon_card_view);
        view.updateView((CouponBean) item);
    }


}
