/*
 * Runs the ticket payment screen. Each request goes through the injected model on an io thread,
 * and its result is handled on the main thread and passed to the view. directPay yields either a
 * zero-pay result or WX/Ali order info; the view feeds that order info back into payWX or payAli,
 * and the client result returns through verifyPayWechat or verifyPayAli. Coupon state is shared
 * between calls: getCouponByFilm stores couponListBean, which chooseCoupon needs before it opens
 * its popup. getCouponBudgetPrice writes thisBudgetPrice and the popup's price views, and
 * chooseCoupon's confirm button reads them. So getCouponByFilm must store a list with a positive
 * count before chooseCoupon shows anything.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.AliPayOrderInfoBean;
import cn.melvono.dy.motv.bean.CouponBean;
import cn.melvono.dy.motv.bean.CouponBudgetBean;
import cn.melvono.dy.motv.bean.CouponListBean;
import cn.melvono.dy.motv.bean.DirectPayBean;
import cn.melvono.dy.motv.bean.PayModeBean;
import cn.melvono.dy.motv.bean.PayVerifyBean;
import cn.melvono.dy.motv.bean.WXPayOrderInfoBean;
import cn.melvono.dy.motv.mvp.contract.PayContract;
import cn.melvono.dy.motv.mvp.ui.adapter.PayCouponAdapter;
import cn.melvono.dy.motv.pay.alipay.ALiPayUtils;
import cn.melvono.dy.motv.pay.wxpay.WXPayUtils;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.baseui.view.widget.dialog.AlertDialog;
import com.pribenix.mainticket.bean.SkuInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Activity-scoped, so one instance serves one screen; mModel and mRootView come from
 * BasePresenter, and the coupon fields below keep their values across calls for that screen's
 * lifetime.
 */
@ActivityScope
public class PayPresenter extends BasePresenter<PayContract.Model, PayContract.View> {
    /**
     * Every ErrorHandleSubscriber below is built with this handler; the overridden onError methods
     * call super.onError so the handler still receives each error after any extra view updates.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Used where no Activity is needed: inflating the footer, the RecyclerView layout manager,
     * string lookups and some toasts.
     */
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    //当前所选券位置
    private int pos = -1;
    //可用优惠券集合
    private List<CouponBean> list = new ArrayList<>();

    @Inject
    public PayPresenter(PayContract.Model model, PayContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are dropped so the presenter
        // keeps none of them after the screen is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * All five values go into the request exactly as given; loading is shown here and hidden in
     * doFinally, which runs on completion, on error after retries and on disposal.
     */
    public void directPay(String skuId, String buyNumber, String couponId, String payType, String orderId) {
        mRootView.showLoading();
        mModel.directPay(new GetParamsUtill()
                .add("skuId", skuId)
                .add("buyNumber", buyNumber)
                .add("couponId", couponId)
                .add("payType", payType)
                .add("orderId", orderId)
                .getParams()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//结果在主线程处理
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用Rxlifecycle,使Disposable和Activity一起销毁
                .retryWhen(new RetryWithDelay(2, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doFinally(() -> {
                    // Guarded because doFinally can also run during lifecycle disposal, when the
                    // view reference may already be gone.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }).subscribe(new ErrorHandleSubscriber<BaseDataBean<DirectPayBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseDataBean<DirectPayBean> bean) {
                // In every handler here a code of 0 means the server accepted the request; any
                // other code shows bean.msg in a one-button dialog.
                if (bean.code == 0) {
                    DirectPayBean data = bean.data;
                    // The view receives the whole result before any branch below, so it sees it
                    // even when no payment path follows.
                    mRootView.getDirectPayInfo(data);
                    //如果是零元支付
                    if (data.isZeroPay() && data.getPayVerifyBean() != null) {
                        // Zero-pay completes here only when a verify bean came back; a zero-pay
                        // result without one falls through to the Ali and WX checks.
                        ToastUtil.showToast(mContext, mContext.getString(R.string.pay_success));
                        mRootView.toPayComplete(data.getPayVerifyBean());
                    } else if (data.getAliPayOrderInfoBean() != null) {
                        // Ali order info wins over WX if both are present; if neither is present
                        // nothing happens after getDirectPayInfo.
                        mRootView.getAliPayInfo(data.getAliPayOrderInfoBean());
                    } else if (data.getWxPayOrderInfoBean() != null) {
                        mRootView.getWXPayInfo(data.getWxPayOrderInfoBean());
                    }
                } else {
                    // mContext is cast to Activity, so the dialog needs that context to be an
                    // Activity instance.
                    DialogUtils.showDialog((Activity) mContext,
                            new AlertDialog(mContext, bean.msg,
                                    mContext.getResources().getString(R.string.alert_ok),
                                    "",
                                    true,
                                    null));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Reached only after the retries in retryWhen are exhausted; the exception message
                // is shown as is in the same kind of dialog.
                DialogUtils.showDialog((Activity) mContext, new AlertDialog(mContext,
                        e.getMessage(),
                        mContext.getResources().getString(R.string.alert_ok),
                        "",
                        true,
                        null));
            }
        });
    }

    /**
     * No loading indicator and no extra parameters; a non-zero code is dropped without telling the
     * view.
     */
    public void getPayMode() {
        mModel.getPayMode(new GetParamsUtill()
                .getParams()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//结果在主线程处理
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用Rxlifecycle,使Disposable和Activity一起销毁
                .retryWhen(new RetryWithDelay(2, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<PayModeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<PayModeBean> bean) {
                        if (bean.code == 0) {
                            mRootView.setPayMode(bean.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only passes the error on to the shared handler; the view is not told.
                        super.onError(e);
                    }
                });
    }

    /**
     * WX支付
     */
    public void payWX(Context context, WXPayOrderInfoBean bean) {
        // Each field is copied one to one from the server's order bean, with the numeric timestamp
        // turned into a String; the sign comes from the server and is not computed here, and the
        // appId is also passed to toWXPayNotSign.
        WXPayUtils.WXPayBuilder wxPayBuilder = new WXPayUtils.WXPayBuilder();
        wxPayBuilder.setAppId(bean.getAppid())
                .setPartnerId(bean.getPartnerid())
                .setPrepayId(bean.getPrepayid())
                .setPackageValue(bean.getPackageInfo())
                .setNonceStr(bean.getNoncestr())
                .setTimeStamp(String.valueOf(bean.getTimestamp()))
                .setSign(bean.getSign())
                .build().toWXPayNotSign(context, bean.getAppid());
    }

    /**
     * 支付宝支付
     */
    public void payAli(Activity activity, AliPayOrderInfoBean bean) {
        ALiPayUtils.ALiPayBuilder aLiPayBuilder = new ALiPayUtils.ALiPayBuilder();
        // Only the server's order info string is handed over; the payment outcome is not observed
        // here, and verifyPayAli takes the result and status strings as a separate call.
        aLiPayBuilder.build().toALiPay(activity, bean.getOrderInfo());
    }

    /**
     * 验证wechat支付结果
     *
     * @param orderId
     */
    public void verifyPayWechat(String orderId) {
        // Loading is hidden explicitly on both the onNext and onError paths instead of in
        // doFinally.
        mRootView.showLoading();
        mModel.verifyPayWechat(new GetParamsUtill()
                .add("orderId", orderId).
                        getParams()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//结果在主线程处理
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用Rxlifecycle,使Disposable和Activity一起销毁
                .retryWhen(new RetryWithDelay(2, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<PayVerifyBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<PayVerifyBean> bean) {
                        // Only the code is checked here: a zero code counts as paid and the data
                        // goes straight to toPayComplete.
                        if (bean.code == 0) {
                            ToastUtil.showToast(mContext, mContext.getString(R.string.pay_success));
                            mRootView.toPayComplete(bean.data);
                        } else {
                            // A non-zero code sends the server message both to a toast and to
                            // toPayError.
                            ToastUtil.showToast(mContext, bean.msg);
                            mRootView.toPayError(bean.msg);
                        }
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The spinner is hidden before the shared handler runs, then the message
                        // is shown and reported as a payment error.
                        mRootView.hideLoading();
                        super.onError(e);
                        ToastUtil.showToast(mContext, e.getMessage());
                        mRootView.toPayError(e.getMessage());
                    }
                });
    }

    /**
     * 验证支付宝支付结果
     *
     * @param result
     * @param resultStatus
     */
    public void verifyPayAli(String result, String resultStatus) {
        // Both strings are forwarded unchanged for the server to judge.
        mRootView.showLoading();
        mModel.verifyPayAli(new GetParamsUtill()
                .add("result", result)
                .add("resultStatus", resultStatus)
                .getParams()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//结果在主线程处理
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用Rxlifecycle,使Disposable和Activity一起销毁
                .retryWhen(new RetryWithDelay(2, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<PayVerifyBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<PayVerifyBean> bean) {
                        // Three levels decide the outcome: code, then data presence, then
                        // getPaymentSuccess. Example: code 0 with paymentSuccess 1 shows the
                        // pay_fail toast and calls toPayError with bean.msg.
                        if (bean.code == 0) {
                            if (bean.data != null) {
                                // A paymentSuccess of 0 is the only value treated as paid.
                                if (bean.data.getPaymentSuccess() == 0) {
                                    ToastUtil.showToast(mContext, mContext.getString(R.string.pay_success));
                                    mRootView.toPayComplete(bean.data);
                                } else if (bean.data.getPaymentSuccess() == 1) {
                                    ToastUtil.showToast(mContext, mContext.getString(R.string.pay_fail));
                                    mRootView.toPayError(bean.msg);
                                } else {
                                    // Any paymentSuccess other than 0 or 1 shows the server
                                    // message as the failure text.
                                    ToastUtil.showToast(mContext, bean.msg);
                                    mRootView.toPayError(bean.msg);
                                }
                            } else {
                                // Success code without data: the toast shows bean.toString() and
                                // the view gets a fixed error text.
                                ToastUtil.showToast(mContext, bean.toString());
                                mRootView.toPayError("data返回空");
                            }
                        } else {
                            ToastUtil.showToast(mContext, bean.msg);
                            mRootView.toPayError(bean.msg);
                        }
                        // Runs after every branch above, so each onNext outcome clears the
                        // spinner.
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        super.onError(e);
                        ToastUtil.showToast(mContext, e.getMessage());
                        mRootView.toPayError(e.getMessage());
                    }
                });
    }

    //原价
    private String originalPrice;
    //优惠券列表数据
    private CouponListBean couponListBean;
    //电影票单价
    private String unitPrice;
    //选择优惠券弹窗中，优惠后价格
    private TextView tvPrice01;
    //选择优惠券弹窗中，原价
    private TextView tvPrice02;
    //选择优惠券预算用，始终保留后台返回的预算价格
    private String thisBudgetPrice;

    /**
     * 选择优惠券弹窗
     *
     * @param context
     * @param price   支付后价格
     */
    public void chooseCoupon(Context context, String price, String originalPrice, String unitPrice, int buyNum, String skuId) {
        // getCouponByFilm clears couponListBean to null when it finds no coupons, so this toast
        // also covers that case.
        if (couponListBean == null) {
            ToastUtil.showToast(context, context.getString(R.string.coupons_no_data));
            return;
        }
        // With no usable items the popup is not opened, even when unusable items exist.
        if (couponListBean.getItem() == null || couponListBean.getItem().size() == 0) {
            ToastUtil.showToast(context, context.getString(R.string.coupons_no_available_coupon));
            return;
        }
        // Stored in fields so the budget callback can later write originalPrice into the popup's
        // struck-through label.
        this.originalPrice = originalPrice;
        this.unitPrice = unitPrice;
        //获取当前activity的Window
        Window activityWindow = ArmsUtils.obtainAppComponentFromContext(context).appManager().getTopActivity().getWindow();
        //优惠券弹窗
        PopupWindow popupWindow = new PopupWindow();
        //优惠券弹框View
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_coupon, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_coupon);
        // list is reused across openings; clearing it stops items from an earlier opening piling
        // up.
        list.clear();
        //先遍历一次，设置全部为不选中状态
        for (CouponBean bean : couponListBean.getItem()) {
            // select is the popup's working state and checked is the confirmed state; resetting
            // select and copying it from checked makes a reopening after a close restore the last
            // confirmed choice.
            bean.setSelect(false);
        }
        //这里需要从couponListBean中取checked为1的数据，设置其选中，下单时用
        for (CouponBean bean : couponListBean.getItem()) {
            if (bean.getChecked() == 1) {
                bean.setSelect(true);
            }
        }
        // list holds the same objects as the usable items, so toggling select through list also
        // changes couponListBean's items.
        list.addAll(couponListBean.getItem());
        //Adapter初始化
        PayCouponAdapter couponAdapter = new PayCouponAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mApplication));
        recyclerView.setAdapter(couponAdapter);
        //添加footerView
        if (couponListBean.getUnitem() != null && couponListBean.getUnitem().size() > 0) {
            // The footer appears only when unusable coupons exist; tapping it appends them once
            // and removes itself.
            View footerView = LayoutInflater.from(mApplication).inflate(R.layout.view_coupon_footer, (ViewGroup) recyclerView.getParent(), false);
            couponAdapter.addFooterView(footerView);
            footerView.setOnClickListener(v -> {
                if (DoubleClickUtils.isFastClick()) {
                    return;
                }
                // Unusable items go after the usable ones, so indexes below getItem().size() are
                // always usable coupons.
                list.addAll(couponListBean.getUnitem());
                couponAdapter.notifyDataSetChanged();
                couponAdapter.removeFooterView(footerView);
            });
        }

        // Kept in fields so getCouponBudgetPrice's callback can update this popup's price labels.
        tvPrice01 = contentView.findViewById(R.id.tv_price_01);
        tvPrice02 = contentView.findViewById(R.id.tv_price_02);

        //获取优惠券后
        if (!TextUtils.isEmpty(price)) {
            // A non-empty price means a discount is already known: show it formatted, with the
            // original price struck through beside it.
            tvPrice01.setText(String.format(mApplication.getString(R.string.money_blank_n), BaseSystemUtils.formatPrice(price)));
            tvPrice02.setVisibility(View.VISIBLE);
            tvPrice02.setText(originalPrice);
            tvPrice02.getPaint().setStrikeThruText(true);
        }
        //使用优惠券(未获取优惠券前）
        else {
            // With no price yet, only the original price is shown.
            tvPrice01.setText(originalPrice);
            tvPrice02.setVisibility(View.GONE);
        }
        //couponAdapter设置点击事件监听
        couponAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Each tap resets the labels to the original price until a budget result for the new
            // choice arrives.
            tvPrice01.setText(originalPrice);
            tvPrice02.setVisibility(View.GONE);
            //单选
            for (int i = 0; i < list.size(); i++) {
                // Single choice: every other item is cleared, then the tapped one is toggled, so
                // tapping a selected coupon leaves nothing selected.
                if (i != position) {
                    list.get(i).setSelect(false);
                }
            }
            list.get(position).setSelect(!list.get(position).isSelect());
            adapter.notifyDataSetChanged();
            //如果是选中状态，重新计算预算金额
            for (CouponBean bean : list) {
                if (bean.isSelect()) {
                    // At most one item is selected after the loop above, so at most one budget
                    // request goes out; isChangeNum false updates only the popup labels, not the
                    // page price.
                    getCouponBudgetPrice(bean.getCouponId(), buyNum, skuId, false, true);
                }
            }
        });

        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        // Closing does not commit: select flags stay as tapped, but the next opening resets them
        // from checked.
        ivClose.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastClick()) {
                return;
            }
            popupWindow.dismiss();
        });


        //确定钮，遍历数据，点击确定后处理数据
        Button btnOkay = contentView.findViewById(R.id.btn_ok);
        btnOkay.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastClick()) {
                return;
            }
            //先将所有优惠券的勾选状态清0
            for (CouponBean bean : couponListBean.getItem()) {
                // Confirm commits the choice: checked is cleared on every usable item, then set on
                // the selected ones; both loops cover getItem only, never the unusable items.
                bean.setChecked(0);//这里0代表未勾选，1代表勾选
            }
            for (CouponBean bean : couponListBean.getItem()) {
                if (bean.isSelect()) {
                    bean.setChecked(1);//选中状态的优惠券设定为1，代表当前优惠券被勾选使用
                }
            }
            // pos is reset, then the last index with checked 1 wins; single choice keeps that to
            // at most one match.
            pos = -1;
            //找出被勾选的优惠券位置
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getChecked() == 1) {
                    pos = i;
                }
            }
            //如果pos=-1走下面，pos不=-1走else
            if (pos == -1) {
                // Nothing chosen: with a positive count the count is sent as text in mode ONE,
                // otherwise mode TWO with empty text; the page price is cleared in both cases.
                if (couponListBean.getCount() > 0) {
                    mRootView.setCouponInfo(couponListBean, null, String.valueOf(couponListBean.getCount()), COUPON_TYPE_ONE, "");
                } else {
                    //不存在优惠券
                    mRootView.setCouponInfo(couponListBean, null, "", COUPON_TYPE_TWO, "");
                }
                mRootView.setPrice("");
            } else {
                // Type 0 shows the whole unit price as the discount; with unitPrice "35" the text
                // is "－¥35".
                if (list.get(pos).getCouponType() == 0) {
                    mRootView.setCouponInfo(couponListBean, list.get(pos), "－¥" + unitPrice, COUPON_TYPE_THREE, price);
                }
                else if (list.get(pos).getCouponType() == COUPON_TYPE_ONE) {
                    //优惠券价格大于等于单价，则无
                    if (Double.valueOf(list.get(pos).getPrice()) >= Double.valueOf(unitPrice)) {
                        // Type ONE: a coupon price at or above the unit price shows "－¥0";
                        // otherwise the difference is shown, e.g. unitPrice 35 and coupon price 30
                        // give formatPrice of 5.
                        mRootView.setCouponInfo(couponListBean, list.get(pos), "－¥0", COUPON_TYPE_THREE, price);
                    } else {
                        mRootView.setCouponInfo(couponListBean, list.get(pos), "－¥" + BaseSystemUtils.formatPrice(BaseSystemUtils.subtractDouble(unitPrice, list.get(pos).getPrice())), COUPON_TYPE_THREE, price);
                    }
                }
                else {
                    //优惠券面值大于等于原价，则优惠原价全额
                    if (Double.valueOf(list.get(pos).getPrice()) >= Double.valueOf(originalPrice.substring(1))) {
                        // The first character of originalPrice is dropped before parsing, so it
                        // must carry a one-character prefix: with "¥50", a coupon of 60 shows
                        // "－¥50" and one of 20 shows "－¥20".
                        mRootView.setCouponInfo(couponListBean, list.get(pos), "－¥" + originalPrice.substring(1), COUPON_TYPE_THREE, price);
                    } else {
                        mRootView.setCouponInfo(couponListBean, list.get(pos), "－¥" + list.get(pos).getPrice(), COUPON_TYPE_THREE, price);
                    }
                }
                //设置预算
                if (buyNum > 0) {
                    // The page price becomes the latest budget value when one exists, else the
                    // price passed when the popup opened; a buyNum of 0 or less clears it.
                    if (!TextUtils.isEmpty(thisBudgetPrice)) {
                        mRootView.setPrice(thisBudgetPrice);
                    } else {
                        mRootView.setPrice(price);
                    }
                } else {
                    mRootView.setPrice("");
                }
            }
            //关闭popupWindow
            popupWindow.dismiss();
        });
        //透明度设置动画
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.5f);
        // The activity window captured at opening fades from full to half opacity over 200 ms
        // while the popup shows.
        animator.setDuration(200);
        animator.addUpdateListener(valueAnimator -> {
            WindowManager.LayoutParams layoutParams = activityWindow.getAttributes();
            layoutParams.alpha = (float) animator.getAnimatedValue();
            activityWindow.setAttributes(layoutParams);
        });
        animator.start();
        //popupWindow消失时
        popupWindow.setOnDismissListener(() -> {
            // Restores full opacity on every dismissal, whether by close, confirm, outside touch
            // or back.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.5f, 1.0f);
            valueAnimator.setDuration(200);
            valueAnimator.addUpdateListener(valueAnimator1 -> {
                WindowManager.LayoutParams layoutParams = activityWindow.getAttributes();
                layoutParams.alpha = (float) valueAnimator.getAnimatedValue();
                activityWindow.setAttributes(layoutParams);
            });
            valueAnimator.start();
        });
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow可获取焦点
        popupWindow.setOutsideTouchable(true);
        // Focusable together with outside-touchable lets a tap outside or the back key dismiss the
        // popup, which triggers the dismiss listener above.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);//动画播放
        popupWindow.update();
        //设置显示的位置
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 获取可用优惠券，并填充已勾选优惠券的信息
     *
     * @param skuId
     * @param couponId
     * @param unitPrice  单价（元）
     * @param buyNum     数量,总数
     */
    public void getCouponByFilm(String skuId, String couponId, String unitPrice, String buyNum) {
        // skuId and couponId are added only when non-empty, while ticketNum is always added.
        mRootView.showLoading();
        GetParamsUtill getParamsUtill = new GetParamsUtill();
        if (!TextUtils.isEmpty(skuId))
            getParamsUtill.add("skuId", skuId);
        if (!TextUtils.isEmpty(couponId))
            getParamsUtill.add("couponId", couponId);
        mModel.getCouponByFilm(getParamsUtill
                .add("ticketNum", buyNum)
                .getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//结果在主线程处理
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用Rxlifecycle,使Disposable和Activity一起销毁
                .retryWhen(new RetryWithDelay(2, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<CouponListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<CouponListBean> bean) {
                        if (bean.code == 0) {
                            // The list is stored only when count > 0. Otherwise the field is
                            // cleared to null, and that is what the "no coupon"
                            // call below passes on.
                            if (bean.data != null && bean.data.getCount() > 0) {
                                couponListBean = bean.data;
                                //自动填充已勾选优惠券的信息
                                CouponBean couponBean = null;
                                // Each checked item sets its select flag and makes its own
                                // setCouponInfo and setPrice calls, in list order.
                                for (CouponBean bennn : couponListBean.getItem()) {
                                    if (bennn.getChecked() == 1) {
                                        couponBean = bennn;
                                        couponBean.setSelect(true);
                                        //依据不同种类优惠券依次计算
                                        if (couponBean.getCouponType() == 0) {
                                            // Type 0 sends empty discount text and the list's pay
                                            // price.
                                            mRootView.setCouponInfo(couponListBean, couponBean, "", COUPON_TYPE_THREE, couponListBean.getPayPrice());
                                        }
                                        else if (couponBean.getCouponType() == COUPON_TYPE_ONE) {
                                            //面值大于等于单价时，优惠显示为0
                                            if (couponBean.getCouponPrice() >= Double.valueOf(unitPrice) * 100) {
                                                // getCouponPrice is compared with unitPrice times
                                                // 100, while getPrice is used in the subtraction, so
                                                // the two getters are a hundredfold apart: unitPrice
                                                // "35" gives 3500, and a coupon price of 4000 shows
                                                // "－¥0".
                                                mRootView.setCouponInfo(couponListBean, couponBean, "－¥0", COUPON_TYPE_THREE, thisBudgetPrice);
                                            } else {
                                                LogUtils.d("======unitPrice:" + unitPrice + "  couponBean.getPrice:" + couponBean.getPrice() + "   " + BaseSystemUtils.subtractDouble(unitPrice, couponBean.getPrice()));
                                                // For type ONE and the first type TWO branch the
                                                // last argument is thisBudgetPrice, the value from
                                                // the last budget call, or null before any budget
                                                // call.
                                                mRootView.setCouponInfo(couponListBean, couponBean, "－¥" + BaseSystemUtils.formatPrice(BaseSystemUtils.subtractDouble(unitPrice, couponBean.getPrice())), COUPON_TYPE_THREE, thisBudgetPrice);
                                            }
                                        }
                                        else if (couponBean.getCouponType() == COUPON_TYPE_TWO) {
                                            //面值大于等于单价时，优惠显示单价，否则显示面值
                                            if (couponBean.getCouponPrice() >= Double.valueOf(unitPrice) * 100) {
                                                // Type TWO is capped at the unit price: at or above
                                                // it the discount shows the unit price, below it the
                                                // face value with the list's pay price.
                                                mRootView.setCouponInfo(couponListBean, couponBean, "－¥" + BaseSystemUtils.formatPrice(unitPrice), COUPON_TYPE_THREE, thisBudgetPrice);
                                            } else {
                                                mRootView.setCouponInfo(couponListBean, couponBean, "－¥" + couponBean.getPrice(), COUPON_TYPE_THREE, couponListBean.getPayPrice());
                                            }
                                        }
                                        else {
                                            // Any other type shows its face value.
                                            mRootView.setCouponInfo(couponListBean, couponBean, "－¥" + couponBean.getPrice(), COUPON_TYPE_THREE, couponListBean.getPayPrice());
                                        }
                                        // The page price is always the server's pay price,
                                        // whichever branch ran above.
                                        mRootView.setPrice(couponListBean.getPayPrice());
                                    }
                                }
                            } else {
                                couponListBean = null;
                                //不存在优惠券
                                mRootView.setCouponInfo(couponListBean, null, "", COUPON_TYPE_TWO, "");
                            }
                        } else {
                            //不存在优惠券
                            mRootView.setCouponInfo(null, null, "", COUPON_TYPE_TWO, "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //不存在优惠券
                        mRootView.setCouponInfo(null, null, "", COUPON_TYPE_TWO, "");
                        // On error after retries the view is told there is no coupon before the
                        // shared handler runs.
                        super.onError(e);
                    }
                });
    }

    /**
     * 优惠券预算
     * @param couponId
     * @param showLoading 是否显示进度条
     */
    public void getCouponBudgetPrice(String couponId, int buyNum, String skuId, boolean isChangeNum, boolean showLoading) {
        // Loading is shown only on request, but hideLoading runs at the end of both onNext and
        // onError either way.
        if (showLoading)
            //显示进度
            mRootView.showLoading();
        GetParamsUtill getParamsUtill = new GetParamsUtill();
        if (!TextUtils.isEmpty(skuId))
            getParamsUtill.add("skuId", skuId);
        // couponId is always sent, and buyNum is sent as ticketNum in text form.
        mModel.getCouponBudgetPrice(getParamsUtill
                .add("couponId", couponId)
                .add("ticketNum", String.valueOf(buyNum))
                .getParams()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//结果在主线程处理
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用Rxlifecycle,使Disposable和Activity一起销毁
                .retryWhen(new RetryWithDelay(2, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<CouponBudgetBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<CouponBudgetBean> bean) {
                        if (bean.code == 0) {
                            // Stored for chooseCoupon's confirm button and for the setCouponInfo
                            // calls in getCouponByFilm.
                            thisBudgetPrice = bean.data.getBudget();
                            // These views stay null until chooseCoupon first runs; after that they
                            // point at the most recent popup's labels, even once it is dismissed.
                            if (tvPrice01 != null) {
                                tvPrice01.setVisibility(View.VISIBLE);
                                tvPrice01.setText(String.format(mApplication.getString(R.string.money_blank_n), BaseSystemUtils.formatPrice(thisBudgetPrice)));
                            }
                            if (tvPrice02 != null) {
                                tvPrice02.setVisibility(View.VISIBLE);
                                tvPrice02.setText(originalPrice);
                                tvPrice02.getPaint().setStrikeThruText(true);
                            }
                            // isChangeNum true pushes the budget to the page price straight away;
                            // popup taps pass false so the page changes only on confirm.
                            if (isChangeNum) {
                                mRootView.setPrice(thisBudgetPrice);
                            }
                        } else if (bean.code == 106005008) {
                            //Toast提示
                            ToastUtil.showToast(mContext, bean.msg);
                            // For this one code the server message is toasted and the page price
                            // cleared; other non-zero codes change nothing but the spinner.
                            mRootView.setPrice("");
                        }
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed budget call after retries clears the page price.
                        mRootView.setPrice("");
                        mRootView.hideLoading();
                    }
                });
    }

    public void getSKUInfo(String spuId, String skuId) {
        // The apiVersion value is sent as a fixed parameter along with both ids.
        mModel.getSKUInfo(new GetParamsUtill()
                .add("spuId", spuId)
                .add("skuId", skuId)
                .add("apiVersion", "1.1")
                .getParams()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//结果在主线程处理
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用Rxlifecycle,使Disposable和Activity一起销毁
                .retryWhen(new RetryWithDelay(2, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }).subscribe(new ErrorHandleSubscriber<BaseDataBean<SkuInfoBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseDataBean<SkuInfoBean> bean) {
                if (bean.code == 0) {
                    // A success code with no data is ignored without telling the view.
                    if (bean.data != null) {
                        mRootView.setSkuInfo(bean.data);
                    }
                } else {
                    // A non-zero code toasts the server message through the application context.
                    ToastUtil.showToast(mApplication, bean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Any error after retries shows the no-network text, whatever the actual cause.
                ToastUtil.showToast(mApplication, R.string.no_available_net);
            }
        });
    }

    /**
     * ONE and TWO are compared with getCouponType and are also passed to setCouponInfo as modes;
     * THREE is passed whenever a coupon is applied.
     */
    public static final int COUPON_TYPE_ONE = 1;
    public static final int COUPON_TYPE_TWO = 2;
    public static final int COUPON_TYPE_THREE = 3;
    public static final int COUPON_TYPE_FOUR = 4;
}
