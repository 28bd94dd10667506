/*
 * Builds the AllTimesViewPagerContract.Model binding: an AllTimesViewPagerModel is taken from the
 * injected Provider and handed to AllTimesViewPagerModule.provideAllTimesViewPagerModel. The
 * constructor and create only store both dependencies, so no work happens until get() runs. The
 * static proxy performs the same module call when the caller already has the model.
 */
package com.pribenix.mainticket.di.module;

import com.pribenix.mainticket.mvp.contract.AllTimesViewPagerContract;
import com.pribenix.mainticket.mvp.model.AllTimesViewPagerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllTimesViewPagerModule_ProvideAllTimesViewPagerModelFactory implements Factory<AllTimesViewPagerContract.Model> {
  private final AllTimesViewPagerModule module;

  private final Provider<AllTimesViewPagerModel> modelProvider;

  public AllTimesViewPagerModule_ProvideAllTimesViewPagerModelFactory(
      AllTimesViewPagerModule module, Provider<AllTimesViewPagerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * The provider is read before the module method, once per call; a null result from the module
   * throws NullPointerException.
   */
  @Override
  public AllTimesViewPagerContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideAllTimesViewPagerModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AllTimesViewPagerModule_ProvideAllTimesViewPagerModelFactory create(
      AllTimesViewPagerModule module, Provider<AllTimesViewPagerModel> modelProvider) {
    return new AllTimesViewPagerModule_ProvideAllTimesViewPagerModelFactory(module, modelProvider);
  }

  public static AllTimesViewPagerContract.Model proxyProvideAllTimesViewPagerModel(
      AllTimesViewPagerModule instance, AllTimesViewPagerModel model) {
    return Preconditions.checkNotNull(
        instance.provideAllTimesViewPagerModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
