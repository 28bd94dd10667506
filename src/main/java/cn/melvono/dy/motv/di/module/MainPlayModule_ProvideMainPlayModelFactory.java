/*
 * Supplies the MainPlay model on demand: it pulls a MainPlayModel from its provider, passes it
 * through MainPlayModule.provideMainPlayModel, and rejects a null result.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.MainPlayContract;
import cn.melvono.dy.motv.mvp.model.MainPlayModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainPlayModule_ProvideMainPlayModelFactory implements Factory<MainPlayContract.Model> {
  private final MainPlayModule module;

  /**
   * Source of the concrete model. Whether get yields a fresh or a shared instance depends on the
   * provider passed in, not on this class.
   */
  private final Provider<MainPlayModel> modelProvider;

  public MainPlayModule_ProvideMainPlayModelFactory(MainPlayModule module,
      Provider<MainPlayModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainPlayContract.Model get() {
    // The provider is queried on every call, before the module method runs. A null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMainPlayModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainPlayModule_ProvideMainPlayModelFactory create(MainPlayModule module,
      Provider<MainPlayModel> modelProvider) {
    return new MainPlayModule_ProvideMainPlayModelFactory(module, modelProvider);
  }

  /**
   * Bypasses the provider: the caller passes the model in directly, and the same null check
   * applies.
   */
  public static MainPlayContract.Model proxyProvideMainPlayModel(MainPlayModule instance,
      MainPlayModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainPlayModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
