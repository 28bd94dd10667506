/*
 * Serves the festival comment View from FestivalCommentModule. get() and the static proxy each
 * call provideFestivalCommentView and reject a null return with a NullPointerException.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.FestivalCommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FestivalCommentModule_ProvideFestivalCommentViewFactory implements Factory<FestivalCommentContract.View> {
  private final FestivalCommentModule module;

  public FestivalCommentModule_ProvideFestivalCommentViewFactory(FestivalCommentModule module) {
    this.module = module;
  }

  @Override
  public FestivalCommentContract.View get() {
    // Re-queries the module each time; the module returns its stored view, so every call here
    // yields the same object.
    return Preconditions.checkNotNull(
        module.provideFestivalCommentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FestivalCommentModule_ProvideFestivalCommentViewFactory create(
      FestivalCommentModule module) {
    return new FestivalCommentModule_ProvideFestivalCommentViewFactory(module);
  }

  /**
   * Static counterpart of get() for a caller with its own module instance.
   */
  public static FestivalCommentContract.View proxyProvideFestivalCommentView(
      FestivalCommentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFestivalCommentView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
