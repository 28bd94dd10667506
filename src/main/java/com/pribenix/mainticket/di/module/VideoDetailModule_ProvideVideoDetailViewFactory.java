/*
 * Supplies VideoDetailContract.View from VideoDetailModule.provideVideoDetailView, storing only
 * the module.
 */
package com.pribenix.mainticket.di.module;

import com.pribenix.mainticket.mvp.contract.VideoDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoDetailModule_ProvideVideoDetailViewFactory implements Factory<VideoDetailContract.View> {
  private final VideoDetailModule module;

  public VideoDetailModule_ProvideVideoDetailViewFactory(VideoDetailModule module) {
    this.module = module;
  }

  /**
   * Calls the module each time with no stored result; a null view causes checkNotNull to throw
   * NullPointerException.
   */
  @Override
  public VideoDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideVideoDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creating the factory does not call the module; only get() does.
   */
  public static VideoDetailModule_ProvideVideoDetailViewFactory create(VideoDetailModule module) {
    return new VideoDetailModule_ProvideVideoDetailViewFactory(module);
  }

  /**
   * Static path with the same module call and null rule as get().
   */
  public static VideoDetailContract.View proxyProvideVideoDetailView(VideoDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.provideVideoDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
