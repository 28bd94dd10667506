/*
 * Exposes the comment-star list view held by CommentStarListModule through the Factory interface.
 * get() and the static proxy both call provideCommentStarListView and throw a NullPointerException
 * if it yields null.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.CommentStarListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentStarListModule_ProvideCommentStarListViewFactory implements Factory<CommentStarListContract.View> {
  private final CommentStarListModule module;

  public CommentStarListModule_ProvideCommentStarListViewFactory(CommentStarListModule module) {
    this.module = module;
  }

  @Override
  public CommentStarListContract.View get() {
    // Returns whatever view the module was constructed with. A module built with a null view
    // therefore fails here rather than later in the screen.
    return Preconditions.checkNotNull(
        module.provideCommentStarListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommentStarListModule_ProvideCommentStarListViewFactory create(
      CommentStarListModule module) {
    return new CommentStarListModule_ProvideCommentStarListViewFactory(module);
  }

  /**
   * Same lookup and null check as get(), usable without constructing a factory.
   */
  public static CommentStarListContract.View proxyProvideCommentStarListView(
      CommentStarListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCommentStarListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
