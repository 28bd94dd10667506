/*
 * Loads the people who gave the user tickets of one sku and fills the screen's list. The request
 * runs on the io scheduler with the answer on the main thread, tied to the view's lifecycle. The
 * subscriber refills the list shared with the adapter and creates that adapter on the first
 * non-empty answer. Network failures reach the injected RxErrorHandler before the error state is
 * shown.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import cn.melvono.dy.motv.bean.AcceptTicketBean;
import cn.melvono.dy.motv.mvp.contract.AcceptTicketContract;
import cn.melvono.dy.motv.mvp.ui.adapter.AcceptTicketAdapter;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 已领取的票: loads who gave the user tickets of one sku. The view has shown its loading dialog
 * before the call; the answer hides it and then shows the list, the empty state or the error state.
 */
@ActivityScope
public class AcceptTicketPresenter extends BasePresenter<AcceptTicketContract.Model, AcceptTicketContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    private AcceptTicketAdapter acceptTicketAdapter;
    /**
     * Shared with the adapter, so replacing its content and notifying shows the new rows.
     */
    private List<AcceptTicketBean> list = new ArrayList<>();

    /**
     * Dagger passes the model and view of this activity's component along with the error handler
     * and Application that the request uses.
     */
    @Inject
    public AcceptTicketPresenter(AcceptTicketContract.Model model, AcceptTicketContract.View rootView, RxErrorHandler handler,
                                 Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Releases the injected references after the base teardown; the lifecycle binding of the
     * request is what stops later callbacks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getAcceptTicketList(String skuId) {
        // RetryWithDelay(2, 2) retries a failed request up to twice, two seconds apart, before
        // onError runs.
        mModel.getAcceptTicketList(new GetParamsUtill()
                .add("skuId", skuId)
                .getParams())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<List<AcceptTicketBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<List<AcceptTicketBean>> bean) {
                        mRootView.hideLoading();
                        // Code 0 is success; any other code shows the error state with the
                        // server's message.
                        if (bean.code == 0) {
                            // A null or empty list shows the empty view and leaves the shared list
                            // as it was.
                            if (bean.data != null && bean.data.size() > 0) {
                                list.clear();
                                list.addAll(bean.data);
                                // The adapter wraps this same list object, so it is made once and
                                // later answers only refill the list and notify.
                                if (acceptTicketAdapter == null) {
                                    acceptTicketAdapter = new AcceptTicketAdapter(list);
                                }
                                mRootView.setAdapter(acceptTicketAdapter);
                                acceptTicketAdapter.notifyDataSetChanged();
                            } else {
                                mRootView.showEmptyView();
                            }
                        } else {
                            mRootView.showErrorView();
                            ToastUtil.showToast(mApplication, bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the throwable to the RxErrorHandler; the loading
                        // dialog is hidden here too because onNext never ran.
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showErrorView();
                    }
                });
    }
}
