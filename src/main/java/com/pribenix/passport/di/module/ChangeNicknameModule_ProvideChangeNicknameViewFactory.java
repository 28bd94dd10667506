/*
 * Gives Dagger the change-nickname View straight from ChangeNicknameModule, and throws if the
 * module yields null.
 */
package com.pribenix.passport.di.module;

import com.pribenix.passport.mvp.contract.ChangeNicknameContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeNicknameModule_ProvideChangeNicknameViewFactory implements Factory<ChangeNicknameContract.View> {
  private final ChangeNicknameModule module;

  public ChangeNicknameModule_ProvideChangeNicknameViewFactory(ChangeNicknameModule module) {
    this.module = module;
  }

  @Override
  public ChangeNicknameContract.View get() {
    // Nothing is cached, so every call reaches provideChangeNicknameView; null ends in
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideChangeNicknameView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChangeNicknameModule_ProvideChangeNicknameViewFactory create(
      ChangeNicknameModule module) {
    return new ChangeNicknameModule_ProvideChangeNicknameViewFactory(module);
  }

  /**
   * Calls the module method directly on the given instance, with the same null check.
   */
  public static ChangeNicknameContract.View proxyProvideChangeNicknameView(
      ChangeNicknameModule instance) {
    return Preconditions.checkNotNull(instance.provideChangeNicknameView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
