/*
 * Drives a points screen. getCashWithdrawal() sends a points amount through the model's withdrawal
 * request and reports the result or failure to the view. showShare() fetches share data and either
 * opens a share dialog or shows the server's message as a toast. Both requests subscribe on an IO
 * thread and deliver on the Android main thread. Both are bound to the view's lifecycle and
 * retried through RetryWithDelay(2, 2) before an error reaches the subscriber. onDestroy() clears
 * the four injected fields.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import cn.melvono.dy.motv.app.MyApplication;
import cn.melvono.dy.motv.bean.CashWithdrawalBean;
import cn.melvono.dy.motv.bean.MyPointBean;
import cn.melvono.dy.motv.mvp.contract.CLPointsConvertContract;
import cn.melvono.dy.motv.utils.ToastUtil;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class CLPointsConvertPresenter extends BasePresenter<CLPointsConvertContract.Model, CLPointsConvertContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CLPointsConvertPresenter(CLPointsConvertContract.Model model, CLPointsConvertContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs first, then the presenter drops its references to the error handler,
     * app manager, image loader and application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 提现
     */
    public void getCashWithdrawal(int i) {
        // Zero is the only amount filtered out: i = 0 sends no request and calls neither view
        // callback.
        if (i == 0) {
            return;
        }
        GetParamsUtill paramsUtill = new GetParamsUtill();
        // The amount goes as a decimal string under the key points; for example, 150 is sent as
        // "150".
        paramsUtill.add("points", i + "");
        mModel.getCashWithdrawal(paramsUtill.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<CashWithdrawalBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<CashWithdrawalBean> bean) {
                        if (bean == null) {
                            return;
                        }
                        // Any non-null response goes to the view whole, with no success check
                        // here, so the view must read the code or message itself.
                        mRootView.cashWithdrawalSuc(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared error handler sees the error first, then the view receives
                        // the throwable's message text.
                        super.onError(t);
                        mRootView.cashWithdrawalFail(t.getMessage());
                    }
                });
    }

    public void showShare() {
        // The parameter set is sent with nothing added to it.
        GetParamsUtill paramsUtill = new GetParamsUtill();
        mModel.getShareInfo(paramsUtill.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<MyPointBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<MyPointBean> bean) {
                        if (bean == null) {
                            return;
                        }
                        // Only a successful response opens the dialog with its data. Otherwise the
                        // server message is shown as a toast through MyApplication's instance.
                        if (bean.success()) {
                            mRootView.shareDialog(bean.data);
                        } else {
                            ToastUtil.showToast(MyApplication.getInstance(), bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors reach only the shared error handler; the view gets no failure
                        // callback from this request.
                        super.onError(t);
                    }
                });
    }
}
