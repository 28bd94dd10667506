/*
 * Delivers the full-screen Model. get() fetches a FullScreenModel from modelProvider, hands it to
 * the module's provideFullScreenModel, and throws if null comes back. create builds the factory
 * from its two inputs. The static proxy applies the binding to a model the caller already has.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.FullScreenContract;
import cn.melvono.dy.motv.mvp.model.FullScreenModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullScreenModule_ProvideFullScreenModelFactory implements Factory<FullScreenContract.Model> {
  private final FullScreenModule module;

  /**
   * Consulted once per get(); whether models are shared depends on this provider.
   */
  private final Provider<FullScreenModel> modelProvider;

  public FullScreenModule_ProvideFullScreenModelFactory(FullScreenModule module,
      Provider<FullScreenModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FullScreenContract.Model get() {
    // The model is fetched before the module is called; only the module's result goes through the
    // null check.
    return Preconditions.checkNotNull(
        module.provideFullScreenModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FullScreenModule_ProvideFullScreenModelFactory create(FullScreenModule module,
      Provider<FullScreenModel> modelProvider) {
    return new FullScreenModule_ProvideFullScreenModelFactory(module, modelProvider);
  }

  /**
   * Provider-free path: the caller's model goes straight through the module, with the same null
   * check.
   */
  public static FullScreenContract.Model proxyProvideFullScreenModel(FullScreenModule instance,
      FullScreenModel model) {
    return Preconditions.checkNotNull(
        instance.provideFullScreenModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
