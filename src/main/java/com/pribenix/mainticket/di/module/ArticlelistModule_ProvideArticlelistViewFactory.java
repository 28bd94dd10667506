/*
 * Supplies ArticlelistContract.View from ArticlelistModule.provideArticlelistView, keeping only
 * the module instance.
 */
package com.pribenix.mainticket.di.module;

import com.pribenix.mainticket.mvp.contract.ArticlelistContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticlelistModule_ProvideArticlelistViewFactory implements Factory<ArticlelistContract.View> {
  private final ArticlelistModule module;

  public ArticlelistModule_ProvideArticlelistViewFactory(ArticlelistModule module) {
    this.module = module;
  }

  /**
   * Each call goes to the module again; a null view is rejected with NullPointerException rather
   * than passed on.
   */
  @Override
  public ArticlelistContract.View get() {
    return Preconditions.checkNotNull(
        module.provideArticlelistView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ArticlelistModule_ProvideArticlelistViewFactory create(ArticlelistModule module) {
    return new ArticlelistModule_ProvideArticlelistViewFactory(module);
  }

  /**
   * Static equivalent of get() for callers that hold the module directly, with the same null rule.
   */
  public static ArticlelistContract.View proxyProvideArticlelistView(ArticlelistModule instance) {
    return Preconditions.checkNotNull(
        instance.provideArticlelistView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
