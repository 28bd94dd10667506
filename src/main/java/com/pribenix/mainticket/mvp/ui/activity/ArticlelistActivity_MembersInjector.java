/*
 * Gives an ArticlelistActivity its presenter: create wraps a Provider, and injectMembers takes one
 * presenter from it and stores it as the base activity's mPresenter.
 */
package com.pribenix.mainticket.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pribenix.mainticket.mvp.presenter.ArticlelistPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticlelistActivity_MembersInjector implements MembersInjector<ArticlelistActivity> {
  private final Provider<ArticlelistPresenter> mPresenterProvider;

  public ArticlelistActivity_MembersInjector(Provider<ArticlelistPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ArticlelistActivity> create(
      Provider<ArticlelistPresenter> mPresenterProvider) {
    return new ArticlelistActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ArticlelistActivity instance) {
    // The provider is queried on every call, so whether pages share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
