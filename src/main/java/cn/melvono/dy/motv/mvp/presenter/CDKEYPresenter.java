/*
 * Sends a key code to the server and reports the reply. addCoupon skips empty input, shows the
 * loading state and puts the code under "couponCode". It runs the call on an IO thread, delivers
 * the reply on the main thread and binds the call to the view's lifecycle. doFinally clears the
 * loading state on success, failure or disposal alike.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import cn.melvono.dy.motv.mvp.contract.CDKEYContract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 兑换码: redeems a key code. A redeemed code becomes a coupon of the user's list, which the
 * coupon screen reloads when it comes back to the front; so success closes this screen. A refused
 * code keeps the screen open with the server's message.
 */
@ActivityScope
public class CDKEYPresenter extends BasePresenter<CDKEYContract.Model, CDKEYContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;

    @Inject
    public CDKEYPresenter(CDKEYContract.Model model, CDKEYContract.View rootView, RxErrorHandler handler, Application application) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base class's own teardown has run.
        this.mErrorHandler = null;
        this.mApplication = null;
    }

    /**
     * An empty code sends nothing.
     */
    public void addCoupon(String cdkey) {
        // Null and "" both return here, so no loading state is shown and the user gets no message.
        if (TextUtils.isEmpty(cdkey)) {
            return;
        }
        mRootView.showLoading();
        // With zero retries, a failed call goes straight to the error handler.
        mModel.addCoupon(new GetParamsUtill()
                .add("couponCode", cdkey)
                .getParams())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    // The view is checked first because this can run while the screen is being
                    // torn down.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseDataBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean bean) {
                        // Shown for success and refusal alike, so the server's text is the only
                        // feedback in either case.
                        ToastUtil.showToast(mApplication, bean.msg);
                        if (bean.code == 0) {
                            // Only code 0 closes the screen; any other code leaves the typed code
                            // in place for another try.
                            mRootView.killMyself();
                        }
                    }
                });
    }
}
