/*
 * Supplies the RegisterBindPhoneContract.Model. get draws a RegisterBindPhoneModel from the
 * injected provider, passes it to the module's provideRegisterBindPhoneModel and checks that the
 * result is not null. create assembles a factory from a module and a provider.
 * proxyProvideRegisterBindPhoneModel calls the module with a model supplied by the caller and
 * applies the same null check.
 */
package com.pribenix.passport.di.module;

import com.pribenix.passport.mvp.contract.RegisterBindPhoneContract;
import com.pribenix.passport.mvp.model.RegisterBindPhoneModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterBindPhoneModule_ProvideRegisterBindPhoneModelFactory implements Factory<RegisterBindPhoneContract.Model> {
  private final RegisterBindPhoneModule module;

  private final Provider<RegisterBindPhoneModel> modelProvider;

  public RegisterBindPhoneModule_ProvideRegisterBindPhoneModelFactory(
      RegisterBindPhoneModule module, Provider<RegisterBindPhoneModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RegisterBindPhoneContract.Model get() {
    // A null result from the module throws a NullPointerException with this message instead of
    // handing null to whatever requested the Model.
    return Preconditions.checkNotNull(
        module.provideRegisterBindPhoneModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterBindPhoneModule_ProvideRegisterBindPhoneModelFactory create(
      RegisterBindPhoneModule module, Provider<RegisterBindPhoneModel> modelProvider) {
    return new RegisterBindPhoneModule_ProvideRegisterBindPhoneModelFactory(
        module, modelProvider);
  }

  /**
   * The model argument is passed straight through, and no provider is consulted, so the caller
   * decides which instance reaches provideRegisterBindPhoneModel.
   */
  public static RegisterBindPhoneContract.Model proxyProvideRegisterBindPhoneModel(
      RegisterBindPhoneModule instance, RegisterBindPhoneModel model) {
    return Preconditions.checkNotNull(
        instance.provideRegisterBindPhoneModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
