/*
 * Dagger factory that yields the PrivacySettingContract View: each get() asks the module for its
 * stored view and turns a null into a NullPointerException with a fixed message. create() wraps a
 * module, and the static proxy method applies the same check to a given module.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.PrivacySettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivacySettingModule_ProvidePrivacySettingViewFactory
    implements Factory<PrivacySettingContract.View> {
  private final PrivacySettingModule module;

  public PrivacySettingModule_ProvidePrivacySettingViewFactory(PrivacySettingModule module) {
    this.module = module;
  }

  @Override
  public PrivacySettingContract.View get() {
    return Preconditions.checkNotNull(
        module.providePrivacySettingView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrivacySettingModule_ProvidePrivacySettingViewFactory create(
      PrivacySettingModule module) {
    return new PrivacySettingModule_ProvidePrivacySettingViewFactory(module);
  }

  public static PrivacySettingContract.View proxyProvidePrivacySettingView(
      PrivacySettingModule instance) {
    // Same check as get(), but usable without building a factory instance.
    return Preconditions.checkNotNull(
        instance.providePrivacySettingView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
