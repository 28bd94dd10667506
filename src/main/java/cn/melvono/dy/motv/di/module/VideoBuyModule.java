/*
 * Provides the video-purchase screen's View, taken from the constructor, and its Model, which is
 * the injected VideoBuyModel returned as-is. Both are held once per activity scope.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.VideoBuyContract;
import cn.melvono.dy.motv.mvp.model.VideoBuyModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * 视频购买
 */
@dagger.Module
public class VideoBuyModule {
    /**
     * The only source of the View binding, and it is never reassigned after construction.
     */
    private VideoBuyContract.View view;

    public VideoBuyModule(VideoBuyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VideoBuyContract.View provideVideoBuyView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    VideoBuyContract.Model provideVideoBuyModel(VideoBuyModel model) {
        return model;
    }
}
