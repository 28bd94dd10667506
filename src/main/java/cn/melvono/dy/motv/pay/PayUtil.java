/*
 * Starts in-app payments by asking the server for order data and passing it to the matching
 * payment helper. openNativePay sends the SKU, quantity, pay type and order id through the
 * Retrofit Api service on an io thread and receives the result on the main thread, then hands it
 * to payAli or payWX. openNativeReward uses the same pipeline for a reward ticket and fee, and
 * routes a successful result only to payWX. The static fields REDIRECT_URL and REWARD_ID carry
 * state out of these callbacks for other code to read.
 */
package cn.melvono.dy.motv.pay;

import android.app.Activity;
import android.content.Context;

import cn.melvono.dy.motv.bean.AliPayOrderInfoBean;
import cn.melvono.dy.motv.bean.DirectPayBean;
import cn.melvono.dy.motv.bean.WXPayOrderInfoBean;
import cn.melvono.dy.motv.net.Api;
import cn.melvono.dy.motv.pay.alipay.ALiPayUtils;
import cn.melvono.dy.motv.pay.wxpay.WXPayUtils;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class PayUtil {

    /**
     * Reward id from the latest successful openNativeReward response. It is -1 before any reward
     * and is reset to -1 when a reward request fails.
     */
    public static int REWARD_ID = -1;
    /**
     * Set to true when a direct-pay response arrives with data, before either helper starts.
     * Nothing in this class sets it back to false.
     */
    public static boolean REDIRECT_URL;




    /**
     * 原生支付
     *
     * @param context
     * @param skuId
     * @param buyNumber
     * @param payType
     * @param orderId
     */
    public static void openNativePay(Activity context, String skuId, String buyNumber, String payType,String orderId) {
        // retryWhen with RetryWithDelay(2, 2) resubscribes after an error, so the request can be
        // sent again before onError runs. The error handler comes from the application context's
        // component, not the Activity's.
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(Api.class)
                .payDirectPay(new GetParamsUtill().add("skuId", skuId).add("buyNumber", buyNumber).add("payType", payType)
                        .add("orderId",orderId).getParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<DirectPayBean>>(ArmsUtils.obtainAppComponentFromContext
                        (context.getApplicationContext()).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseDataBean<DirectPayBean> dataBean) {
                        // A failed response, or one with null data, starts no payment and reports
                        // nothing to the user.
                        if (dataBean.success() && dataBean.data != null) {
                            DirectPayBean payBean = dataBean.data;
                            // The flag is set even when the response holds neither an Ali nor a WX
                            // order.
                            REDIRECT_URL=true;
                            // The Ali order wins: if both orders are present, only payAli runs,
                            // and if neither is present nothing is launched.
                            if (payBean.getAliPayOrderInfoBean() != null) {
                                //支付宝支付
                                payAli(context, payBean.getAliPayOrderInfoBean());
                            } else if (payBean.getWxPayOrderInfoBean() != null) {
                                //微信支付
                                payWX(context, payBean.getWxPayOrderInfoBean());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the throwable to the shared rxErrorHandler before it
                        // is logged here.
                        super.onError(t);
                        LogUtils.i("PlayVideoPresenter","dataBean = onError" + t.toString());
                    }
                });
    }

    /**
     * Copies each field of the server-built order into the WXPayUtils builder and then calls
     * toWXPayNotSign with the appid. The signature comes from the order itself. The timestamp is
     * turned into text, so 1500 becomes "1500".
     */
    public static void payWX(Context context, WXPayOrderInfoBean payOrderInfoBean) {
        new WXPayUtils.WXPayBuilder()
                .setAppId(payOrderInfoBean.getAppid())
                .setPartnerId(payOrderInfoBean.getPartnerid())
                .setPrepayId(payOrderInfoBean.getPrepayid())
                .setPackageValue(payOrderInfoBean.getPackageInfo())
                .setNonceStr(payOrderInfoBean.getNoncestr())
                .setTimeStamp(String.valueOf(payOrderInfoBean.getTimestamp()))
                .setSign(payOrderInfoBean.getSign())
                .build()
                .toWXPayNotSign(context, payOrderInfoBean.getAppid());
    }

    /**
     * Passes only the server-built order string and sets nothing else on the builder. This needs
     * an Activity, while payWX accepts any Context.
     */
    public static void payAli(Activity activity, AliPayOrderInfoBean aliPayOrderInfoBean) {
        new ALiPayUtils.ALiPayBuilder()
                .build()
                .toALiPay(activity, aliPayOrderInfoBean.getOrderInfo());
    }


    /**
     * Requests a reward payment for ticketNo with the amount rewardFee, using the same threading
     * and retry as openNativePay.
     */
    public static void openNativeReward(Context context,String ticketNo,String rewardFee) {
        ArmsUtils
                .obtainAppComponentFromContext(context)
                .repositoryManager()
                .obtainRetrofitService(Api.class)
                .payReward(new GetParamsUtill()
                        .add("ticketNo", ticketNo)
                        .add("rewardFee", rewardFee)
                        .getParams()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<WXPayOrderInfoBean>>(ArmsUtils.obtainAppComponentFromContext(context.getApplicationContext()).rxErrorHandler()) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Clearing the id here keeps a failed request from leaving the id of an
                        // earlier reward in place.
                        REWARD_ID = -1 ;
                    }

                    @Override
                    public void onNext(BaseDataBean<WXPayOrderInfoBean> dataBean) {
                        if (dataBean.success() && dataBean.data != null) {
                            // payWX runs first, so REWARD_ID is updated only if that call returns
                            // without throwing.
                            payWX(context, dataBean.data);
                            REWARD_ID = dataBean.data.getRewardId();
                        }
                    }
                });
    }

}
