/*
 * Supplies the person-info Model to the Dagger object graph. get pulls a PersonInfoModel from the
 * injected provider, hands it to the module's providePersonInfoModel and rejects a null result.
 * The static create builds a factory from a module and a provider. proxyProvidePersonInfoModel
 * performs the same module call and null check on a module and model passed in directly, with no
 * provider involved.
 */
package com.pribenix.passport.di.module;

import com.pribenix.passport.mvp.contract.PersonInfoContract;
import com.pribenix.passport.mvp.model.PersonInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonInfoModule_ProvidePersonInfoModelFactory implements Factory<PersonInfoContract.Model> {
  private final PersonInfoModule module;

  private final Provider<PersonInfoModel> modelProvider;

  public PersonInfoModule_ProvidePersonInfoModelFactory(
      PersonInfoModule module, Provider<PersonInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonInfoContract.Model get() {
    // The provider is queried on each get, so whether the model is shared or fresh is decided by
    // that provider, not here.
    return Preconditions.checkNotNull(
        module.providePersonInfoModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonInfoModule_ProvidePersonInfoModelFactory create(
      PersonInfoModule module, Provider<PersonInfoModel> modelProvider) {
    return new PersonInfoModule_ProvidePersonInfoModelFactory(module, modelProvider);
  }

  public static PersonInfoContract.Model proxyProvidePersonInfoModel(
      PersonInfoModule instance, PersonInfoModel model) {
    return Preconditions.checkNotNull(
        instance.providePersonInfoModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
