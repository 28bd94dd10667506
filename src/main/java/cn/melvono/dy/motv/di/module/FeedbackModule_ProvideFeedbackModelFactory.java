/*
 * Supplies the feedback screen's Model. On each get() it takes a FeedbackModel from modelProvider,
 * passes it to the module's provideFeedbackModel, and throws if the module hands back null. The
 * static create and proxy methods build the factory or perform the same binding without one.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.FeedbackContract;
import cn.melvono.dy.motv.mvp.model.FeedbackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackModule_ProvideFeedbackModelFactory implements Factory<FeedbackContract.Model> {
  private final FeedbackModule module;

  /**
   * Queried on every get(); whether the model is shared across calls depends on this provider, not
   * on the factory.
   */
  private final Provider<FeedbackModel> modelProvider;

  public FeedbackModule_ProvideFeedbackModelFactory(FeedbackModule module,
      Provider<FeedbackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FeedbackContract.Model get() {
    // Provider first, module second. The null check covers only the module's return value, not the
    // provider's.
    return Preconditions.checkNotNull(
        module.provideFeedbackModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedbackModule_ProvideFeedbackModelFactory create(FeedbackModule module,
      Provider<FeedbackModel> modelProvider) {
    return new FeedbackModule_ProvideFeedbackModelFactory(module, modelProvider);
  }

  /**
   * Direct binding for a caller holding both pieces; same null rule as get().
   */
  public static FeedbackContract.Model proxyProvideFeedbackModel(FeedbackModule instance,
      FeedbackModel model) {
    return Preconditions.checkNotNull(
        instance.provideFeedbackModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
