/*
 * Dagger factory that yields the PersonalCenterContract Model: get() first asks modelProvider for
 * a PersonalCenterModel, passes it through the module's provide method and rejects a null result.
 * create() builds the factory instance from a module and a provider, and the static proxy method
 * runs the same checked call with a model the caller already holds.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.PersonalCenterContract;
import cn.melvono.dy.motv.mvp.model.PersonalCenterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalCenterModule_ProvidePersonalCenterModelFactory
    implements Factory<PersonalCenterContract.Model> {
  private final PersonalCenterModule module;

  private final Provider<PersonalCenterModel> modelProvider;

  public PersonalCenterModule_ProvidePersonalCenterModelFactory(
      PersonalCenterModule module, Provider<PersonalCenterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonalCenterContract.Model get() {
    // checkNotNull throws NullPointerException with this message when the result is null; since
    // the module returns its argument unchanged, that happens only if modelProvider yields null.
    return Preconditions.checkNotNull(
        module.providePersonalCenterModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalCenterModule_ProvidePersonalCenterModelFactory create(
      PersonalCenterModule module, Provider<PersonalCenterModel> modelProvider) {
    return new PersonalCenterModule_ProvidePersonalCenterModelFactory(module, modelProvider);
  }

  public static PersonalCenterContract.Model proxyProvidePersonalCenterModel(
      PersonalCenterModule instance, PersonalCenterModel model) {
    return Preconditions.checkNotNull(
        instance.providePersonalCenterModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
