/*
 * Dagger factory that yields the PrivacySettingContract Model: get() takes a PrivacySettingModel
 * from modelProvider, runs it through the module's provide method and throws on a null result.
 * create() pairs a module with a provider, and the static proxy method does the same checked call
 * for a model the caller already holds.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.PrivacySettingContract;
import cn.melvono.dy.motv.mvp.model.PrivacySettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivacySettingModule_ProvidePrivacySettingModelFactory
    implements Factory<PrivacySettingContract.Model> {
  private final PrivacySettingModule module;

  private final Provider<PrivacySettingModel> modelProvider;

  public PrivacySettingModule_ProvidePrivacySettingModelFactory(
      PrivacySettingModule module, Provider<PrivacySettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PrivacySettingContract.Model get() {
    // The provider is asked again on every call and nothing is cached here; because the module
    // only forwards the model it receives, a null can come only from modelProvider.
    return Preconditions.checkNotNull(
        module.providePrivacySettingModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrivacySettingModule_ProvidePrivacySettingModelFactory create(
      PrivacySettingModule module, Provider<PrivacySettingModel> modelProvider) {
    return new PrivacySettingModule_ProvidePrivacySettingModelFactory(module, modelProvider);
  }

  public static PrivacySettingContract.Model proxyProvidePrivacySettingModel(
      PrivacySettingModule instance, PrivacySettingModel model) {
    return Preconditions.checkNotNull(
        instance.providePrivacySettingModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
