/*
 * Model for a coupon's usage conditions: it fetches the applicable-film list and the
 * applicable-cinema SKU info, each by passing the parameter map to the Api service obtained from
 * the repository manager.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import cn.melvono.dy.motv.bean.AvailableCouponBean;
import cn.melvono.dy.motv.mvp.contract.AvailableCouponFilmsCouponsContract;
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

/**
 *  卡劵使用条件
 */
@ActivityScope
public class AvailableCouponFilmsModel extends BaseModel implements AvailableCouponFilmsCouponsContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AvailableCouponFilmsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup runs first, then the injected Gson and Application references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Forwards the map unchanged; the applicable-film result comes back as an AvailableCouponBean
     * wrapped in BaseDataBean.
     */
    @Override
    public Observable<BaseDataBean<AvailableCouponBean>> getAvailableCouponBeanList(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getAvailableCouponBeanList(map);
    }

    //查询适用影院
    @Override
    public Observable<BaseDataBean<SkuInfoBean>> getAvailableFilmSku(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getAvailableFilmSku(map);
    }
}
