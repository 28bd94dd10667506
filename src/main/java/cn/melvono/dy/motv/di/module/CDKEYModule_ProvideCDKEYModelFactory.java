/*
 * Builds CDKEYContract.Model by passing a CDKEYModel from modelProvider through
 * CDKEYModule.provideCDKEYModel, then throwing if the result is null. create returns a factory for
 * a component to hold, and proxyProvideCDKEYModel applies the module call to a model the caller
 * already owns.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.CDKEYContract;
import cn.melvono.dy.motv.mvp.model.CDKEYModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CDKEYModule_ProvideCDKEYModelFactory implements Factory<CDKEYContract.Model> {
  private final CDKEYModule module;

  private final Provider<CDKEYModel> modelProvider;

  public CDKEYModule_ProvideCDKEYModelFactory(CDKEYModule module,
      Provider<CDKEYModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CDKEYContract.Model get() {
    // Each get asks the provider again, so sharing of instances depends on that provider's scope.
    return Preconditions.checkNotNull(
        module.provideCDKEYModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CDKEYModule_ProvideCDKEYModelFactory create(CDKEYModule module,
      Provider<CDKEYModel> modelProvider) {
    return new CDKEYModule_ProvideCDKEYModelFactory(module, modelProvider);
  }

  /**
   * This path skips the provider, so the model passed in is the one checked and returned.
   */
  public static CDKEYContract.Model proxyProvideCDKEYModel(CDKEYModule instance,
      CDKEYModel model) {
    return Preconditions.checkNotNull(
        instance.provideCDKEYModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
