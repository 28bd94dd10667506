/*
 * Turns an AllTimesModel obtained from a Provider into the AllTimesContract.Model binding by
 * routing it through AllTimesModule.provideAllTimesModel. get() does this lazily from stored
 * dependencies, while proxyProvideAllTimesModel takes the module and model directly; both reject
 * null.
 */
package com.pribenix.mainticket.di.module;

import com.pribenix.mainticket.mvp.contract.AllTimesContract;
import com.pribenix.mainticket.mvp.model.AllTimesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllTimesModule_ProvideAllTimesModelFactory implements Factory<AllTimesContract.Model> {
  private final AllTimesModule module;

  private final Provider<AllTimesModel> modelProvider;

  public AllTimesModule_ProvideAllTimesModelFactory(
      AllTimesModule module, Provider<AllTimesModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * The provider is queried on every call, not once at construction, so whatever scoping it has
   * decides whether results are shared; null from the module raises NullPointerException.
   */
  @Override
  public AllTimesContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideAllTimesModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AllTimesModule_ProvideAllTimesModelFactory create(
      AllTimesModule module, Provider<AllTimesModel> modelProvider) {
    return new AllTimesModule_ProvideAllTimesModelFactory(module, modelProvider);
  }

  public static AllTimesContract.Model proxyProvideAllTimesModel(
      AllTimesModule instance, AllTimesModel model) {
    return Preconditions.checkNotNull(
        instance.provideAllTimesModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
