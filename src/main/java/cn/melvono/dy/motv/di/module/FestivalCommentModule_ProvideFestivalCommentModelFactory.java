/*
 * Creates the festival comment Model. get() obtains a FestivalCommentModel from modelProvider,
 * runs it through the module's provideFestivalCommentModel, and throws a NullPointerException if
 * that returns null. create pairs a module with a provider. The static proxy does the binding step
 * alone for a caller that already owns a model.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.FestivalCommentContract;
import cn.melvono.dy.motv.mvp.model.FestivalCommentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FestivalCommentModule_ProvideFestivalCommentModelFactory implements Factory<FestivalCommentContract.Model> {
  private final FestivalCommentModule module;

  /**
   * Called once per get(); sharing of the model between calls depends on this provider.
   */
  private final Provider<FestivalCommentModel> modelProvider;

  public FestivalCommentModule_ProvideFestivalCommentModelFactory(FestivalCommentModule module,
      Provider<FestivalCommentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FestivalCommentContract.Model get() {
    // Ordering matters only for errors: a failure inside the provider is thrown before the module
    // method is reached.
    return Preconditions.checkNotNull(
        module.provideFestivalCommentModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FestivalCommentModule_ProvideFestivalCommentModelFactory create(
      FestivalCommentModule module, Provider<FestivalCommentModel> modelProvider) {
    return new FestivalCommentModule_ProvideFestivalCommentModelFactory(module, modelProvider);
  }

  /**
   * Bypasses the provider and binds the supplied model, still refusing a null result.
   */
  public static FestivalCommentContract.Model proxyProvideFestivalCommentModel(
      FestivalCommentModule instance, FestivalCommentModel model) {
    return Preconditions.checkNotNull(
        instance.provideFestivalCommentModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
