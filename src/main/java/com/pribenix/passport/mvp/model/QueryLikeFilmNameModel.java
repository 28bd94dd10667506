/*
 * Backs the film-name query screen with two requests, a movie search and a personal-info save.
 * Each is obtained from the PassportApi Retrofit service provided by the constructor-supplied
 * repository manager. Gson and Application arrive by field injection after construction and are
 * cleared on destroy, and neither request reads them.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pribenix.passport.bean.MovieSearchBeanList;
import com.pribenix.passport.core.PassportApi;
import com.pribenix.passport.mvp.contract.QueryLikeFilmNameContract;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class QueryLikeFilmNameModel extends BaseModel implements QueryLikeFilmNameContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public QueryLikeFilmNameModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean<MovieSearchBeanList>> movieSearch(Map<String, String> map) {
        // The map is handed over as-is. Results come back as a MovieSearchBeanList inside
        // BaseDataBean only once the Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).movieSearch(map);
    }

    @Override
    public Observable<BaseDataBean> savePersonalInfo(Map<String, String> options) {
        // Same forwarding as the personal-info save in the other models, returning an untyped
        // BaseDataBean.
        return mRepositoryManager.obtainRetrofitService(PassportApi.class).savePersonalInfo(options);
    }
}
