/*
 * Drives a paged coupon list and a coupon-to-ticket exchange for a fragment view. getCardRollList
 * asks the model for ten coupons per page on an IO thread, puts the results into one shared list
 * behind a MyCouponsAdapter, and reports paging, empty and error states back to the view.
 * shouSKUWindow fetches SKU data for a coupon and opens an exchange window whose success callback
 * shows a confirmation dialog and reloads the list from page one. Both requests are bound to the
 * view's lifecycle and retried before an error reaches the view.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.CouponListBean;
import cn.melvono.dy.motv.mvp.contract.UserCouponsContract;
import cn.melvono.dy.motv.mvp.ui.adapter.MyCouponsAdapter;
import cn.melvono.dy.motv.widget.AvailableFilmExchangeView;
import cn.melvono.dy.motv.widget.dialog.WatchFilmDialog;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.DialogUtils;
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

/**
 * <p>描述：优惠券列表</p>
 */
@FragmentScope
public class UserCouponsPresenter extends BasePresenter<UserCouponsContract.Model, UserCouponsContract.View> {
    /**
     * Pages are counted from 1; currentPage holds the page the next request asks for and advances
     * only after a non-empty page that is not marked as the end.
     */
    private static final int startPage = 1; // 起始页
    private MyCouponsAdapter ticketFolderAdapter;
    private int currentPage = startPage; // 当前页数
    /**
     * The single list the adapter shows; a refresh replaces the adapter but keeps this same list,
     * so items are cleared and re-added in place.
     */
    private List<MultiItemEntity> list = new ArrayList<>();
    private boolean mIsRefresh = false;

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public UserCouponsPresenter(UserCouponsContract.Model model, UserCouponsContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the presenter no longer holds the application or
        // handler objects once the view is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void setReadPoint() {}

    /**
     * 刷新拉取我的优惠券
     */
    public void getRefreshCardRollList() {
        getCardRollList(true);
    }

    /**
     * 加载更多拉取我的优惠券
     */
    public void getLoadMoreCardRollList() { getCardRollList(false); }

    /**
     * 获取卡券列表接口
     */
    public void getCardRollList(boolean isRefresh) {
        // A refresh always resets to page 1 and attaches a new adapter over the shared list; a
        // load-more only creates an adapter when none exists yet, for example when load-more is
        // the first call made.
        if (isRefresh) { // 刷新
            currentPage = startPage;
            ticketFolderAdapter = new MyCouponsAdapter(list);
            mRootView.setAdapter(ticketFolderAdapter);
        } else {
            if (ticketFolderAdapter == null) {
                ticketFolderAdapter = new MyCouponsAdapter(list);
                mRootView.setAdapter(ticketFolderAdapter);
            }
        }
        // Status 0 is set before the request; the callbacks below change it to 1 for an empty
        // first page or to 2 for a failure or non-zero code.
        mRootView.showViteStatus(0);
        // Example: after a refresh this sends pageSize 10 and page 1; if that page is not the end,
        // currentPage becomes 2 and the next load-more sends page 2.
        mModel.getCardRollList(new GetParamsUtill()
                .add("pageSize", 10+"")
                .add("page", currentPage+"")
                .getParams())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .retryWhen(new RetryWithDelay(2, 2))
            .subscribe(new ErrorHandleSubscriber<BaseDataBean<CouponListBean>>(mErrorHandler) {
                @Override
                public void onNext(BaseDataBean<CouponListBean> bean) {
                    // A non-zero code shows status 2; a zero code with null data changes no list
                    // or paging state and only hides the loading indicator.
                    if(bean.code == 0){
                        if(bean.data != null){
                            if (bean.data.item != null && bean.data.item.size() > 0) { // 处理第一页做删除
                                // The first page replaces earlier contents, so a refresh never
                                // keeps coupons from a previous load; later pages append to the
                                // list.
                                if (currentPage == startPage) {
                                    setReadPoint();
                                    list.clear();
                                }
                                list.addAll(bean.data.item);
                                // isEnd equal to 1 stops paging and leaves currentPage unchanged;
                                // any other value advances it for the next load-more.
                                if (bean.data.isEnd == 1) {
                                    mRootView.onNoLoadMoreData();
                                } else {
                                    currentPage++;
                                    mRootView.onIsLoadMoreData();
                                }

                                ticketFolderAdapter.notifyDataSetChanged();
                                mRootView.showViteStatus(0);
                                // isRefresh is captured from the outer call, so the completion
                                // callback follows how the request began rather than which page
                                // came back.
                                if (isRefresh) mRootView.onRefreshComplete();
                                else mRootView.onLoadMoreComplete();
                            } else { //数据为空
                                // An empty first page clears the list and shows status 1; an empty
                                // later page only marks the end and keeps what was already loaded.
                                if (currentPage == startPage) { // 处理第一页无数据
                                    list.clear();
                                    ticketFolderAdapter.notifyDataSetChanged();
                                    mRootView.showViteStatus(1);
                                    mRootView.onRefreshComplete();
                                } else { // 加载到数据最后一页
                                    mRootView.onNoLoadMoreData();
                                    mRootView.onLoadMoreComplete();
                                }
                            }
                        }
                    }else{
                        mRootView.showViteStatus(2);
                    }
                    mRootView.hideLoading();
                    mIsRefresh = false;
                }

                @Override
                public void onError(Throwable t) {
                    // Both completion callbacks are called because the failed request may have
                    // been a refresh or a load-more; currentPage is untouched, so the next attempt
                    // asks for the same page again.
                    super.onError(t);
                    mRootView.hideLoading();
                    mRootView.showViteStatus(2);
                    mRootView.onRefreshComplete();
                    mRootView.onLoadMoreComplete();
                    mIsRefresh = false;
                }
            });
    }

    /**
     * 兑换优惠券提示
     */
    public void useExchangeCouponsHint(String couponName, String showCouponTip, String showConponTipSuccess) {
        // mContext is cast to Activity, so this must only be called while the context is an
        // Activity or the cast throws.
        DialogUtils.showDialog((Activity) mContext, new WatchFilmDialog(mContext, 0,
                mContext.getString(R.string.coupon_exchange_success_tip),
            couponName, showCouponTip, showConponTipSuccess, null));
    }

    /**
     * 兑换影票样式
     */
    public void shouSKUWindow(String couponCode, String spuId, int couponType) {
        // Loading is shown here and hidden in both onNext and onError, so any outcome that reaches
        // a callback clears it.
        mRootView.showLoading();
        mModel.getAvailableFilmSku(new GetParamsUtill()
            .add("spuId", spuId)
            .add("couponId", couponCode)
            .getParams())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .retryWhen(new RetryWithDelay(2, 2))
            .subscribe(new ErrorHandleSubscriber<BaseDataBean<SkuInfoBean>>(mErrorHandler) {
                @Override
                public void onNext(BaseDataBean<SkuInfoBean> bean) {
                    // On success the exchange window opens with the coupon code and type; a
                    // non-zero code only shows the server message as a toast.
                    if(bean.code == 0){
                        AvailableFilmExchangeView.getInstance().createSKUWindow(mContext, bean.data,
                            couponCode, couponType,  new AvailableFilmExchangeView.CouponExchangeListener() {
                            @Override
                            public void exchangeSuccess(String couponName, String subTitle, String label) {
                                useExchangeCouponsHint(couponName, subTitle, label);
                                getRefreshCardRollList(); // 拉取卡券信息
                            }

                            // Error, cancel and buy callbacks do nothing; the loading indicator
                            // was already hidden when the window opened.
                            @Override
                            public void exchangeError() {}

                            @Override
                            public void exchangeCancel() {}

                            @Override
                            public void exchangeToBuy() {}
                        });
                    }else{
                       ToastUtil.showToast(mContext, bean.msg);
                    }
                    mRootView.hideLoading();
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    mRootView.hideLoading();
                }
            });
    }
}
