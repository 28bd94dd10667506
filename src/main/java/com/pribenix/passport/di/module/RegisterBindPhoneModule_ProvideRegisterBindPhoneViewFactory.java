/*
 * Supplies the RegisterBindPhoneContract.View. get asks the module's provideRegisterBindPhoneView
 * for it each time, and a null answer becomes a NullPointerException with the message below.
 * create wraps a module in a factory for the graph. proxyProvideRegisterBindPhoneView does the
 * same call and check against a module instance, with no factory needed.
 */
package com.pribenix.passport.di.module;

import com.pribenix.passport.mvp.contract.RegisterBindPhoneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterBindPhoneModule_ProvideRegisterBindPhoneViewFactory implements Factory<RegisterBindPhoneContract.View> {
  private final RegisterBindPhoneModule module;

  public RegisterBindPhoneModule_ProvideRegisterBindPhoneViewFactory(
      RegisterBindPhoneModule module) {
    this.module = module;
  }

  @Override
  public RegisterBindPhoneContract.View get() {
    // No other dependency is involved, so the result depends only on the module held in the field.
    return Preconditions.checkNotNull(
        module.provideRegisterBindPhoneView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterBindPhoneModule_ProvideRegisterBindPhoneViewFactory create(
      RegisterBindPhoneModule module) {
    return new RegisterBindPhoneModule_ProvideRegisterBindPhoneViewFactory(module);
  }

  public static RegisterBindPhoneContract.View proxyProvideRegisterBindPhoneView(
      RegisterBindPhoneModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRegisterBindPhoneView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
