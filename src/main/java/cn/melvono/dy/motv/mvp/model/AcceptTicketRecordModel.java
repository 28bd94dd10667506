/*
 * Model for the ticket acceptance record screen: it holds injected Gson and Application references
 * and fetches the acceptance record list from the Api service supplied by the repository manager.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import cn.melvono.dy.motv.bean.AcceptTicketRecordBean;
import cn.melvono.dy.motv.mvp.contract.AcceptTicketRecordContract;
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
 * 接票记录
 */
@ActivityScope
public class AcceptTicketRecordModel extends BaseModel implements AcceptTicketRecordContract.Model {


    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AcceptTicketRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calls the base cleanup before nulling both injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The parameter map is handed unchanged to the Api call, whose Observable carries a list of
     * AcceptTicketRecordBean inside BaseDataBean.
     */
    @Override
    public Observable<BaseDataBean<List<AcceptTicketRecordBean>>> getAcceptTicketRecordList(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(Api.class).acceptTicketRecordList(map);
    }

}
