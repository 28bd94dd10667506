/*
 * Pages through one type of prize record for a fragment tab, keeping one list shared with
 * UserOtherCouponAdapter. initRecyclerAdapter creates and attaches the adapter. A refresh resets
 * to page 1 and turns load-more back on, while load-more asks for the stored page. Both go through
 * getPrizeRecordList, which fetches on an IO thread with up to two retries and handles the reply
 * on the main thread. Load-more is turned off once the server reports the last page or returns an
 * empty later page. Failures and non-zero codes show the error state only while the list is empty.
 */
package cn.melvono.dy.motv.mvp.presenter;

import cn.melvono.dy.motv.bean.OhterCouponBean;
import cn.melvono.dy.motv.mvp.contract.UserOherCouponsContract;
import cn.melvono.dy.motv.mvp.ui.adapter.UserOtherCouponAdapter;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.FragmentScope;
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
 * 其它奖品: pages of the user's prize records of one kind (the tab's key, sent as "type"; "3" is
 * points), 10 a page from page 1. isPull tells a pull gesture (whose indicator must be finished)
 * from the first load or a retry. State 0 is content, 1 empty, 2 error.
 */
@FragmentScope
public class UserOtherCouponsPresenter extends BasePresenter<UserOherCouponsContract.Model, UserOherCouponsContract.View> {
    private static final int START_PAGE = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * Injected through the constructor and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private UserOtherCouponAdapter adapter;
    /**
     * The next page to request. A refresh resets it, and it advances only when a non-final page
     * with rows arrives.
     */
    private int currentPage = START_PAGE;
    private List<OhterCouponBean.OtherDataBean> list = new ArrayList<>();

    @Inject
    public UserOtherCouponsPresenter(UserOherCouponsContract.Model model, UserOherCouponsContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * The response handler skips notifying while adapter is null, so this should run before the
     * first load. Calling it again builds a new adapter, with the new key, over the same list.
     */
    public void initRecyclerAdapter(String key) {
        adapter = new UserOtherCouponAdapter(list, key);
        mRootView.setRecyclerAdapter(adapter);
    }

    /**
     * Turns load-more back on before the request, because an earlier last page may have turned it
     * off. isRefresh is passed as true so that doFinally ends the refresh indicator for a pull.
     */
    public void getRefreshPrizeRecordList(String key, boolean isPull) {
        currentPage = START_PAGE;
        mRootView.setEnableLoadMoreData(true);
        getPrizeRecordList(key, isPull, true);
    }

    /**
     * Asks for currentPage as left by the last successful page; after a failed load-more it is
     * unchanged, so the same page is asked for again.
     */
    public void getLoadMorePrizeRecordList(String key, boolean isPull) {
        getPrizeRecordList(key, isPull, false);
    }

    private void getPrizeRecordList(String key, boolean isPull, boolean isRefresh) {
        mModel.getPrizeRecord(new GetParamsUtill()
                .add("type", key)
                .add("page", String.valueOf(currentPage))
                .add("pageSize", String.valueOf(PAGE_SIZE))
                .getParams())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    // A non-pull load, such as the first load or a retry, has no indicator to
                    // finish, so nothing is done.
                    if (mRootView != null && isPull) {
                        if (isRefresh) {
                            mRootView.onRefreshComplete();
                        } else {
                            mRootView.onLoadMoreComplete();
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<OhterCouponBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<OhterCouponBean> bean) {
                        // A non-zero code leaves any listed rows in place and shows the error
                        // state only when the list is empty.
                        if (bean.code != 0) {
                            if (list.isEmpty()) {
                                mRootView.showViewStatus(2);
                            }
                            return;
                        }
                        if (bean.data != null && bean.data.list != null && bean.data.list.size() > 0) {
                            if (currentPage == START_PAGE) {
                                list.clear();
                            }
                            list.addAll(bean.data.list);
                            // For example, with 10 a page: pages 1 and 2 arrive with isEnd 0, so
                            // currentPage becomes 3. Page 3 then brings 4 rows with isEnd 1,
                            // leaving 24 rows listed, load-more off and currentPage still 3.
                            if (bean.data.isEnd == 1) {
                                mRootView.setEnableLoadMoreData(false);
                            } else {
                                currentPage++;
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            mRootView.showViewStatus(0);
                        } else if (currentPage == START_PAGE) {
                            // An empty first page clears the old rows, so a refresh that returns
                            // nothing shows the empty state rather than old data.
                            list.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            mRootView.showViewStatus(1);
                        } else {
                            // An empty later page counts as the end even without isEnd.
                            mRootView.setEnableLoadMoreData(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (list.isEmpty()) {
                            mRootView.showViewStatus(2);
                        }
                    }
                });
    }
}
