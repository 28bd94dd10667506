/*
 * Supplies the next-step person-guide Model to Dagger: a PersonGuideNextModel from the provider is
 * passed into PersonGuideNextModule, and a null result is rejected.
 */
package com.pribenix.passport.di.module;

import com.pribenix.passport.mvp.contract.PersonGuideNextContract;
import com.pribenix.passport.mvp.model.PersonGuideNextModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonGuideNextModule_ProvidePersonGuideNextModelFactory implements Factory<PersonGuideNextContract.Model> {
  private final PersonGuideNextModule module;

  /**
   * Not read until get is called, so constructing the factory creates no model.
   */
  private final Provider<PersonGuideNextModel> modelProvider;

  public PersonGuideNextModule_ProvidePersonGuideNextModelFactory(
      PersonGuideNextModule module, Provider<PersonGuideNextModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonGuideNextContract.Model get() {
    // On each call the provider is asked first and the module second; no result is retained, and
    // null throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePersonGuideNextModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonGuideNextModule_ProvidePersonGuideNextModelFactory create(
      PersonGuideNextModule module, Provider<PersonGuideNextModel> modelProvider) {
    return new PersonGuideNextModule_ProvidePersonGuideNextModelFactory(module, modelProvider);
  }

  /**
   * Takes a ready PersonGuideNextModel instead of going through the provider, under the same null
   * check.
   */
  public static PersonGuideNextContract.Model proxyProvidePersonGuideNextModel(
      PersonGuideNextModule instance, PersonGuideNextModel model) {
    return Preconditions.checkNotNull(instance.providePersonGuideNextModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
