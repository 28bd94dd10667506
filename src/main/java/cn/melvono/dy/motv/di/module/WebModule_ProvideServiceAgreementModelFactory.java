/*
 * Supplies WebContract.Model through WebModule.provideServiceAgreementModel. get() pulls a
 * WebModel from modelProvider and hands it to that method, and the method's result, once checked
 * non-null, is what consumers receive. The static proxy follows the same path with a model passed
 * in.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.WebContract;
import cn.melvono.dy.motv.mvp.model.WebModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebModule_ProvideServiceAgreementModelFactory implements Factory<WebContract.Model> {
    private final WebModule module;
    private final Provider<WebModel> modelProvider;

    public WebModule_ProvideServiceAgreementModelFactory(WebModule module, Provider<WebModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public WebContract.Model get() {
        // The provider is called on every get(), and the null check applies to the module's return
        // value rather than to the WebModel itself.
        return Preconditions.checkNotNull(module.provideServiceAgreementModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static WebModule_ProvideServiceAgreementModelFactory create(WebModule module, Provider<WebModel> provider) {
        return new WebModule_ProvideServiceAgreementModelFactory(module, provider);
    }

    /**
     * Bypasses modelProvider, so the caller chooses the WebModel instance.
     */
    public static WebContract.Model proxyProvideServiceAgreementModel(WebModule module, WebModel model) {
        return Preconditions.checkNotNull(module.provideServiceAgreementModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
