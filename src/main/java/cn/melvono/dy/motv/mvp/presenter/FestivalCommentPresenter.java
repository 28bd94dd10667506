/*
 * Keeps four collaborators set by field injection and clears them on destroy; it starts no
 * request.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.FestivalCommentContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 节目点评: an empty screen; the contract declares no action.
 */
@ActivityScope
public class FestivalCommentPresenter extends BasePresenter<FestivalCommentContract.Model, FestivalCommentContract.View> {
    /**
     * Dagger fills these after the constructor returns, so they are null until then and must stay
     * non-private.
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
    public FestivalCommentPresenter(FestivalCommentContract.Model model, FestivalCommentContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the references are dropped so they can be collected.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
