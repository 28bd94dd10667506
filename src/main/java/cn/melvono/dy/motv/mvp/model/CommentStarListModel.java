/*
 * Supplies the network calls for a comment star list inside a fragment: loading the star detail of
 * a premiere comment, and liking or unliking a comment. Each method gets the Retrofit Api service
 * from the repository manager, passes the request map through and returns the Observable
 * unchanged, so the caller subscribes and handles errors. Gson and Application are injected and
 * then cleared in onDestroy.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import cn.melvono.dy.motv.bean.PremiereCommentLikeBean;
import cn.melvono.dy.motv.bean.PremiereCommentStarDetailBean;
import cn.melvono.dy.motv.mvp.contract.CommentStarListContract;
import cn.melvono.dy.motv.net.Api;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class CommentStarListModel extends BaseModel implements CommentStarListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CommentStarListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after the base teardown, so the model holds no Application reference once
        // destroyed.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean<PremiereCommentStarDetailBean>> getPremiereCommentStarDetail(Map<String, String> mapBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getPremiereCommentStarDetail(mapBody);
    }

    @Override
    public Observable<BaseDataBean<PremiereCommentLikeBean>> premiereCommentLike(Map<String, String> mapBody) {
        // Like and unlike share the response type PremiereCommentLikeBean and differ only in the
        // Api method they call.
        return mRepositoryManager.obtainRetrofitService(Api.class).premiereCommentLike(mapBody);
    }

    @Override
    public Observable<BaseDataBean<PremiereCommentLikeBean>> premiereCommentUnlike(Map<String, String> mapBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).premiereCommentUnlike(mapBody);
    }
}
