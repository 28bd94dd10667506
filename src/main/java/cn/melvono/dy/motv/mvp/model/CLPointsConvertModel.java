/*
 * Supplies the network calls for points conversion. Each method looks up the Retrofit Api service
 * through the repository manager and returns its Observable without changing it, so the caller
 * handles subscribing, threading and errors. The injected Gson and Application are dropped in
 * onDestroy.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import cn.melvono.dy.motv.bean.CashWithdrawalBean;
import cn.melvono.dy.motv.bean.MyPointBean;
import cn.melvono.dy.motv.mvp.contract.CLPointsConvertContract;
import cn.melvono.dy.motv.net.Api;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CLPointsConvertModel extends BaseModel implements CLPointsConvertContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CLPointsConvertModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so the destroyed model keeps no Application reference.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean<CashWithdrawalBean>> getCashWithdrawal(Map<String, String> mapBody) {
        // The request map is forwarded as is; no parameters are added or checked here.
        return mRepositoryManager.obtainRetrofitService(Api.class).getCashWithdrawal(mapBody);
    }

    @Override
    public Observable<BaseDataBean<MyPointBean>> getShareInfo(Map<String, String> mapBody) {
        // Backed by the Api method getInviteCode, although the contract calls it getShareInfo.
        return mRepositoryManager.obtainRetrofitService(Api.class).getInviteCode(mapBody);
    }
}
