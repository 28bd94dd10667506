/*
 * Produces the comment-star list Model on demand. get() first pulls a CommentStarListModel from
 * modelProvider, then passes it through the module's provideCommentStarListModel, and rejects a
 * null result. create wires a module and a provider into a factory. The static proxy performs the
 * same binding for a caller that already has a model.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.CommentStarListContract;
import cn.melvono.dy.motv.mvp.model.CommentStarListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentStarListModule_ProvideCommentStarListModelFactory implements Factory<CommentStarListContract.Model> {
  private final CommentStarListModule module;

  /**
   * Asked once per get(), so repeated calls can yield different model objects unless this provider
   * caches.
   */
  private final Provider<CommentStarListModel> modelProvider;

  public CommentStarListModule_ProvideCommentStarListModelFactory(CommentStarListModule module,
      Provider<CommentStarListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommentStarListContract.Model get() {
    // The provider runs before the module method, so an error while building the model is thrown
    // before the module is consulted.
    return Preconditions.checkNotNull(
        module.provideCommentStarListModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommentStarListModule_ProvideCommentStarListModelFactory create(
      CommentStarListModule module, Provider<CommentStarListModel> modelProvider) {
    return new CommentStarListModule_ProvideCommentStarListModelFactory(module, modelProvider);
  }

  /**
   * Skips the provider entirely and binds the given model directly; the result is still checked
   * for null.
   */
  public static CommentStarListContract.Model proxyProvideCommentStarListModel(CommentStarListModule instance,
      CommentStarListModel model) {
    return Preconditions.checkNotNull(
        instance.provideCommentStarListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
