/*
 * Supplies AboutUsContract.Model by asking modelProvider for an AboutUsModel and passing it
 * through AboutUsModule.provideAboutUsModel, then throwing if the result is null. create builds
 * the factory that a Dagger component keeps as a Provider, and proxyProvideAboutUsModel runs the
 * same module call on a model the caller already holds.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.AboutUsContract;
import cn.melvono.dy.motv.mvp.model.AboutUsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutUsModule_ProvideAboutUsModelFactory implements Factory<AboutUsContract.Model> {
  private final AboutUsModule module;

  private final Provider<AboutUsModel> modelProvider;

  public AboutUsModule_ProvideAboutUsModelFactory(AboutUsModule module,
      Provider<AboutUsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AboutUsContract.Model get() {
    // Each call asks modelProvider again, so whether callers share one model depends on how that
    // provider was scoped.
    return Preconditions.checkNotNull(
        module.provideAboutUsModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AboutUsModule_ProvideAboutUsModelFactory create(AboutUsModule module,
      Provider<AboutUsModel> modelProvider) {
    return new AboutUsModule_ProvideAboutUsModelFactory(module, modelProvider);
  }

  public static AboutUsContract.Model proxyProvideAboutUsModel(AboutUsModule instance,
      AboutUsModel model) {
    return Preconditions.checkNotNull(
        instance.provideAboutUsModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
