/*
 * Supplies the main activity's Model. get() obtains a MainActivityModel from modelProvider, passes
 * it to the module's provideMainActivityModel, and throws if that returns null. create builds the
 * factory from a module and a provider. The static proxy performs the same binding for a caller
 * that already holds a model.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.MainActivityContract;
import cn.melvono.dy.motv.mvp.model.MainActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideMainActivityModelFactory implements Factory<MainActivityContract.Model> {
  private final MainActivityModule module;

  /**
   * Called on every get(); reuse of the model across calls depends on this provider.
   */
  private final Provider<MainActivityModel> modelProvider;

  public MainActivityModule_ProvideMainActivityModelFactory(MainActivityModule module,
      Provider<MainActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainActivityContract.Model get() {
    // The model is fetched before the module method runs, and only the module's return value is
    // null-checked.
    return Preconditions.checkNotNull(
        module.provideMainActivityModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainActivityModule_ProvideMainActivityModelFactory create(MainActivityModule module,
      Provider<MainActivityModel> modelProvider) {
    return new MainActivityModule_ProvideMainActivityModelFactory(module, modelProvider);
  }

  /**
   * Binds a caller-supplied model directly through the module, skipping the provider but keeping
   * the null check.
   */
  public static MainActivityContract.Model proxyProvideMainActivityModel(MainActivityModule instance,
      MainActivityModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainActivityModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
