/*
 * Supplies MobileMirDetailContract.Model by getting a MobileMirDetailModel from its Provider and
 * feeding it to MobileMirDetailModule.provideMobileMirDetailModel. The factory holds two final
 * references set once in the constructor and does no work until get() is called. The static proxy
 * takes both inputs as arguments and performs the same call and null check.
 */
package com.pribenix.mainticket.di.module;

import com.pribenix.mainticket.mvp.contract.MobileMirDetailContract;
import com.pribenix.mainticket.mvp.model.MobileMirDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileMirDetailModule_ProvideMobileMirDetailModelFactory implements Factory<MobileMirDetailContract.Model> {
  private final MobileMirDetailModule module;

  private final Provider<MobileMirDetailModel> modelProvider;

  public MobileMirDetailModule_ProvideMobileMirDetailModelFactory(
      MobileMirDetailModule module, Provider<MobileMirDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Evaluates modelProvider.get() first, then the module method, on every call with no caching; a
   * null result throws NullPointerException.
   */
  @Override
  public MobileMirDetailContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMobileMirDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MobileMirDetailModule_ProvideMobileMirDetailModelFactory create(
      MobileMirDetailModule module, Provider<MobileMirDetailModel> modelProvider) {
    return new MobileMirDetailModule_ProvideMobileMirDetailModelFactory(module, modelProvider);
  }

  public static MobileMirDetailContract.Model proxyProvideMobileMirDetailModel(
      MobileMirDetailModule instance, MobileMirDetailModel model) {
    return Preconditions.checkNotNull(
        instance.provideMobileMirDetailModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
