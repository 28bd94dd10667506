/*
 * Model layer for the sell-ticket screen, scoped to one fragment. Each request method gets the
 * TicketApi Retrofit service from the inherited repository manager and returns the resulting
 * Observable for the presenter to subscribe to. Gson and Application are set by field injection
 * after construction and are cleared in onDestroy.
 */
package com.pribenix.mainticket.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.baserx.RxHelper;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pribenix.mainticket.api.TicketApi;
import com.pribenix.mainticket.bean.GoWatchBean;
import com.pribenix.mainticket.bean.TicketShowBean;
import com.pribenix.mainticket.mvp.contract.SellTicketContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class SellTicketModel extends BaseModel implements SellTicketContract.Model {
    /**
     * Package-visible so SellTicketModel_MembersInjector can assign it; the constructor does not
     * set it.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SellTicketModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the references after the base cleanup stops the model from holding them past
        // the fragment; any later use of these fields sees null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<TicketShowBean> getFilmList(Map<String, String> paramsMap) {
        // Composed with RxHelper.handleResult so the stream emits TicketShowBean as declared.
        return mRepositoryManager.obtainRetrofitService(TicketApi.class)
                .getFilmList(paramsMap)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<BaseDataBean<List<GoWatchBean>>> goToWatch(Map<String, String> paramsMap) {
        // Unlike getFilmList, this method has no handleResult step, so the caller receives the
        // BaseDataBean wrapper as is and must read its contents itself.
        return mRepositoryManager.obtainRetrofitService(TicketApi.class)
                .checkGoWatch(paramsMap);
    }
}
