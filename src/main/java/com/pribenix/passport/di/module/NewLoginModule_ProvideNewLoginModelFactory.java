/*
 * Produces the LoginContract.Model for Dagger: NewLoginModule receives a LoginModel from the
 * injected provider, and its return value must not be null.
 */
package com.pribenix.passport.di.module;

import com.pribenix.passport.mvp.contract.LoginContract;
import com.pribenix.passport.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewLoginModule_ProvideNewLoginModelFactory implements Factory<LoginContract.Model> {
  private final NewLoginModule module;

  private final Provider<LoginModel> modelProvider;

  public NewLoginModule_ProvideNewLoginModelFactory(NewLoginModule module,
      Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginContract.Model get() {
    // The provider and then the module are invoked on every call in that order; a null module
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideNewLoginModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only stores its two arguments; neither is used until get runs.
   */
  public static NewLoginModule_ProvideNewLoginModelFactory create(NewLoginModule module,
      Provider<LoginModel> modelProvider) {
    return new NewLoginModule_ProvideNewLoginModelFactory(module, modelProvider);
  }

  /**
   * Variant for a caller that already holds a LoginModel; same null check.
   */
  public static LoginContract.Model proxyProvideNewLoginModel(NewLoginModule instance,
      LoginModel model) {
    return Preconditions.checkNotNull(instance.provideNewLoginModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
