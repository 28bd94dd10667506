/*
 * Dagger Factory for the comment-detail View. Each get() asks the held VideoCommentaryDetailModule
 * for the view it stored at construction and checks it is not null. A module created with a null
 * view therefore fails when the View is first injected.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.VideoCommentaryDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoCommentaryDetailModule_ProvideVideoCommentaryDetailViewFactory
        implements Factory<VideoCommentaryDetailContract.View> {
    private final VideoCommentaryDetailModule module;

    public VideoCommentaryDetailModule_ProvideVideoCommentaryDetailViewFactory(VideoCommentaryDetailModule module) {
        this.module = module;
    }

    @Override
    public VideoCommentaryDetailContract.View get() {
        // No state is kept in this factory, so repeated calls return whatever the module currently
        // holds.
        return Preconditions.checkNotNull(module.provideVideoCommentaryDetailView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static VideoCommentaryDetailModule_ProvideVideoCommentaryDetailViewFactory create(VideoCommentaryDetailModule module) {
        return new VideoCommentaryDetailModule_ProvideVideoCommentaryDetailViewFactory(module);
    }

    /**
     * One-shot form of get() for callers holding only the module.
     */
    public static VideoCommentaryDetailContract.View proxyProvideVideoCommentaryDetailView(VideoCommentaryDetailModule module) {
        return Preconditions.checkNotNull(module.provideVideoCommentaryDetailView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
