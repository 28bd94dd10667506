/*
 * Supplies the back-password screen's Model to Dagger by having BackPwdModule wrap a BackPwdModel
 * taken from the injected provider, and fails fast if the module returns null.
 */
package com.pribenix.passport.di.module;

import com.pribenix.passport.mvp.contract.BackPwdContract;
import com.pribenix.passport.mvp.model.BackPwdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackPwdModule_ProvideBackPwdModelFactory implements Factory<BackPwdContract.Model> {
  private final BackPwdModule module;

  private final Provider<BackPwdModel> modelProvider;

  public BackPwdModule_ProvideBackPwdModelFactory(BackPwdModule module,
      Provider<BackPwdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BackPwdContract.Model get() {
    // Each call fetches a value from modelProvider and calls the module again, with no caching
    // here. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideBackPwdModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BackPwdModule_ProvideBackPwdModelFactory create(BackPwdModule module,
      Provider<BackPwdModel> modelProvider) {
    return new BackPwdModule_ProvideBackPwdModelFactory(module, modelProvider);
  }

  /**
   * Lets a caller pass a ready model instead of a provider; the same null check applies.
   */
  public static BackPwdContract.Model proxyProvideBackPwdModel(BackPwdModule instance,
      BackPwdModel model) {
    return Preconditions.checkNotNull(instance.provideBackPwdModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
