/*
 * Presenter for the commentary detail screen that holds the model, the view and four injected
 * references, and adds no behaviour of its own beyond onDestroy. onDestroy runs the base teardown
 * and then clears those four references.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.VideoCommentaryDetailContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class VideoCommentaryDetailPresenter extends BasePresenter<VideoCommentaryDetailContract.Model, VideoCommentaryDetailContract.View> {
    /**
     * Set by field injection after the constructor returns, so this is still null inside the
     * constructor.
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
    public VideoCommentaryDetailPresenter(VideoCommentaryDetailContract.Model model, VideoCommentaryDetailContract.View rootView) {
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

}
