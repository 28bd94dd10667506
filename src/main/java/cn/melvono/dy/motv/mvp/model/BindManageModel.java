/*
 * Data side of the account binding screen: three requests (bind status list, bind and unbind),
 * each passing the presenter's parameter map unchanged to the Api service and returning its
 * Observable for the presenter to schedule and subscribe.
 */
package cn.melvono.dy.motv.mvp.model;

import cn.melvono.dy.motv.mvp.contract.BindManageContract;
import cn.melvono.dy.motv.net.Api;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 绑定管理: which third-party accounts are bound, and binding or releasing one.
 */
@ActivityScope
public class BindManageModel extends BaseModel implements BindManageContract.Model {

    @Inject
    public BindManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Answers with the slot list that the presenter copies into its adapter's list.
     */
    @Override
    public Observable<BaseDataBean<ThirdAccountListBean>> thirdAccountBindStatus(Map<String, String> param) {
        return mRepositoryManager.obtainRetrofitService(Api.class).thirdAccountBindStatus(param);
    }

    @Override
    public Observable<BaseDataBean> thirdAccountBind(Map<String, String> param) {
        return mRepositoryManager.obtainRetrofitService(Api.class).thirdAccountBind(param);
    }

    /**
     * The map carries the binding id under "id", as BindManagePresenter builds it.
     */
    @Override
    public Observable<BaseDataBean> thirdAccountUnbind(Map<String, String> param) {
        return mRepositoryManager.obtainRetrofitService(Api.class).thirdAccountUnbind(param);
    }
}
