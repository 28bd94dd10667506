/*
 * Builds ArticlelistModel objects. get() takes the repository manager from its provider for the
 * constructor, then sets Gson and Application through ArticlelistModel_MembersInjector's static
 * setters, so each returned model is fully wired. create() stores the providers, and
 * newArticlelistModel() performs only the constructor step.
 */
package com.pribenix.mainticket.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticlelistModel_Factory implements Factory<ArticlelistModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ArticlelistModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ArticlelistModel get() {
    // Construction has to come first because the setters write into an existing instance; every
    // call draws new provider values and returns a new model.
    ArticlelistModel instance = new ArticlelistModel(repositoryManagerProvider.get());
    ArticlelistModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ArticlelistModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ArticlelistModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ArticlelistModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mGson and mApplication stay null on the result.
   */
  public static ArticlelistModel newArticlelistModel(IRepositoryManager repositoryManager) {
    return new ArticlelistModel(repositoryManager);
  }
}
