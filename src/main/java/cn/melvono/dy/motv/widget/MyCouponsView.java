/*
 * Full coupon row, built from my_coupon_item, which must contain the left and right halves under
 * these ids. updateView forwards the same bean to both halves and turns off the left half's red
 * reason label before it updates.
 */
package cn.melvono.dy.motv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.CouponBean;

public class MyCouponsView extends RelativeLayout {
    private Context mContext;

    private MyCouponsLeftView myCouponsLeftView;
    private MyCouponsRightView myCouponsRightView;

    public MyCouponsView(Context context) {
        super(context);
        init(context);
    }

    public MyCouponsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyCouponsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context mContext) {
        this.mContext = mContext;
        inflate(mContext, R.layout.my_coupon_item, this);
        myCouponsLeftView = findViewById(R.id.myCouponsLeftView);
        myCouponsRightView = findViewById(R.id.myCouponsRightView);
    }

    public void updateView(CouponBean couponBean) {
        if (couponBean == null) {
            return;
        }
        // 控制背景和显示的问题
        myCouponsLeftView.setShowivInvalidBoolean(false);
        myCouponsLeftView.updateView(couponBean);
        myCouponsRightView.updateView(couponBean);
    }
}
