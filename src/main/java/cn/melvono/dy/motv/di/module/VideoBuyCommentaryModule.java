/*
 * Dagger module for the more-comments screen. It hands out the View given at construction, and it
 * passes an injected VideoBuyCommentaryModel through unchanged as the Contract.Model, with both
 * bindings under activity scope.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.VideoBuyCommentaryContract;
import cn.melvono.dy.motv.mvp.model.VideoBuyCommentaryModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * 更多评论
 */
@dagger.Module
public class VideoBuyCommentaryModule {
    /**
     * Set only by the constructor. The module must be built with the screen's view and passed to
     * the component, because Dagger cannot create this value itself.
     */
    private VideoBuyCommentaryContract.View view;

    public VideoBuyCommentaryModule(VideoBuyCommentaryContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VideoBuyCommentaryContract.View provideVideoBuyCommentaryView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    VideoBuyCommentaryContract.Model provideVideoBuyCommentaryModel(VideoBuyCommentaryModel model) {
        return model;
    }
}
