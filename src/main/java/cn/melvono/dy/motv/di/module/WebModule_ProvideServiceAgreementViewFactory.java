/*
 * Wraps WebModule.provideServiceAgreementView so WebContract.View can be injected. The module call
 * takes no arguments, so no provider is held, and each get() asks the module again.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.WebContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebModule_ProvideServiceAgreementViewFactory implements Factory<WebContract.View> {
    private final WebModule module;

    public WebModule_ProvideServiceAgreementViewFactory(WebModule module) {
        this.module = module;
    }

    @Override
    public WebContract.View get() {
        // Throws NullPointerException when the module returns no view instead of injecting null.
        return Preconditions.checkNotNull(module.provideServiceAgreementView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static WebModule_ProvideServiceAgreementViewFactory create(WebModule module) {
        return new WebModule_ProvideServiceAgreementViewFactory(module);
    }

    public static WebContract.View proxyProvideServiceAgreementView(WebModule module) {
        return Preconditions.checkNotNull(module.provideServiceAgreementView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
