/*
 * Produces ArticlelistContract.Model by fetching an ArticlelistModel from a Provider and passing
 * it to ArticlelistModule.provideArticlelistModel. Construction, via the constructor or create,
 * just stores the module and provider; get() does the work each time. proxyProvideArticlelistModel
 * repeats the module call for a caller that supplies the model itself.
 */
package com.pribenix.mainticket.di.module;

import com.pribenix.mainticket.mvp.contract.ArticlelistContract;
import com.pribenix.mainticket.mvp.model.ArticlelistModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticlelistModule_ProvideArticlelistModelFactory implements Factory<ArticlelistContract.Model> {
  private final ArticlelistModule module;

  private final Provider<ArticlelistModel> modelProvider;

  public ArticlelistModule_ProvideArticlelistModelFactory(
      ArticlelistModule module, Provider<ArticlelistModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * A null from the module method causes NullPointerException here; nothing is cached between
   * calls.
   */
  @Override
  public ArticlelistContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideArticlelistModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ArticlelistModule_ProvideArticlelistModelFactory create(
      ArticlelistModule module, Provider<ArticlelistModel> modelProvider) {
    return new ArticlelistModule_ProvideArticlelistModelFactory(module, modelProvider);
  }

  /**
   * Does not touch any provider; the caller's model is passed to the module as given.
   */
  public static ArticlelistContract.Model proxyProvideArticlelistModel(
      ArticlelistModule instance, ArticlelistModel model) {
    return Preconditions.checkNotNull(
        instance.provideArticlelistModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
