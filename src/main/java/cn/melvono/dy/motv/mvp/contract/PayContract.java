/*
 * Declares Model requests for a coupon list and budget price, Alipay order info, Alipay and WeChat
 * verification, direct and crowd-bill payment, pay mode, SKU info and a zero payment. Both
 * verifications and payZero emit PayVerifyBean, and directPay and crowdBillPay share
 * DirectPayBean. The View has callbacks taking AliPayOrderInfoBean, WXPayOrderInfoBean,
 * PayVerifyBean, DirectPayBean, PayModeBean and SkuInfoBean, plus an error message.
 */
package cn.melvono.dy.motv.mvp.contract;

import cn.melvono.dy.motv.bean.AliPayOrderInfoBean;
import cn.melvono.dy.motv.bean.CouponBean;
import cn.melvono.dy.motv.bean.CouponBudgetBean;
import cn.melvono.dy.motv.bean.CouponListBean;
import cn.melvono.dy.motv.bean.DirectPayBean;
import cn.melvono.dy.motv.bean.PayModeBean;
import cn.melvono.dy.motv.bean.PayVerifyBean;
import cn.melvono.dy.motv.bean.WXPayOrderInfoBean;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pribenix.mainticket.bean.SkuInfoBean;

import io.reactivex.Observable;

import java.util.Map;

public interface PayContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Receives the CouponListBean together with a chosen default CouponBean, a coupon id
         * string, a coupon total and the SKU id in one call.
         */
        void setCouponInfo(CouponListBean couponList, CouponBean defaultCoupon, String strCoupId, int totalCoupon, String skuId);

        void toPayError(String msg);

        /**
         * Takes the price as a String rather than the CouponBudgetBean that getCouponBudgetPrice
         * emits.
         */
        void setPrice(String budgetPrice);

        void getAliPayInfo(AliPayOrderInfoBean data);
        void getWXPayInfo(WXPayOrderInfoBean data);
        /**
         * Takes PayVerifyBean, the type emitted by all three of verifyPayAli, verifyPayWechat and
         * payZero.
         */
        void toPayComplete(PayVerifyBean data);
        void getDirectPayInfo(DirectPayBean data);
        void setPayMode(PayModeBean data);

        void setSkuInfo(SkuInfoBean data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseDataBean<CouponListBean>> getCouponByFilm(Map<String, String> params);

        Observable<BaseDataBean<CouponBudgetBean>> getCouponBudgetPrice(Map<String, String> params);

        Observable<BaseDataBean<AliPayOrderInfoBean>> getAliPayInfo(Map<String, String> params);

        Observable<BaseDataBean<PayVerifyBean>> verifyPayAli(Map<String, String> params);

        Observable<BaseDataBean<PayVerifyBean>> verifyPayWechat(Map<String, String> params);

        Observable<BaseDataBean<DirectPayBean>> directPay(Map<String, String> params);
        Observable<BaseDataBean<DirectPayBean>> crowdBillPay(Map<String, String> params);

        Observable<BaseDataBean<PayModeBean>> getPayMode(Map<String, String> params);
        Observable<BaseDataBean<SkuInfoBean>> getSKUInfo(Map<String, String> params);
        Observable<BaseDataBean<PayVerifyBean>> payZero(Map<String,String> param);
    }
}
