/*
 * Pages the user's orders into a list that one OrderAdapter shares. getOrderList builds the
 * adapter on first use and sends the current page with the page size. On the main thread it
 * replaces the list for page 1 or appends to it otherwise, advances currentPage while the server
 * says more remain, and tells the view whether more can load. doFinally gives the view hideLoading
 * plus one completion call per request. Errors and refused replies show the error state only when
 * the list is empty, so a failed load-more keeps the rows already shown.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import cn.melvono.dy.motv.bean.OrderBean;
import cn.melvono.dy.motv.bean.OrderListBean;
import cn.melvono.dy.motv.mvp.contract.OrderContract;
import cn.melvono.dy.motv.mvp.ui.adapter.OrderAdapter;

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
 * 购票记录: pages of the user's orders, 10 a page from page 1. A refresh starts again at page 1;
 * load-more asks for the next page. State 0 is content, 1 empty, 2 error.
 */
@ActivityScope
public class OrderPresenter extends BasePresenter<OrderContract.Model, OrderContract.View> {
    private static final int START_PAGE = 1;
    private static final int PAGE_SIZE = 10;
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Created once, on the first getOrderList call, over the list below.
     */
    private OrderAdapter orderAdapter;
    /**
     * The page the next request asks for. It moves past a page only when that page was non-empty
     * and not marked as the end.
     */
    private int currentPage = START_PAGE;
    /**
     * Shared with the adapter: page 1 replaces it, later pages append.
     */
    private List<OrderBean> list = new ArrayList<>();

    @Inject
    public OrderPresenter(OrderContract.Model model, OrderContract.View rootView, RxErrorHandler handler,
                          Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getOrderList(boolean isRefresh) {
        if (isRefresh) {
            currentPage = START_PAGE;
        }
        // The adapter is handed to the view only the first time; later calls reuse it and only
        // notify it.
        if (orderAdapter == null) {
            orderAdapter = new OrderAdapter(list);
            mRootView.setAdapter(orderAdapter);
        }
        mModel.getOrderList(new GetParamsUtill()
                .add("page", String.valueOf(currentPage))
                .add("pageSize", String.valueOf(PAGE_SIZE))
                .getParams())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        // isRefresh is captured from the call, so each request ends the matching
                        // refresh or load-more spinner.
                        if (isRefresh) {
                            mRootView.onRefreshComplete();
                        } else {
                            mRootView.onLoadMoreComplete();
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<OrderListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<OrderListBean> bean) {
                        // A refused reply while rows are already shown changes nothing but the
                        // spinners.
                        if (bean.code != 0) {
                            if (list.isEmpty()) {
                                mRootView.showViteStatus(2);
                            }
                            return;
                        }
                        if (bean.data != null && bean.data.list != null && bean.data.list.size() > 0) {
                            // The list is cleared only right before new rows are added, so a
                            // refresh keeps the old rows on screen until its first page arrives.
                            // Example: page 1 gives 10 rows with isEnd 0, so the list holds 10 and
                            // currentPage becomes 2. Page 2 then gives 4 rows with isEnd 1, so the
                            // list holds 14, currentPage stays 2 and the view is told no more
                            // data.
                            if (currentPage == START_PAGE) {
                                list.clear();
                            }
                            list.addAll(bean.data.list);
                            if (bean.data.isEnd == 1) {
                                mRootView.onNoLoadMoreData();
                            } else {
                                currentPage++;
                                mRootView.onIsLoadMoreData();
                            }
                            orderAdapter.notifyDataSetChanged();
                            mRootView.showViteStatus(0);
                        } else if (currentPage == START_PAGE) {
                            // 第一页无数据
                            list.clear();
                            // The adapter must be notified after the clear, or it would still draw
                            // the old rows.
                            orderAdapter.notifyDataSetChanged();
                            mRootView.showViteStatus(1);
                        } else {
                            // 已加载到最后一页
                            mRootView.onNoLoadMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // With rows already on screen, a failed load keeps them and only the base
                        // handler reports the error.
                        if (list.isEmpty()) {
                            mRootView.showViteStatus(2);
                        }
                    }
                });
    }
}
