/*
 * Yields the person-guide Model for Dagger by handing a PersonGuideModel from the provider to
 * PersonGuideModule, which must not return null.
 */
package com.pribenix.passport.di.module;

import com.pribenix.passport.mvp.contract.PersonGuideContract;
import com.pribenix.passport.mvp.model.PersonGuideModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonGuideModule_ProvidePersonGuideModelFactory implements Factory<PersonGuideContract.Model> {
  private final PersonGuideModule module;

  /**
   * Its get is deferred to this factory's get, so the model is built on demand.
   */
  private final Provider<PersonGuideModel> modelProvider;

  public PersonGuideModule_ProvidePersonGuideModelFactory(PersonGuideModule module,
      Provider<PersonGuideModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonGuideContract.Model get() {
    // Runs the provider and the module each time, with no caching here; a null module result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePersonGuideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonGuideModule_ProvidePersonGuideModelFactory create(PersonGuideModule module,
      Provider<PersonGuideModel> modelProvider) {
    return new PersonGuideModule_ProvidePersonGuideModelFactory(module, modelProvider);
  }

  /**
   * For a caller that already has a PersonGuideModel; the null rule is the same.
   */
  public static PersonGuideContract.Model proxyProvidePersonGuideModel(PersonGuideModule instance,
      PersonGuideModel model) {
    return Preconditions.checkNotNull(instance.providePersonGuideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
