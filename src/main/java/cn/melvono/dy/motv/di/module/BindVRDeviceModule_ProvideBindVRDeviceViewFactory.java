/*
 * Returns the BindVRDeviceContract.View held by a BindVRDeviceModule, throwing a
 * NullPointerException rather than returning null. create wraps a module for a component, and
 * proxyProvideBindVRDeviceView performs the lookup on a given instance.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.BindVRDeviceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindVRDeviceModule_ProvideBindVRDeviceViewFactory
    implements Factory<BindVRDeviceContract.View> {
  private final BindVRDeviceModule module;

  public BindVRDeviceModule_ProvideBindVRDeviceViewFactory(BindVRDeviceModule module) {
    this.module = module;
  }

  @Override
  public BindVRDeviceContract.View get() {
    // The view is the object passed to the module's constructor, so a null view fails here.
    return Preconditions.checkNotNull(
        module.provideBindVRDeviceView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BindVRDeviceModule_ProvideBindVRDeviceViewFactory create(BindVRDeviceModule module) {
    return new BindVRDeviceModule_ProvideBindVRDeviceViewFactory(module);
  }

  /**
   * This reads the view from the argument instead of the stored module.
   */
  public static BindVRDeviceContract.View proxyProvideBindVRDeviceView(BindVRDeviceModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBindVRDeviceView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
