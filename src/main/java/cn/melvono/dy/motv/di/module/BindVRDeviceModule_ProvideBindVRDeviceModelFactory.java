/*
 * Supplies BindVRDeviceContract.Model by handing an instance from modelProvider to
 * BindVRDeviceModule.provideBindVRDeviceModel and throwing on null. create gives a component a
 * factory to keep, while proxyProvideBindVRDeviceModel serves callers that already have a model.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.BindVRDeviceContract;
import cn.melvono.dy.motv.mvp.model.BindVRDeviceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindVRDeviceModule_ProvideBindVRDeviceModelFactory
    implements Factory<BindVRDeviceContract.Model> {
  private final BindVRDeviceModule module;

  /**
   * The provider is called only inside get, never in the constructor.
   */
  private final Provider<BindVRDeviceModel> modelProvider;

  public BindVRDeviceModule_ProvideBindVRDeviceModelFactory(
      BindVRDeviceModule module, Provider<BindVRDeviceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BindVRDeviceContract.Model get() {
    // The module returns its argument unchanged, so the result is whatever modelProvider yields.
    return Preconditions.checkNotNull(
        module.provideBindVRDeviceModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BindVRDeviceModule_ProvideBindVRDeviceModelFactory create(
      BindVRDeviceModule module, Provider<BindVRDeviceModel> modelProvider) {
    return new BindVRDeviceModule_ProvideBindVRDeviceModelFactory(module, modelProvider);
  }

  /**
   * This path has the same null check as get but does not use the provider.
   */
  public static BindVRDeviceContract.Model proxyProvideBindVRDeviceModel(
      BindVRDeviceModule instance, BindVRDeviceModel model) {
    return Preconditions.checkNotNull(
        instance.provideBindVRDeviceModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
