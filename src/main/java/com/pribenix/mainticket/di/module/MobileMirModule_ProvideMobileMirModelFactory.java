/*
 * Produces MobileMirContract.Model from a MobileMirModel obtained through a Provider, routed
 * through MobileMirModule.provideMobileMirModel. get() pulls from the stored provider each time,
 * while proxyProvideMobileMirModel uses a model the caller passes; both fail with
 * NullPointerException if the module returns null.
 */
package com.pribenix.mainticket.di.module;

import com.pribenix.mainticket.mvp.contract.MobileMirContract;
import com.pribenix.mainticket.mvp.model.MobileMirModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileMirModule_ProvideMobileMirModelFactory implements Factory<MobileMirContract.Model> {
  private final MobileMirModule module;

  private final Provider<MobileMirModel> modelProvider;

  /**
   * Stores the dependencies without calling either, so the provider is not consulted until get().
   */
  public MobileMirModule_ProvideMobileMirModelFactory(
      MobileMirModule module, Provider<MobileMirModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Nothing is kept between calls; each one goes through the provider and the module again.
   */
  @Override
  public MobileMirContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMobileMirModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MobileMirModule_ProvideMobileMirModelFactory create(
      MobileMirModule module, Provider<MobileMirModel> modelProvider) {
    return new MobileMirModule_ProvideMobileMirModelFactory(module, modelProvider);
  }

  public static MobileMirContract.Model proxyProvideMobileMirModel(
      MobileMirModule instance, MobileMirModel model) {
    return Preconditions.checkNotNull(
        instance.provideMobileMirModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
