/*
 * Supplies the payment screen's network calls. Each method takes the caller's string map of
 * parameters, obtains the Retrofit Api service from the repository manager, and returns that
 * call's Observable unchanged and unsubscribed. Responses arrive wrapped in BaseDataBean, so
 * callers unpack the payload themselves. Gson and Application arrive by field injection and are
 * nulled in onDestroy.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import cn.melvono.dy.motv.bean.AliPayOrderInfoBean;
import cn.melvono.dy.motv.bean.CouponBudgetBean;
import cn.melvono.dy.motv.bean.CouponListBean;
import cn.melvono.dy.motv.bean.DirectPayBean;
import cn.melvono.dy.motv.bean.PayModeBean;
import cn.melvono.dy.motv.bean.PayVerifyBean;
import cn.melvono.dy.motv.mvp.contract.PayContract;
import cn.melvono.dy.motv.net.Api;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pribenix.mainticket.bean.SkuInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PayModel extends BaseModel implements PayContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops both injected references once BaseModel has finished its own teardown.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean<AliPayOrderInfoBean>> getAliPayInfo(Map<String, String> map) {
        // Looks up the Api service on each call instead of storing it, as every method in this
        // class does. The map goes to the call as is.
        return mRepositoryManager.obtainRetrofitService(Api.class).getAliPayInfo(map);
    }

    @Override
    public Observable<BaseDataBean<PayModeBean>> getPayMode(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getPayMode(map);
    }

    @Override
    public Observable<BaseDataBean<PayVerifyBean>> verifyPayWechat(Map<String, String> map) {
        // verifyPayWechat and verifyPayAli call separate Api methods but share the map-in,
        // PayVerifyBean-out shape, as payZero does, so the caller picks which method to use.
        return mRepositoryManager.obtainRetrofitService(Api.class).verifyPayWechat(map);
    }

    @Override
    public Observable<BaseDataBean<PayVerifyBean>> verifyPayAli(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(Api.class).verifyPayAli(map);
    }

    @Override
    public Observable<BaseDataBean<CouponListBean>> getCouponByFilm(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getCouponByFilm(map);
    }

    @Override
    public Observable<BaseDataBean<CouponBudgetBean>> getCouponBudgetPrice(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getCouponBudgetPrice(map);
    }

    @Override
    public Observable<BaseDataBean<PayVerifyBean>> payZero(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(Api.class).payZero(map);
    }

    @Override
    public Observable<BaseDataBean<SkuInfoBean>> getSKUInfo(Map<String, String> map) {
        // SkuInfoBean comes from a separate package; the call itself follows the same pass-through
        // pattern.
        return mRepositoryManager.obtainRetrofitService(Api.class).getSKUInfo(map);
    }

    @Override
    public Observable<BaseDataBean<DirectPayBean>> directPay(Map<String, String> map) {
        // The contract name and the Api name differ here: directPay forwards to Api.payDirectPay.
        return mRepositoryManager.obtainRetrofitService(Api.class).payDirectPay(map);
    }

    @Override
    public Observable<BaseDataBean<DirectPayBean>> crowdBillPay(Map<String, String> map) {
        // Returns the same DirectPayBean response type as directPay, but through a separate Api
        // endpoint.
        return mRepositoryManager.obtainRetrofitService(Api.class).crowdBillPay(map);
    }


}
