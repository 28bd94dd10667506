/*
 * Loads a drawer's articles and lays them out: getLatestFeedlist sends the drawer id, then
 * showList sets the title, adds or removes the banner header, pulls the first pinned article out
 * as its own header and puts the rest into the list the adapter shows. initAdapter must run first,
 * because showList passes articlelistAdapter to the View and notifies it. The request is retried,
 * bound to the View's lifecycle and handled on the main thread.
 */
package com.pribenix.mainticket.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.ArticlelistBean;
import com.pribenix.mainticket.bean.ArticlelistItemBean;
import com.pribenix.mainticket.mvp.contract.ArticlelistContract;
import com.pribenix.mainticket.mvp.ui.adapter.ArticlelistAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 文章列表: the articles of one drawer. A drawer with a top image shows it as a banner; an article
 * marked drawerActTop "1" is pinned above the others.
 */
@ActivityScope
public class ArticlelistPresenter extends BasePresenter<ArticlelistContract.Model, ArticlelistContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    private List<ArticlelistItemBean> dataList = new ArrayList<>();
    /**
     * Wraps dataList, so the list updates by refilling dataList in place and notifying.
     */
    private ArticlelistAdapter articlelistAdapter;

    @Inject
    public ArticlelistPresenter(ArticlelistContract.Model model, ArticlelistContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void initAdapter() {
        articlelistAdapter = new ArticlelistAdapter(dataList);
        mRootView.setFeedlistAdapter(articlelistAdapter);
    }

    /**
     * 获取抽屉文章列表
     *
     * @param drawerId the drawer
     */
    public void getLatestFeedlist(String drawerId) {
        mRootView.showLoading();
        // A null drawerId is sent as an empty string rather than left out.
        mModel.getLatestFeedlist(new GetParamsUtill().add("drawerId", drawerId == null ? "" : drawerId).getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<ArticlelistBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<ArticlelistBean> bean) {
                        mRootView.hideLoading();
                        mRootView.refreshComplete();
                        // A failed code or missing data keeps the previous list and headers and
                        // only shows the server message.
                        if (bean.code != 0 || bean.data == null) {
                            ToastUtil.showToast(mContext, bean.msg);
                            return;
                        }
                        showList(bean.data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.refreshComplete();
                        ToastUtil.showToast(mContext, mContext.getString(R.string.data_net_error));
                    }
                });
    }

    private void showList(ArticlelistBean data) {
        // A null drawer name becomes "", and that same string goes to removeHeaderBanner.
        String title = data.getFilmDrawerName() == null ? "" : data.getFilmDrawerName();
        mRootView.setDrawTitle(title);
        // The banner appears only for a non-empty top-image value; null removes it too.
        if (!TextUtils.isEmpty(data.getFilmDrawerTopImg())) {
            mRootView.addHeaderBanner(articlelistAdapter, data.getFilmDrawerTopImg());
        } else {
            mRootView.removeHeaderBanner(articlelistAdapter, title);
        }
        // Rebuilt from scratch on each response; a null list leaves it empty.
        dataList.clear();
        ArticlelistItemBean top = null;
        if (data.getList() != null) {
            for (ArticlelistItemBean item : data.getList()) {
                // Only the first article flagged "1" is pinned; e.g. flags 0, 1, 1, 0 pin item 1
                // and list items 0, 2 and 3.
                if (top == null && "1".equals(item.getDrawerActTop())) {
                    top = item;
                } else {
                    dataList.add(item);
                }
            }
        }
        // With no pinned article any earlier first-item header is removed, so a refresh cannot
        // keep a stale pin.
        if (top != null) {
            mRootView.addFitstItem(articlelistAdapter, top);
        } else {
            mRootView.removeFirstItem(articlelistAdapter);
        }
        // One notify after the headers and the list are all set.
        articlelistAdapter.notifyDataSetChanged();
    }
}
