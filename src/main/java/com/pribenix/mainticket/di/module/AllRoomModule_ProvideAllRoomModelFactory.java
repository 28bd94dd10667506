/*
 * Supplies the AllRoomContract.Model binding by asking the Provider for an AllRoomModel and
 * passing it to AllRoomModule.provideAllRoomModel, rejecting a null result. The instance path
 * through get() and the static proxy path run the same module call and the same null check.
 */
package com.pribenix.mainticket.di.module;

import com.pribenix.mainticket.mvp.contract.AllRoomContract;
import com.pribenix.mainticket.mvp.model.AllRoomModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllRoomModule_ProvideAllRoomModelFactory implements Factory<AllRoomContract.Model> {
  private final AllRoomModule module;

  private final Provider<AllRoomModel> modelProvider;

  public AllRoomModule_ProvideAllRoomModelFactory(
      AllRoomModule module, Provider<AllRoomModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Nothing is cached here, so every call fetches a value from modelProvider and invokes the
   * module method again; a null return throws NullPointerException.
   */
  @Override
  public AllRoomContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideAllRoomModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AllRoomModule_ProvideAllRoomModelFactory create(
      AllRoomModule module, Provider<AllRoomModel> modelProvider) {
    return new AllRoomModule_ProvideAllRoomModelFactory(module, modelProvider);
  }

  public static AllRoomContract.Model proxyProvideAllRoomModel(
      AllRoomModule instance, AllRoomModel model) {
    return Preconditions.checkNotNull(
        instance.provideAllRoomModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
