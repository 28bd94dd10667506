/*
 * Produces BackPwdContract.Model by calling BackPwdModule.provideBackPwdModel with an instance
 * from modelProvider and rejecting a null result. create builds the factory for a component, and
 * proxyProvideBackPwdModel runs the module call on a model the caller supplies.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.BackPwdContract;
import cn.melvono.dy.motv.mvp.model.BackPwdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackPwdModule_ProvideBackPwdModelFactory implements Factory<BackPwdContract.Model> {
  private final BackPwdModule module;

  private final Provider<BackPwdModel> modelProvider;

  public BackPwdModule_ProvideBackPwdModelFactory(BackPwdModule module,
      Provider<BackPwdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BackPwdContract.Model get() {
    // A fresh modelProvider.get() happens on every call, so whether instances are shared depends
    // on that provider.
    return Preconditions.checkNotNull(
        module.provideBackPwdModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BackPwdModule_ProvideBackPwdModelFactory create(BackPwdModule module,
      Provider<BackPwdModel> modelProvider) {
    return new BackPwdModule_ProvideBackPwdModelFactory(module, modelProvider);
  }

  /**
   * This path bypasses the provider, so the argument is the exact model returned.
   */
  public static BackPwdContract.Model proxyProvideBackPwdModel(BackPwdModule instance,
      BackPwdModel model) {
    return Preconditions.checkNotNull(
        instance.provideBackPwdModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
