/*
 * Loads the tickets of one film that friends accepted into a list shared with the adapter, for
 * both the first load and pull-to-refresh. The request runs on the io scheduler with the answer on
 * the main thread, tied to the view's lifecycle. doFinally ends the loading dialog and the refresh
 * whatever the outcome, and the subscriber sets the content, empty or error state.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import cn.melvono.dy.motv.bean.AcceptTicketRecordBean;
import cn.melvono.dy.motv.mvp.contract.AcceptTicketRecordContract;
import cn.melvono.dy.motv.mvp.ui.adapter.AcceptTicketRecordAdapter;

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
 * 领取记录: the tickets of one film that friends accepted. Called for the first load (after the
 * view showed its loading dialog) and on pull-to-refresh; both end the loading and the refresh.
 * State 0 is content, 1 empty, 2 error.
 */
@ActivityScope
public class AcceptTicketRecordPresenter extends BasePresenter<AcceptTicketRecordContract.Model, AcceptTicketRecordContract.View> {
    /**
     * Field-injected by Dagger after the constructor returns, so these are set before any request
     * method can be called but not during construction.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    private AcceptTicketRecordAdapter recordAdapter;
    private List<AcceptTicketRecordBean> list = new ArrayList<>();

    @Inject
    public AcceptTicketRecordPresenter(AcceptTicketRecordContract.Model model, AcceptTicketRecordContract.View rootView) {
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

    public void getAcceptTicketRecordList(String spuId) {
        mModel.getAcceptTicketRecordList(new GetParamsUtill()
                .add("spuId", spuId)
                .getParams())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    // doFinally also runs when the lifecycle binding disposes the stream, and by
                    // then the base presenter's view reference may already be cleared.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        mRootView.onRefreshComplete();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<List<AcceptTicketRecordBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<List<AcceptTicketRecordBean>> bean) {
                        if (bean.code == 0) {
                            // The list is cleared even when data is null, so an empty answer
                            // removes the previous rows. Example: 3 rows give state 0; null or no
                            // rows give state 1.
                            list.clear();
                            if (bean.data != null) {
                                list.addAll(bean.data);
                            }
                            // The adapter holds this list, so it is created and handed to the view
                            // once; later answers only notify.
                            if (recordAdapter == null) {
                                recordAdapter = new AcceptTicketRecordAdapter(list);
                                mRootView.setAdapter(recordAdapter);
                            }
                            recordAdapter.notifyDataSetChanged();
                            mRootView.showViteStatus(list.isEmpty() ? 1 : 0);
                        } else {
                            // A nonzero code keeps the old rows but shows the error state and the
                            // server's message.
                            mRootView.showViteStatus(2);
                            ToastUtil.showToast(mApplication, bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The throwable goes to the RxErrorHandler first; loading and refresh end
                        // in doFinally, so only the error state is set here.
                        super.onError(t);
                        mRootView.showViteStatus(2);
                    }
                });
    }
}
