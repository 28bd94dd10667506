/*
 * Fragment-scoped model whose one request, getPrizeRecord, fetches the Api Retrofit service from
 * the repository manager held by BaseModel and passes the query map through unchanged, returning
 * the Observable without subscribing to it.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import cn.melvono.dy.motv.bean.OhterCouponBean;
import cn.melvono.dy.motv.mvp.contract.UserOherCouponsContract;
import cn.melvono.dy.motv.net.Api;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class UserOherCouponsModel extends BaseModel implements UserOherCouponsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UserOherCouponsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean<OhterCouponBean>> getPrizeRecord(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getPrizeRecord(map);
    }
}
