/*
 * Data side of the password change screen: one request that passes the caller's parameter map to
 * the passport service and returns the login-data answer as an Observable.
 */
package cn.melvono.dy.motv.mvp.model;

import cn.melvono.dy.motv.mvp.contract.BackPwdContract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.LoginDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pribenix.passport.core.PassportApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Password change; the endpoint belongs to the passport service.
 */
@ActivityScope
public class BackPwdModel extends BaseModel implements BackPwdContract.Model {

    @Inject
    public BackPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Returns the service's Observable as is; threads, retries and lifecycle binding are left to
     * the presenter that subscribes.
     */
    @Override
    public Observable<BaseDataBean<LoginDataBean>> backPwd(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).backPwd(params);
    }
}
