/*
 * Wraps VideoBuyModule.provideVideoBuyView in a Dagger Factory so the component can inject the
 * purchase screen's View. There is no provider field because the view comes from the module's own
 * state, set when the module was constructed.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.VideoBuyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoBuyModule_ProvideVideoBuyViewFactory implements Factory<VideoBuyContract.View> {
    private final VideoBuyModule module;

    public VideoBuyModule_ProvideVideoBuyViewFactory(VideoBuyModule module) {
        this.module = module;
    }

    @Override
    public VideoBuyContract.View get() {
        // A null view given to the module's constructor stops here with NullPointerException.
        return Preconditions.checkNotNull(module.provideVideoBuyView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static VideoBuyModule_ProvideVideoBuyViewFactory create(VideoBuyModule module) {
        return new VideoBuyModule_ProvideVideoBuyViewFactory(module);
    }

    public static VideoBuyContract.View proxyProvideVideoBuyView(VideoBuyModule module) {
        return Preconditions.checkNotNull(module.provideVideoBuyView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
