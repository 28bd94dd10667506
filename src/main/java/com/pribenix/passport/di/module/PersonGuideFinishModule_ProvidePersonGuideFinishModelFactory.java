/*
 * Supplies the person-guide-finish Model to Dagger by passing a PersonGuideFinishModel from its
 * provider into PersonGuideFinishModule, and fails with NullPointerException if the module returns
 * null.
 */
package com.pribenix.passport.di.module;

import com.pribenix.passport.mvp.contract.PersonGuideFinishContract;
import com.pribenix.passport.mvp.model.PersonGuideFinishModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonGuideFinishModule_ProvidePersonGuideFinishModelFactory implements Factory<PersonGuideFinishContract.Model> {
  private final PersonGuideFinishModule module;

  /**
   * Queried only inside get, so building this factory does not build the model.
   */
  private final Provider<PersonGuideFinishModel> modelProvider;

  public PersonGuideFinishModule_ProvidePersonGuideFinishModelFactory(
      PersonGuideFinishModule module, Provider<PersonGuideFinishModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonGuideFinishContract.Model get() {
    // The provider is consulted before the module on every call, and nothing is kept between
    // calls; a null result throws with this message.
    return Preconditions.checkNotNull(module.providePersonGuideFinishModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonGuideFinishModule_ProvidePersonGuideFinishModelFactory create(
      PersonGuideFinishModule module, Provider<PersonGuideFinishModel> modelProvider) {
    return new PersonGuideFinishModule_ProvidePersonGuideFinishModelFactory(module, modelProvider);
  }

  /**
   * Accepts a ready PersonGuideFinishModel in place of the provider and applies the same null
   * check.
   */
  public static PersonGuideFinishContract.Model proxyProvidePersonGuideFinishModel(
      PersonGuideFinishModule instance, PersonGuideFinishModel model) {
    return Preconditions.checkNotNull(instance.providePersonGuideFinishModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
