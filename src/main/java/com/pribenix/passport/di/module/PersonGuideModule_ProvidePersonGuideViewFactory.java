/*
 * Fetches the person-guide View from PersonGuideModule for Dagger and refuses a null.
 */
package com.pribenix.passport.di.module;

import com.pribenix.passport.mvp.contract.PersonGuideContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonGuideModule_ProvidePersonGuideViewFactory implements Factory<PersonGuideContract.View> {
  private final PersonGuideModule module;

  public PersonGuideModule_ProvidePersonGuideViewFactory(PersonGuideModule module) {
    this.module = module;
  }

  @Override
  public PersonGuideContract.View get() {
    // Every call reaches providePersonGuideView afresh; a null throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.providePersonGuideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonGuideModule_ProvidePersonGuideViewFactory create(PersonGuideModule module) {
    return new PersonGuideModule_ProvidePersonGuideViewFactory(module);
  }

  /**
   * Static equivalent of get on the supplied module instance.
   */
  public static PersonGuideContract.View proxyProvidePersonGuideView(PersonGuideModule instance) {
    return Preconditions.checkNotNull(instance.providePersonGuideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
