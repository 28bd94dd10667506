/*
 * Keeps four collaborators set by field injection and clears them on destroy; it starts no
 * request.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.CLMyPointsContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 我的积分: no screen of the app drives it; it holds the injected collaborators only.
 */
@ActivityScope
public class CLMyPointsPresenter extends BasePresenter<CLMyPointsContract.Model, CLMyPointsContract.View> {
    /**
     * Dagger sets these after the constructor returns, so they are still null inside it, and they
     * must not be private.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CLMyPointsPresenter(CLMyPointsContract.Model model, CLMyPointsContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
