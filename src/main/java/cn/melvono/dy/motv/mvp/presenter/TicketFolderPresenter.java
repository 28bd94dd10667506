/*
 * Pages through the user's ticket folder and keeps one list that TicketFolderAdapter shows.
 * getTicketFolderList sends the current page with a fixed page size, fetches on an IO thread with
 * up to two retries, and delivers on the main thread. onNext either replaces the list (page 1) or
 * extends it, and moves currentPage on only when the server says more pages remain. doFinally
 * hides the loading state and ends the refresh or load-more indicator however the request
 * finishes. A failure switches to the error state only when nothing is listed yet.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import cn.melvono.dy.motv.bean.TicketFolderBean;
import cn.melvono.dy.motv.mvp.contract.TicketFolderContract;
import cn.melvono.dy.motv.mvp.ui.adapter.TicketFolderAdapter;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 票夹: pages of the films the user holds tickets for, 10 a page from page 1. A refresh starts
 * again at page 1; load-more asks for the next page. State 0 is content, 1 empty, 2 error.
 */
@ActivityScope
public class TicketFolderPresenter extends BasePresenter<TicketFolderContract.Model, TicketFolderContract.View> {
    private static final int START_PAGE = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * These are field-injected, so they are still null inside the constructor; they are used only
     * once a request subscribes.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    private TicketFolderAdapter ticketFolderAdapter;
    /**
     * The page the next request asks for. It is incremented only after a non-final page arrives,
     * so a failed load-more asks for the same page again.
     */
    private int currentPage = START_PAGE;
    /**
     * Shared with the adapter: page 1 replaces it, later pages append.
     */
    private List<TicketFolderBean.ItemBean> list = new ArrayList<>();

    @Inject
    public TicketFolderPresenter(TicketFolderContract.Model model, TicketFolderContract.View rootView) {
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

    /**
     * With isRefresh true the request starts again at page 1; with false it asks for currentPage.
     * The adapter is created and attached on the first call only. For example, after pages 1 and 2
     * arrive with isEnd 0, currentPage is 3; a refresh then sends page 1 and clears the list once
     * that page arrives.
     */
    public void getTicketFolderList(boolean isRefresh) {
        if (isRefresh) {
            currentPage = START_PAGE;
        }
        if (ticketFolderAdapter == null) {
            ticketFolderAdapter = new TicketFolderAdapter(list);
            mRootView.setAdapter(ticketFolderAdapter);
        }
        mModel.getTicketFolderList(new GetParamsUtill()
                .add("page", String.valueOf(currentPage))
                .add("pageSize", String.valueOf(PAGE_SIZE))
                .getParams())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    // Guards against a null view before ending the loading and the indicator that
                    // matches this request.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        if (isRefresh) {
                            mRootView.onRefreshComplete();
                        } else {
                            mRootView.onLoadMoreComplete();
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<TicketFolderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<TicketFolderBean> bean) {
                        // A non-zero code shows the error state even when rows are already listed,
                        // unlike onError below.
                        if (bean.code != 0) {
                            mRootView.showViteStatus(2);
                            return;
                        }
                        if (bean.data != null && bean.data.item != null && bean.data.item.size() > 0) {
                            // currentPage still holds the requested page here, because it is
                            // incremented only further down.
                            if (currentPage == START_PAGE) {
                                list.clear();
                            }
                            list.addAll(bean.data.item);
                            // isEnd 1 marks the last page: the page number stays as it is and the
                            // view is told there is nothing more to load.
                            if (bean.data.isEnd == 1) {
                                mRootView.onNoLoadMoreData();
                            } else {
                                currentPage++;
                                mRootView.onIsLoadMoreData();
                            }
                            ticketFolderAdapter.notifyDataSetChanged();
                            mRootView.showViteStatus(0);
                        } else if (currentPage == START_PAGE) {
                            // 第一页无数据
                            list.clear();
                            // Notifies after clearing so that rows from an earlier load disappear
                            // behind the empty state.
                            ticketFolderAdapter.notifyDataSetChanged();
                            mRootView.showViteStatus(1);
                        } else {
                            // 已加载到最后一页
                            mRootView.onNoLoadMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Switches to the error state only when nothing is shown; a failed
                        // load-more keeps the current rows and state.
                        if (list.isEmpty()) {
                            mRootView.showViteStatus(2);
                        }
                    }
                });
    }
}
