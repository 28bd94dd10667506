/*
 * Loads data for the guide-finish screen. getLightParams sends one request through the model on an
 * IO thread and reports back to the view on the main thread, bound to the view's lifecycle. The
 * view gets refreshUI only for code 0 with data present. Every other outcome, including a network
 * failure, shows the error view. The injected fields are released in onDestroy.
 */
package com.pribenix.passport.mvp.presenter;

import android.app.Application;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pribenix.module_passport.bean.UserInfoBean;
import com.pribenix.passport.mvp.contract.PersonGuideFinishContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PersonGuideFinishPresenter extends BasePresenter<PersonGuideFinishContract.Model, PersonGuideFinishContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public PersonGuideFinishPresenter(PersonGuideFinishContract.Model model, PersonGuideFinishContract.View rootView) {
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

    /**
     * The type argument is sent under the movieId key. Unlike the login requests, there is no
     * retry, so the first failure goes straight to onError.
     */
    public void getLightParams(String type) {
        Map<String, String> params = new GetParamsUtill()
                .add("movieId",type)
                .getParams();
        mModel.getLightParams(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<UserInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<UserInfoBean> bean) {
                        // A code of 0 with null data counts as an error, so refreshUI never
                        // receives null.
                        if (bean.code == 0&&bean.data!=null){
                            mRootView.refreshUI(bean.data);
                        }else{
                            mRootView.showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handler runs first, then the screen switches to its error
                        // state.
                        super.onError(t);
                        mRootView.showErrorView();
                    }
                });
    }
}
