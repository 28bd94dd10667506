/*
 * Left half of a coupon row, inflated from my_coupon_left_item into this layout. updateView writes
 * the title, end time and remarks, then controlUIByCouponStatus adjusts the stamp image and the
 * tip for the coupon's status. isShowivInvalidBoolean decides whether an unavailable-reason tip
 * gets a red HTML label in front. That flag is read only during the update, so it must be set
 * before updateView.
 */
package cn.melvono.dy.motv.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.CouponBean;

import com.jess.arms.utils.glide.ImageLoadProxy;

/**
 * 卡券左侧条目类
 */
public class MyCouponsLeftView extends RelativeLayout {
    private Context mContext;
    /**
     * 礼券的标题
     */
    private TextView tvTitle;
    //失效时间
    private TextView tvExpiryDate;
    private TextView tvTip;
    //已失效图标
    private ImageView ivInvalidCoupon;
    private ImageView ivFeedback;

    //优惠卡背影
    private ImageView ivCouponCardItemBg;

    //特约标识
    private ImageView ivTeyueTag;

    /**
     * Defaults to true; the owning row sets it before each update.
     */
    private boolean isShowivInvalidBoolean = true;

    public MyCouponsLeftView(Context context) {
        super(context);
        init(context);
    }

    public MyCouponsLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyCouponsLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setShowivInvalidBoolean(boolean showivInvalidBoolean) {
        isShowivInvalidBoolean = showivInvalidBoolean;
    }

    private void init(Context mContext) {
        this.mContext = mContext;
        inflate(mContext, R.layout.my_coupon_left_item, this);
        tvTitle = findViewById(R.id.tv_title);
        tvExpiryDate = findViewById(R.id.tv_expiry_date);
        tvTip = findViewById(R.id.tv_tip);
        ivInvalidCoupon = findViewById(R.id.iv_invalid_coupon);
        ivFeedback = findViewById(R.id.iv_feedback);
        ivCouponCardItemBg = findViewById(R.id.iv_coupon_card_item_bg);
        ivTeyueTag = findViewById(R.id.iv_teyue_tag);
    }

    /**
     * A null bean leaves every view unchanged. Remarks are first set as plain text; status 3 and
     * unlisted statuses may replace them with HTML.
     */
    public void updateView(CouponBean couponBean) {
        if (couponBean == null) {
            return;
        }
        tvTitle.setText(couponBean.getActivityName());
        tvExpiryDate.setText(couponBean.getEndTime());

        tvTip.setText(couponBean.getRemarks());
        //根据优惠券的状态设置UI
        controlUIByCouponStatus(couponBean);
    }

    /**
     * 根据优惠券的状态更改UI
     *
     * @param couponBean
     */
    public void controlUIByCouponStatus(CouponBean couponBean) {
        // Status 0 hides the stamp, 1 shows the used image and 2 the overdue image. Status 3 and
        // any unlisted value hide the stamp and, when remarks are non-empty, rebuild the tip as
        // HTML and hide the feedback icon. With empty remarks the plain text from updateView stays
        // and the feedback icon keeps its previous visibility.
        switch (couponBean.getCouponStatus()) {
            case 0:
                ivInvalidCoupon.setVisibility(GONE);
                break;
            case 2:
                ivInvalidCoupon.setVisibility(VISIBLE);
                ivInvalidCoupon.setBackgroundResource(R.drawable.img_overdue);
                break;
            case 3:
                ivInvalidCoupon.setVisibility(GONE);
                if (!TextUtils.isEmpty(couponBean.getRemarks())) {
                    //不可用原因
                    StringBuilder stringBuilder = new StringBuilder();
                    if (isShowivInvalidBoolean) {
                        stringBuilder.append("<font color=\"#FF314A\">" + "不可用原因：" + "</font>");
                    }
                    stringBuilder
                            .append(couponBean.getRemarks());
                    // The remarks also go through Html.fromHtml, so markup inside them is
                    // rendered. Example: remarks "x" with the flag true gives the red label
                    // followed by x; with the flag false, just x.
                    tvTip.setText(Html.fromHtml(stringBuilder.toString()));
                    ivFeedback.setVisibility(GONE);
                }
                break;
            case 1:
                ivInvalidCoupon.setVisibility(VISIBLE);
                ivInvalidCoupon.setBackgroundResource(R.drawable.img_alreadyused);
                break;

            default:
                ivInvalidCoupon.setVisibility(GONE);
                if (!TextUtils.isEmpty(couponBean.getRemarks())) {
                    //不可用原因
                    StringBuilder stringBuilder = new StringBuilder();
                    if (isShowivInvalidBoolean) {
                        stringBuilder.append("<font color=\"#FF314A\">" + "不可用原因：" + "</font>");
                    }
                    stringBuilder
                            .append(couponBean.getRemarks());
                    tvTip.setText(Html.fromHtml(stringBuilder.toString()));
                    ivFeedback.setVisibility(GONE);
                }
                break;
        }

    }

    /**
     * special 1 loads getLeftImg into the image with the given resource as the placeholder.
     * Otherwise the resource is set as the background and the image content is left as it was.
     */
    private void setCouponBg(CouponBean couponBean, ImageView imageView, int id) {
        if (couponBean.getSpecial() == 1) {
            ImageLoadProxy.into(mContext,
                    couponBean.getLeftImg(),
                    mContext.getResources().getDrawable(id),
                    imageView);
        } else {
            imageView.setBackgroundResource(id);
        }
    }

}
