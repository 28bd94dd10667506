/*
 * Asks the server for one page of tickets at a time and routes the reply to the view. Data goes to
 * getLoadData; a success with no data, or a refused reply, sets a load state instead. The caller
 * supplies the page number, which is not tracked here, and the page size is fixed. The call runs
 * on an IO thread and reports on the main thread while bound to the view's lifecycle.
 */
package cn.melvono.dy.motv.mvp.presenter;

import cn.melvono.dy.motv.bean.DyPlayShowBean;
import cn.melvono.dy.motv.mvp.contract.DyPlayShowContract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 放映厅: pages of the user's playable tickets. A page goes to the view, which merges it; a reply
 * without data shows the empty state (1), a failure the error state (2).
 */
@ActivityScope
public class DyPlayShowPresenter extends BasePresenter<DyPlayShowContract.Model, DyPlayShowContract.View> {
    /**
     * Sent as "pageSize" with every page request.
     */
    private static final int PAGE_SIZE = 10;
    private RxErrorHandler mErrorHandler;

    @Inject
    public DyPlayShowPresenter(DyPlayShowContract.Model model, DyPlayShowContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * Shows no loading indicator of its own.
     */
    public void getTicketList(int page) {
        // A failed call is retried up to twice, 2 seconds apart, before onError runs.
        mModel.getPlayShowTicketList(new GetParamsUtill()
                .add("page", String.valueOf(page))
                .add("pageSize", String.valueOf(PAGE_SIZE))
                .getParams())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<DyPlayShowBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<DyPlayShowBean> bean) {
                        // Code 0 with data feeds the view and code 0 without data gives state 1.
                        // Any other code gives state 2, even when data came back.
                        if (bean.code == 0 && bean.data != null) {
                            mRootView.getLoadData(bean.data);
                        } else if (bean.code == 0) {
                            mRootView.setLoadView(1);
                        } else {
                            mRootView.setLoadView(2);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handler reports the failure first, then the error state is set.
                        super.onError(t);
                        mRootView.setLoadView(2);
                    }
                });
    }
}
