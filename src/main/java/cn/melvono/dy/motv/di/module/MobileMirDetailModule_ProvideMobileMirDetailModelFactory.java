/*
 * Creates the MobileMirDetail model on request: it fetches a MobileMirDetailModel from a provider,
 * hands it to MobileMirDetailModule.provideMobileMirDetailModel, and throws if that yields null.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.MobileMirDetailContract;
import cn.melvono.dy.motv.mvp.model.MobileMirDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileMirDetailModule_ProvideMobileMirDetailModelFactory implements Factory<MobileMirDetailContract.Model> {
  private final MobileMirDetailModule module;

  /**
   * Where the concrete model comes from; the factory adds no caching of its own, so reuse depends
   * on this provider.
   */
  private final Provider<MobileMirDetailModel> modelProvider;

  public MobileMirDetailModule_ProvideMobileMirDetailModelFactory(MobileMirDetailModule module,
      Provider<MobileMirDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MobileMirDetailContract.Model get() {
    // The provider is consulted on every call before the module method runs. A null return
    // triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMobileMirDetailModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper equivalent to calling the constructor.
   */
  public static MobileMirDetailModule_ProvideMobileMirDetailModelFactory create(
      MobileMirDetailModule module, Provider<MobileMirDetailModel> modelProvider) {
    return new MobileMirDetailModule_ProvideMobileMirDetailModelFactory(module, modelProvider);
  }

  /**
   * Variant without a provider: the caller passes the model in, and the non-null rule still holds.
   */
  public static MobileMirDetailContract.Model proxyProvideMobileMirDetailModel(
      MobileMirDetailModule instance, MobileMirDetailModel model) {
    return Preconditions.checkNotNull(
        instance.provideMobileMirDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
