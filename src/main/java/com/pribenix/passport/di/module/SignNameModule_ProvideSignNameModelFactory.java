/*
 * Supplies the SignNameContract.Model. get fetches a SignNameModel from the injected provider,
 * passes it to the module's provideSignNameModel and throws a NullPointerException with the shown
 * message if the module returns null. create builds the factory from a module and a provider.
 * proxyProvideSignNameModel runs the module call and null check on a model passed in directly.
 */
package com.pribenix.passport.di.module;

import com.pribenix.passport.mvp.contract.SignNameContract;
import com.pribenix.passport.mvp.model.SignNameModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignNameModule_ProvideSignNameModelFactory implements Factory<SignNameContract.Model> {
  private final SignNameModule module;

  private final Provider<SignNameModel> modelProvider;

  public SignNameModule_ProvideSignNameModelFactory(
      SignNameModule module, Provider<SignNameModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SignNameContract.Model get() {
    // Each get asks the provider again, so one factory may hand the module different SignNameModel
    // instances over time.
    return Preconditions.checkNotNull(
        module.provideSignNameModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SignNameModule_ProvideSignNameModelFactory create(
      SignNameModule module, Provider<SignNameModel> modelProvider) {
    return new SignNameModule_ProvideSignNameModelFactory(module, modelProvider);
  }

  public static SignNameContract.Model proxyProvideSignNameModel(
      SignNameModule instance, SignNameModel model) {
    return Preconditions.checkNotNull(
        instance.provideSignNameModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
