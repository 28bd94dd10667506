/*
 * Dagger Factory for the comment-detail Model. get() resolves a VideoCommentaryDetailModel from
 * modelProvider, then passes it to VideoCommentaryDetailModule.provideVideoCommentaryDetailModel,
 * which returns it unchanged. The static proxy repeats that call for a model the caller already
 * has, without the provider.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.VideoCommentaryDetailContract;
import cn.melvono.dy.motv.mvp.model.VideoCommentaryDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoCommentaryDetailModule_ProvideVideoCommentaryDetailModelFactory
        implements Factory<VideoCommentaryDetailContract.Model> {
    private final VideoCommentaryDetailModule module;
    private final Provider<VideoCommentaryDetailModel> modelProvider;

    public VideoCommentaryDetailModule_ProvideVideoCommentaryDetailModelFactory(VideoCommentaryDetailModule module,
            Provider<VideoCommentaryDetailModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public VideoCommentaryDetailContract.Model get() {
        // Order matters: the provider is resolved first, so any failure while building the
        // concrete model surfaces before the module runs, and only the module's result is
        // null-checked.
        return Preconditions.checkNotNull(module.provideVideoCommentaryDetailModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static VideoCommentaryDetailModule_ProvideVideoCommentaryDetailModelFactory create(VideoCommentaryDetailModule module,
            Provider<VideoCommentaryDetailModel> provider) {
        return new VideoCommentaryDetailModule_ProvideVideoCommentaryDetailModelFactory(module, provider);
    }

    /**
     * The caller is responsible for the model instance and its dependencies, since no provider is
     * consulted here.
     */
    public static VideoCommentaryDetailContract.Model proxyProvideVideoCommentaryDetailModel(VideoCommentaryDetailModule module,
            VideoCommentaryDetailModel model) {
        return Preconditions.checkNotNull(module.provideVideoCommentaryDetailModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
