/*
 * Loads the films that one coupon can be used on, page by page, into a list that the presenter
 * shares with its adapter, and opens a SKU window when a film row is tapped. getCardRollList
 * drives both refresh and load-more: it sends the coupon, spu and page number, then on success
 * rebuilds or extends the shared list and moves the page counter forward. getSKUInfo reuses the
 * coupon id saved by the last list request, so a list load must come first. Both requests run on
 * the io scheduler, deliver on the main thread, are bound to the view's lifecycle and are retried
 * twice before failing.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;
import android.view.View;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.AvailableCouponBean;
import cn.melvono.dy.motv.mvp.contract.AvailableCouponFilmsCouponsContract;
import cn.melvono.dy.motv.mvp.ui.adapter.AvailableCouponFilmsNewAdapter;
import cn.melvono.dy.motv.widget.MyCouponsView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.mainticket.bean.SkuInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class AvailableCouponFilmsPresenter extends BasePresenter<AvailableCouponFilmsCouponsContract.Model, AvailableCouponFilmsCouponsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Created on the first list request and kept afterwards; it wraps the same list object, so
     * changes to list followed by notifyDataSetChanged update the screen.
     */
    private AvailableCouponFilmsNewAdapter ticketFolderAdapter;

    /**
     * Holds every page loaded so far; it is cleared only when page 1 comes back.
     */
    private List<AvailableCouponBean.FilmBean> list = new ArrayList<>();
    /**
     * Number of the next page to request; it starts at 1, is reset to 1 on refresh and only ever
     * grows otherwise.
     */
    private int currentPage = 1;
    private static final int startPage = 1;

    private View headerView;
    private View footerView;
    /**
     * Saved by getCardRollList so that getSKUInfo can send it without a parameter of its own.
     */
    private String mCouponId;

    @Inject
    public AvailableCouponFilmsPresenter(AvailableCouponFilmsCouponsContract.Model model, AvailableCouponFilmsCouponsContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the injected references once the view is destroyed lets them be released; none
        // of them may be used after this point.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * pullToRefresh chooses both the page (reset to 1 when true) and which completion callback the
     * view gets afterwards.
     */
    public void getCardRollList(boolean pullToRefresh, String couponId, String spuId) {
        mRootView.showLoading();

        this.mCouponId = couponId;
        if (pullToRefresh) {
            currentPage = startPage;
        }
        if (ticketFolderAdapter == null) {
            ticketFolderAdapter = new AvailableCouponFilmsNewAdapter(list);
            mRootView.setAdapter(ticketFolderAdapter);
        }
        // The listener is replaced on every call; a tap takes the film at that position in the
        // shared list and asks for its SKU.
        ticketFolderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                getSKUInfo(list.get(position).spuId);
            }
        });

        headerView = View.inflate(mContext, R.layout.available_coupon_films_item_top, null);
        footerView = View.inflate(mContext, R.layout.available_coupon_films_item_bottom, null);
        // Status 0 is set before the request; the reply later sets 0, 1 or 2.
        mRootView.showViteStatus(0);
        // Sends the current page; for example, after a first page with isEnd 0 has set currentPage
        // to 2, a load-more sends page "2".
        mModel.getAvailableCouponBeanList(new GetParamsUtill().add("couponId", couponId).add("spuId", spuId).add("page", currentPage + "").getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<AvailableCouponBean>>(mErrorHandler) {
                    // A reply with a non-zero code, or with no data or pageBean, leaves the list
                    // alone but still ends the refresh or load-more and hides the loading state.
                    @Override
                    public void onNext(BaseDataBean<AvailableCouponBean> availableCouponBeanBaseDataBean) {

                        if (availableCouponBeanBaseDataBean.code == 0 && availableCouponBeanBaseDataBean.data != null
                                && availableCouponBeanBaseDataBean.data.pageBean != null) {

                            //详情
                            if (currentPage == startPage) {
                                // On page 1 the old rows are dropped first, and the coupon header
                                // is replaced only when couponInfo is present.
                                list.clear();
                                ticketFolderAdapter.notifyDataSetChanged();
                                if (availableCouponBeanBaseDataBean.data != null
                                        && availableCouponBeanBaseDataBean.data.couponInfo != null) {
                                    MyCouponsView myCouponsView = headerView.findViewById(R.id.my_coupon_card_view);
                                    myCouponsView.updateView(availableCouponBeanBaseDataBean.data.couponInfo);
                                    ticketFolderAdapter.removeAllHeaderView();
                                    ticketFolderAdapter.addHeaderView(headerView);
                                    mRootView.setCouponData(availableCouponBeanBaseDataBean.data.couponInfo);
                                }

                            }
                            // An empty or missing item list sets status 1 even on a load-more,
                            // while the rows already loaded stay.
                            if (availableCouponBeanBaseDataBean.data.pageBean.item!= null && availableCouponBeanBaseDataBean.data.pageBean.item.size() > 0) {
                                list.addAll(availableCouponBeanBaseDataBean.data.pageBean.item);
                                ticketFolderAdapter.notifyDataSetChanged();
                                mRootView.showViteStatus(0);
                            } else {
                                mRootView.showViteStatus(1);
                            }
                            // The end footer appears only when the server says isEnd is 1 and at
                            // least one row is shown; every other case removes it.
                            if (availableCouponBeanBaseDataBean.data.pageBean != null && availableCouponBeanBaseDataBean.data.pageBean.isEnd == 1 && list != null && list.size() > 0) {
                                ticketFolderAdapter.removeAllFooterView();
                                ticketFolderAdapter.addFooterView(footerView);
                            } else {
                                ticketFolderAdapter.removeAllFooterView();
                            }
                            // Both branches advance the page whenever isEnd is not 1, because
                            // currentPage is never below 1; for example, page 1 with isEnd 0
                            // becomes 2 and the view is told more data exists, while isEnd 1
                            // leaves the page unchanged and stops load-more.
                            if (availableCouponBeanBaseDataBean.data.pageBean != null && availableCouponBeanBaseDataBean.data.pageBean.isEnd != 1 && currentPage > 1) {
                                currentPage++;
                                mRootView.onIsLoadMoreData();
                            } else if (availableCouponBeanBaseDataBean.data.pageBean != null && availableCouponBeanBaseDataBean.data.pageBean.isEnd != 1 && currentPage == 1) {
                                currentPage++;
                                mRootView.onIsLoadMoreData();
                            } else {
                                mRootView.onNoLoadMoreData();
                            }

                        }
                        if (pullToRefresh) {
                            mRootView.onRefreshComplete();
                        } else {
                            mRootView.onLoadMoreComplete();
                        }
                        mRootView.hideLoading();

                    }

                    // Every failure, refresh or load-more alike, sets status 2, ends the refresh
                    // and turns off load-more.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showViteStatus(2);
                        mRootView.onRefreshComplete();
                        mRootView.onNoLoadMoreData();

                    }
                });
    }

    public void getRefreshCardRollList(String couponId, String spuId) {
        getCardRollList(true, couponId, spuId);
    }

    public void getLoadMoreCardRollList(String couponId, String spuId) {
        getCardRollList(false, couponId, spuId);
    }

    /**
     * Shows a SKU window for one film; a code of 0 passes the data to the view, and any other code
     * shows the server message as a toast.
     */
    public void getSKUInfo(String spuId) {
        mRootView.showLoading();
        mModel.getAvailableFilmSku(new GetParamsUtill().add("spuId", spuId).add("couponId", mCouponId).getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<SkuInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<SkuInfoBean> screeningBeanBaseDataBean) {
                        // The view is checked for null here, but not before createSkuWindow below.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        if (screeningBeanBaseDataBean.code == 0) {
                            mRootView.createSkuWindow(screeningBeanBaseDataBean.data);
                        } else {
                            ToastUtil.showToast(mContext, screeningBeanBaseDataBean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                });
    }
}
