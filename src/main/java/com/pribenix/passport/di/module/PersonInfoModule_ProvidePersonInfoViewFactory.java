/*
 * Supplies the person-info View by calling the module's providePersonInfoView, which takes no
 * dependencies, and turns a null return into a NullPointerException with the message shown. create
 * wraps a module in a factory, and proxyProvidePersonInfoView runs the same call and check against
 * a module instance without building a factory.
 */
package com.pribenix.passport.di.module;

import com.pribenix.passport.mvp.contract.PersonInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonInfoModule_ProvidePersonInfoViewFactory implements Factory<PersonInfoContract.View> {
  private final PersonInfoModule module;

  public PersonInfoModule_ProvidePersonInfoViewFactory(PersonInfoModule module) {
    this.module = module;
  }

  @Override
  public PersonInfoContract.View get() {
    // Nothing is cached here, so each get calls the module again.
    return Preconditions.checkNotNull(
        module.providePersonInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonInfoModule_ProvidePersonInfoViewFactory create(PersonInfoModule module) {
    return new PersonInfoModule_ProvidePersonInfoViewFactory(module);
  }

  public static PersonInfoContract.View proxyProvidePersonInfoView(PersonInfoModule instance) {
    return Preconditions.checkNotNull(
        instance.providePersonInfoView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
