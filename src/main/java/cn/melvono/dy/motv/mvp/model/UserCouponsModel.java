/*
 * A fragment-scoped model behind the user coupons contract. It exposes four requests, and each one
 * looks up the Api Retrofit service from the repository manager and forwards the caller's map
 * unchanged. Gson and Application are injected into fields after construction and nulled in
 * onDestroy, which makes them unusable once the fragment's model is destroyed.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import cn.melvono.dy.motv.bean.AvailableCouponBean;
import cn.melvono.dy.motv.bean.CouponListBean;
import cn.melvono.dy.motv.mvp.contract.UserCouponsContract;
import cn.melvono.dy.motv.net.Api;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pribenix.mainticket.bean.SkuInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class UserCouponsModel extends BaseModel implements UserCouponsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UserCouponsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup comes before the fields are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean<CouponListBean>> getCardRollList(Map<String, String> map) {
        // Returns the card roll list request as an unsubscribed Observable, so nothing is sent
        // until the caller subscribes.
        return mRepositoryManager.obtainRetrofitService(Api.class).getCardRollList(map);
    }

    @Override
    public Observable<BaseDataBean<AvailableCouponBean>> getAvailableCouponBeanList(Map<String, String> map) {
        // Fetches available coupons with the given map. Like the other methods here, it obtains
        // the service again on each call rather than holding it in a field.
        return mRepositoryManager.obtainRetrofitService(Api.class).getAvailableCouponBeanList(map);
    }

    @Override
    public Observable<BaseDataBean<SkuInfoBean>> getAvailableFilmSku(Map<String, String> params) {
        // Requests available film SKUs, typed with SkuInfoBean from the com.pribenix.mainticket
        // bean package.
        return mRepositoryManager.obtainRetrofitService(Api.class).getAvailableFilmSku(params);
    }

    @Override
    public Observable<BaseDataBean> setReadPoint(Map<String, String> map) {
        // The response uses raw BaseDataBean with no payload type, so callers can read only the
        // wrapper.
        return mRepositoryManager.obtainRetrofitService(Api.class).setReadPoint(map);
    }
}
