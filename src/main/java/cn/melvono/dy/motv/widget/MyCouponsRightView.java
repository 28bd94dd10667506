/*
 * Right half of a coupon row, inflated from my_coupon_right_item. updateView sets the price text,
 * type name and money symbol from the coupon type, then picks a background by coupon scene. Scene
 * 1 uses the special-offer images and shows the hint strip; any other scene uses the ordinary
 * images and hides it. Within each set, status 0 chooses an image and text colour per coupon type,
 * and any other status uses an expired or grey image. setCouponBg either loads a remote image with
 * the resource as placeholder or sets the resource directly.
 */
package cn.melvono.dy.motv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.CouponBean;

import com.jess.arms.utils.glide.ImageLoadProxy;

/**
 * 卡券右侧条目类
 */
public class MyCouponsRightView extends RelativeLayout {
    private Context mContext;

    /**
     * Values returned by getCouponType; they select the price text, money symbol and background.
     */
    public static final int COUPON_TYPE_EXCHANGE = 0;
    public static final int COUPON_TYPE_PREFERENCE = 1;
    public static final int COUPON_TYPE_REDUCE = 2;

    private TextView tvPrice;
    private TextView tvMoneySymbol;
    private TextView tvType;

    private ImageView ivCouponRightCard;

    private View llCouponTypeHintBg;

    public MyCouponsRightView(Context context) {
        super(context);
        init(context);
    }

    public MyCouponsRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyCouponsRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context mContext) {
        this.mContext = mContext;
        inflate(mContext, R.layout.my_coupon_right_item, this);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvMoneySymbol = (TextView) findViewById(R.id.tv_money_symbol);
        ivCouponRightCard = (ImageView) findViewById(R.id.iv_coupon_right_card);
        llCouponTypeHintBg = (View) findViewById(R.id.ll_coupon_type_hint_bg);
    }

    public void updateView(CouponBean couponBean) {
        if (couponBean == null) {
            return;
        }
        // The numeric price is set first, but each of the three known types replaces it with
        // getCouponTypeName, so only an unlisted type shows the price. The symbol is made visible
        // before the switch, and only types 0 and 1 hide it.
        tvPrice.setText(String.valueOf(couponBean.getPrice()));
        tvType.setText(couponBean.getDiscountTypeName());
        tvMoneySymbol.setVisibility(VISIBLE);

        //券类型：0:兑换,1:代金券,2:立减
        switch (couponBean.getCouponType()) {
            case COUPON_TYPE_EXCHANGE:
                tvPrice.setText(String.valueOf(couponBean.getCouponTypeName()));
                tvMoneySymbol.setVisibility(GONE);
                break;
            case COUPON_TYPE_PREFERENCE:
                //代金券
                tvPrice.setText(String.valueOf(couponBean.getCouponTypeName()));
                tvMoneySymbol.setVisibility(GONE);
                break;
            case COUPON_TYPE_REDUCE:
                //立减
                tvPrice.setText(String.valueOf(couponBean.getCouponTypeName()));
                tvMoneySymbol.setVisibility(VISIBLE);
                break;
        }

        // Only scene 1 takes the special-offer background and shows the hint strip; every other
        // value gets the ordinary background with the strip hidden.
        if (couponBean.getCouponScene() == 1) {
            //特约专享
            setCouponTeYueRightBg(couponBean);
            //特约标识公共
            llCouponTypeHintBg.setVisibility(VISIBLE);
        } else {
            setCouponRightBg(couponBean);
            //红包 不显示特约标识
            llCouponTypeHintBg.setVisibility(GONE);
        }

    }

    /**
     * Status 0 picks the image and type colour by coupon type; any other status uses the expired
     * image with light grey text. An unlisted type at status 0 changes neither, so a reused view
     * keeps its previous background and colour.
     */
    private void setCouponTeYueRightBg(CouponBean couponBean) {
        if (couponBean == null) {
            return;
        }

        if (couponBean.getCouponStatus() == 0) {
            //特约的背景
            switch (couponBean.getCouponType()) {
                case COUPON_TYPE_EXCHANGE:
                    //兑换
                    setCouponBg(couponBean, ivCouponRightCard, R.drawable.teyue_duihuan);
                    tvType.setTextColor(
                            getResources().getColor(R.color.color_D48360)
                    );
                    break;
                case COUPON_TYPE_PREFERENCE:
                    //代金券
                    setCouponBg(couponBean, ivCouponRightCard, R.drawable.teyue_yuan);
                    tvType.setTextColor(
                            getResources().getColor(R.color.color_FF587C)
                    );
                    break;
                case COUPON_TYPE_REDUCE:
                    //立减
                    setCouponBg(couponBean, ivCouponRightCard, R.drawable.teyue_lijian);
                    tvType.setTextColor(
                            getResources().getColor(R.color.color_4584EA)
                    );
                    break;
            }
        } else {
            //失效
            setCouponBg(couponBean, ivCouponRightCard, R.drawable.all_teyue_expired);
            tvType.setTextColor(
                    getResources().getColor(R.color.color_E3E3E3)
            );
        }
    }

    /**
     * Same structure as setCouponTeYueRightBg with the ordinary images; the type text is white in
     * every branch.
     */
    private void setCouponRightBg(CouponBean couponBean) {
        if (couponBean == null) {
            return;
        }

        if (couponBean.getCouponStatus() == 0) {
            //红包的背景
            //1是代金券
            switch (couponBean.getCouponType()) {
                case COUPON_TYPE_EXCHANGE:
                    //兑换
                    setCouponBg(couponBean, ivCouponRightCard, R.drawable.pic_two_yellow);
                    tvType.setTextColor(
                            getResources().getColor(R.color.color_white)
                    );
                    break;
                case COUPON_TYPE_PREFERENCE:
                    //代金券
                    setCouponBg(couponBean, ivCouponRightCard, R.drawable.pic_two_red);
                    tvType.setTextColor(
                            getResources().getColor(R.color.color_white)
                    );
                    break;
                case COUPON_TYPE_REDUCE:
                    //立减
                    setCouponBg(couponBean, ivCouponRightCard, R.drawable.pic_two_blue);
                    tvType.setTextColor(
                            getResources().getColor(R.color.color_white)
                    );
                    break;
            }
        } else {
            //失效
            setCouponBg(couponBean, ivCouponRightCard, R.drawable.pic_two_grey);
            tvType.setTextColor(
                    getResources().getColor(R.color.color_white)
            );
        }
    }

    /**
     * special 1 loads getRightImg into the image with the resource as the placeholder. Otherwise
     * the image content is cleared first, so a picture loaded for an earlier special coupon does
     * not cover the new background.
     */
    private void setCouponBg(CouponBean couponBean, ImageView imageView, int id) {
        if (couponBean.getSpecial() == 1) {
            ImageLoadProxy.into(mContext,
                    couponBean.getRightImg(),
                    mContext.getResources().getDrawable(id),
                    imageView);
        } else {
            imageView.setImageDrawable(null);
            imageView.setBackgroundResource(id);
        }
    }

}
