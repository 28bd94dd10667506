/*
 * Activity-scoped model with a single request: loading the give-ticket detail through the Api
 * service with the caller's parameter map. Unlike the field-injected models, it receives Gson and
 * Application through its constructor and stores them in private fields. No members injector is
 * involved, and both fields are cleared on destroy.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import cn.melvono.dy.motv.bean.GiveTicketDetailBean;
import cn.melvono.dy.motv.mvp.contract.GivenTicketDetailContract;
import cn.melvono.dy.motv.net.Api;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * @Desc: 获取送票明细
 */
@ActivityScope
public class GivenTicketDetailModel extends BaseModel implements GivenTicketDetailContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public GivenTicketDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 获取赠票明细
     */
    @Override
    public Observable<BaseDataBean<GiveTicketDetailBean>> getGiveTicketDetail(Map<String, String> params) {
        // Calls the same giveTicketDetail service method as the give-ticket model and returns the
        // Observable without subscribing to it.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .giveTicketDetail(params);
    }
}
