/*
 * Loads the details of one drawer video and drives the view through its states. getInfo() sends
 * the drawer id through the model on an IO thread, delivers the result on the main thread and
 * retries failed requests. It maps the outcome to a status code for the view: 0 with the data on
 * success, 1 when the server answers without usable data, 2 after a network error. onDestroy()
 * releases the injected objects.
 */
package com.pribenix.mainticket.mvp.presenter;

import android.app.Application;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.MobileMirInfoBean;
import com.pribenix.mainticket.mvp.contract.MobileMirDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 短视频详情: loads one drawer video. The view hides the loading dialog once its page has loaded.
 */
@ActivityScope
public class MobileMirDetailPresenter extends BasePresenter<MobileMirDetailContract.Model, MobileMirDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MobileMirDetailPresenter(MobileMirDetailContract.Model model, MobileMirDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown; getInfo() hands mErrorHandler to its subscriber, so after
        // this it would pass null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * @param drawerId    the video
     * @param showLoading true shows the loading dialog while the request runs
     */
    public void getInfo(String drawerId, boolean showLoading) {
        if (showLoading) {
            mRootView.showLoading();
        }
        // A null drawerId is sent as an empty string so the parameter builder always gets a value.
        // The subscription is bound to the view's lifecycle and is disposed with it.
        mModel.getMobileInfo(new GetParamsUtill().add("drawerId", drawerId == null ? "" : drawerId).getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<MobileMirInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<MobileMirInfoBean> bean) {
                        // Success needs both code 0 and non-null data. Code 0 with null data still
                        // takes the status-1 branch, but shows no toast.
                        if (bean.code == 0 && bean.data != null) {
                            mRootView.showViteStatus(0);
                            mRootView.notifyDate(bean.data);
                        } else {
                            if (showLoading) {
                                mRootView.hideLoading();
                            }
                            mRootView.showViteStatus(1);
                            if (bean.code != 0) {
                                ToastUtil.showToast(mContext, bean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (showLoading) {
                            mRootView.hideLoading();
                        }
                        mRootView.showViteStatus(2);
                        ToastUtil.showToast(mContext, mContext.getString(R.string.data_net_error));
                    }
                });
    }
}
