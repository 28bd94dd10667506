/*
 * Model for the ticket acceptance center: it keeps injected Gson and Application references and
 * fetches the list of tickets to accept through the Api service obtained from the repository
 * manager.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import cn.melvono.dy.motv.bean.AcceptTicketBean;
import cn.melvono.dy.motv.mvp.contract.AcceptTicketContract;
import cn.melvono.dy.motv.net.Api;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 接票中心
 */
@ActivityScope
public class AcceptTicketModel extends BaseModel implements AcceptTicketContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AcceptTicketModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup runs first, then both injected references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Passes the parameter map straight to the Api call; the Observable carries a list of
     * AcceptTicketBean inside BaseDataBean.
     */
    @Override
    public Observable<BaseDataBean<List<AcceptTicketBean>>> getAcceptTicketList(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(Api.class).acceptTicketList(map);
    }

}
