/*
 * Dagger factory that yields the PersonalCenterContract View by calling the module's view provider
 * on each get() and throwing NullPointerException on null. create() wraps a module in a new
 * factory, and the static proxy method performs the same null-checked call on a module directly.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.PersonalCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalCenterModule_ProvidePersonalCenterViewFactory
    implements Factory<PersonalCenterContract.View> {
  private final PersonalCenterModule module;

  public PersonalCenterModule_ProvidePersonalCenterViewFactory(PersonalCenterModule module) {
    this.module = module;
  }

  @Override
  public PersonalCenterContract.View get() {
    // The module returns its constructor argument, so a module built with a null view makes this
    // throw.
    return Preconditions.checkNotNull(
        module.providePersonalCenterView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalCenterModule_ProvidePersonalCenterViewFactory create(
      PersonalCenterModule module) {
    return new PersonalCenterModule_ProvidePersonalCenterViewFactory(module);
  }

  public static PersonalCenterContract.View proxyProvidePersonalCenterView(
      PersonalCenterModule instance) {
    return Preconditions.checkNotNull(
        instance.providePersonalCenterView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
