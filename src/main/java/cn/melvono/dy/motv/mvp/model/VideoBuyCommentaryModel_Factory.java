/*
 * Creates VideoBuyCommentaryModel objects. The constructor receives the repository manager, then
 * get writes the Gson and Application fields through VideoBuyCommentaryModel_MembersInjector.
 * create and the constructor only store the three providers, and no provider is read until get is
 * called.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoBuyCommentaryModel_Factory implements Factory<VideoBuyCommentaryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoBuyCommentaryModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VideoBuyCommentaryModel get() {
    VideoBuyCommentaryModel instance = new VideoBuyCommentaryModel(repositoryManagerProvider.get());
    VideoBuyCommentaryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VideoBuyCommentaryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VideoBuyCommentaryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VideoBuyCommentaryModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model has null mGson and mApplication.
   */
  public static VideoBuyCommentaryModel newVideoBuyCommentaryModel(
      IRepositoryManager repositoryManager) {
    return new VideoBuyCommentaryModel(repositoryManager);
  }
}
