/*
 * Dagger module for the comment-detail screen. It holds the View passed to its constructor and
 * exposes that view and the injected VideoCommentaryDetailModel as the Contract's View and Model
 * under activity scope.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.VideoCommentaryDetailContract;
import cn.melvono.dy.motv.mvp.model.VideoCommentaryDetailModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * 评论详情
 */
@dagger.Module
public class VideoCommentaryDetailModule {
    private VideoCommentaryDetailContract.View view;

    public VideoCommentaryDetailModule(VideoCommentaryDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VideoCommentaryDetailContract.View provideVideoCommentaryDetailView() {
        return this.view;
    }

    /**
     * Returns the model unchanged, so consumers depend on the Contract.Model interface rather than
     * the concrete class.
     */
    @ActivityScope
    @Provides
    VideoCommentaryDetailContract.Model provideVideoCommentaryDetailModel(VideoCommentaryDetailModel model) {
        return model;
    }
}
