/*
 * Exposes PersonGuideFinishModule's View to Dagger, and turns a null from the module into a
 * NullPointerException.
 */
package com.pribenix.passport.di.module;

import com.pribenix.passport.mvp.contract.PersonGuideFinishContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonGuideFinishModule_ProvidePersonGuideFinishViewFactory implements Factory<PersonGuideFinishContract.View> {
  private final PersonGuideFinishModule module;

  public PersonGuideFinishModule_ProvidePersonGuideFinishViewFactory(
      PersonGuideFinishModule module) {
    this.module = module;
  }

  @Override
  public PersonGuideFinishContract.View get() {
    // Each call goes back to providePersonGuideFinishView; nothing is stored, and null throws with
    // the message below.
    return Preconditions.checkNotNull(module.providePersonGuideFinishView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonGuideFinishModule_ProvidePersonGuideFinishViewFactory create(
      PersonGuideFinishModule module) {
    return new PersonGuideFinishModule_ProvidePersonGuideFinishViewFactory(module);
  }

  /**
   * Static form of get that works on any module instance passed in, with the same check.
   */
  public static PersonGuideFinishContract.View proxyProvidePersonGuideFinishView(
      PersonGuideFinishModule instance) {
    return Preconditions.checkNotNull(instance.providePersonGuideFinishView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
