/*
 * Builds the change-nickname Model for Dagger by passing a ChangeNicknameModel from its provider
 * through ChangeNicknameModule, and treats a null result as an error.
 */
package com.pribenix.passport.di.module;

import com.pribenix.passport.mvp.contract.ChangeNicknameContract;
import com.pribenix.passport.mvp.model.ChangeNicknameModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeNicknameModule_ProvideChangeNicknameModelFactory implements Factory<ChangeNicknameContract.Model> {
  private final ChangeNicknameModule module;

  /**
   * The provider is only asked when get runs, so no ChangeNicknameModel exists until then.
   */
  private final Provider<ChangeNicknameModel> modelProvider;

  public ChangeNicknameModule_ProvideChangeNicknameModelFactory(ChangeNicknameModule module,
      Provider<ChangeNicknameModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChangeNicknameContract.Model get() {
    // A null from provideChangeNicknameModel throws NullPointerException here and is never
    // returned.
    return Preconditions.checkNotNull(module.provideChangeNicknameModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChangeNicknameModule_ProvideChangeNicknameModelFactory create(
      ChangeNicknameModule module, Provider<ChangeNicknameModel> modelProvider) {
    return new ChangeNicknameModule_ProvideChangeNicknameModelFactory(module, modelProvider);
  }

  /**
   * Takes an already-built model, skipping the provider, with the same null check.
   */
  public static ChangeNicknameContract.Model proxyProvideChangeNicknameModel(
      ChangeNicknameModule instance, ChangeNicknameModel model) {
    return Preconditions.checkNotNull(instance.provideChangeNicknameModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
