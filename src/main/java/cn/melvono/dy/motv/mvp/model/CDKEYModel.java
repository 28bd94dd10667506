/*
 * Data side of the redeem-code screen: one request that forwards the presenter's parameter map to
 * the Api service's coupon endpoint and returns its Observable.
 */
package cn.melvono.dy.motv.mvp.model;

import cn.melvono.dy.motv.mvp.contract.CDKEYContract;
import cn.melvono.dy.motv.net.Api;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 兑换码: redeems a key code into a coupon.
 */
@ActivityScope
public class CDKEYModel extends BaseModel implements CDKEYContract.Model {

    @Inject
    public CDKEYModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The answer is a raw BaseDataBean, so a caller reads only its code and message.
     */
    @Override
    public Observable<BaseDataBean> addCoupon(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(Api.class).addCoupon(params);
    }
}
