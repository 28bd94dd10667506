/*
 * Passes PersonGuideNextModule's View to Dagger and throws if the module gives back null.
 */
package com.pribenix.passport.di.module;

import com.pribenix.passport.mvp.contract.PersonGuideNextContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonGuideNextModule_ProvidePersonGuideNextViewFactory implements Factory<PersonGuideNextContract.View> {
  private final PersonGuideNextModule module;

  public PersonGuideNextModule_ProvidePersonGuideNextViewFactory(PersonGuideNextModule module) {
    this.module = module;
  }

  @Override
  public PersonGuideNextContract.View get() {
    // No caching: each get re-runs providePersonGuideNextView, and a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePersonGuideNextView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonGuideNextModule_ProvidePersonGuideNextViewFactory create(
      PersonGuideNextModule module) {
    return new PersonGuideNextModule_ProvidePersonGuideNextViewFactory(module);
  }

  /**
   * Static form of get that uses the given module instance, with the same null check.
   */
  public static PersonGuideNextContract.View proxyProvidePersonGuideNextView(
      PersonGuideNextModule instance) {
    return Preconditions.checkNotNull(instance.providePersonGuideNextView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
