/*
 * Data side of the ticket order history: one request that forwards the presenter's parameter map
 * to the Api service's order list endpoint and returns its Observable.
 */
package cn.melvono.dy.motv.mvp.model;

import cn.melvono.dy.motv.bean.OrderListBean;
import cn.melvono.dy.motv.mvp.contract.OrderContract;
import cn.melvono.dy.motv.net.Api;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 购票记录
 */
@ActivityScope
public class OrderModel extends BaseModel implements OrderContract.Model {

    @Inject
    public OrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Whatever keys the presenter puts in the map are passed through unchanged.
     */
    @Override
    public Observable<BaseDataBean<OrderListBean>> getOrderList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getOrderList(params);
    }
}
