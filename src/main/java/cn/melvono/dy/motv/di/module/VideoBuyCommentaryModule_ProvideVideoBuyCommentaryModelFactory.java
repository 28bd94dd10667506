/*
 * Turns the module's provideVideoBuyCommentaryModel into a Dagger Factory for the more-comments
 * Model. get() first resolves a VideoBuyCommentaryModel through modelProvider, then hands it to
 * the module, which returns that same object typed as VideoBuyCommentaryContract.Model.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.VideoBuyCommentaryContract;
import cn.melvono.dy.motv.mvp.model.VideoBuyCommentaryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoBuyCommentaryModule_ProvideVideoBuyCommentaryModelFactory
        implements Factory<VideoBuyCommentaryContract.Model> {
    private final VideoBuyCommentaryModule module;
    private final Provider<VideoBuyCommentaryModel> modelProvider;

    public VideoBuyCommentaryModule_ProvideVideoBuyCommentaryModelFactory(VideoBuyCommentaryModule module,
            Provider<VideoBuyCommentaryModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public VideoBuyCommentaryContract.Model get() {
        // modelProvider.get() runs before the module call. Building the concrete model and its
        // dependencies therefore happens on every get() unless the provider itself caches or
        // scopes it.
        return Preconditions.checkNotNull(module.provideVideoBuyCommentaryModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static VideoBuyCommentaryModule_ProvideVideoBuyCommentaryModelFactory create(VideoBuyCommentaryModule module,
            Provider<VideoBuyCommentaryModel> provider) {
        return new VideoBuyCommentaryModule_ProvideVideoBuyCommentaryModelFactory(module, provider);
    }

    /**
     * Same null-checked module call for callers that already hold a model and so bypass the
     * provider.
     */
    public static VideoBuyCommentaryContract.Model proxyProvideVideoBuyCommentaryModel(VideoBuyCommentaryModule module,
            VideoBuyCommentaryModel model) {
        return Preconditions.checkNotNull(module.provideVideoBuyCommentaryModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
