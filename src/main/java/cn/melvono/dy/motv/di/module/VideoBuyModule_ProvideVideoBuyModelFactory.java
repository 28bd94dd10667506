/*
 * Backs the video-purchase Model binding. get() asks modelProvider for a VideoBuyModel and passes
 * it through VideoBuyModule.provideVideoBuyModel, which returns the same object typed as
 * VideoBuyContract.Model. The static proxy does this for a model supplied directly.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.VideoBuyContract;
import cn.melvono.dy.motv.mvp.model.VideoBuyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoBuyModule_ProvideVideoBuyModelFactory implements Factory<VideoBuyContract.Model> {
    private final VideoBuyModule module;
    private final Provider<VideoBuyModel> modelProvider;

    public VideoBuyModule_ProvideVideoBuyModelFactory(VideoBuyModule module, Provider<VideoBuyModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public VideoBuyContract.Model get() {
        // Because the module returns its argument unchanged, a null from the provider would pass
        // straight through and be caught by this check.
        return Preconditions.checkNotNull(module.provideVideoBuyModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static VideoBuyModule_ProvideVideoBuyModelFactory create(VideoBuyModule module,
            Provider<VideoBuyModel> provider) {
        return new VideoBuyModule_ProvideVideoBuyModelFactory(module, provider);
    }

    /**
     * Lets a caller supply the model directly. The result and the null check match get().
     */
    public static VideoBuyContract.Model proxyProvideVideoBuyModel(VideoBuyModule module, VideoBuyModel model) {
        return Preconditions.checkNotNull(module.provideVideoBuyModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
