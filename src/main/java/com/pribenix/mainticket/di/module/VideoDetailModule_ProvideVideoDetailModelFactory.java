/*
 * Builds VideoDetailContract.Model by fetching a VideoDetailModel from a Provider and passing it
 * through VideoDetailModule.provideVideoDetailModel. Both dependencies are fixed at construction;
 * get() combines them on each call, and proxyProvideVideoDetailModel does the same with a model
 * handed in directly.
 */
package com.pribenix.mainticket.di.module;

import com.pribenix.mainticket.mvp.contract.VideoDetailContract;
import com.pribenix.mainticket.mvp.model.VideoDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoDetailModule_ProvideVideoDetailModelFactory implements Factory<VideoDetailContract.Model> {
  private final VideoDetailModule module;

  private final Provider<VideoDetailModel> modelProvider;

  public VideoDetailModule_ProvideVideoDetailModelFactory(
      VideoDetailModule module, Provider<VideoDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * The provider is called before the module on every invocation, with no caching; a null from the
   * module throws NullPointerException.
   */
  @Override
  public VideoDetailContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideVideoDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VideoDetailModule_ProvideVideoDetailModelFactory create(
      VideoDetailModule module, Provider<VideoDetailModel> modelProvider) {
    return new VideoDetailModule_ProvideVideoDetailModelFactory(module, modelProvider);
  }

  /**
   * No provider is involved here, so the caller controls which model instance is used.
   */
  public static VideoDetailContract.Model proxyProvideVideoDetailModel(
      VideoDetailModule instance, VideoDetailModel model) {
    return Preconditions.checkNotNull(
        instance.provideVideoDetailModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
