/*
 * Produces VideoCommentaryDetailModel objects for the dependency graph. The constructor gets the
 * repository manager, and get then sets the Gson and Application fields through
 * VideoCommentaryDetailModel_MembersInjector. Providers are stored by create or the constructor
 * and read only in get.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoCommentaryDetailModel_Factory implements Factory<VideoCommentaryDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoCommentaryDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VideoCommentaryDetailModel get() {
    VideoCommentaryDetailModel instance = new VideoCommentaryDetailModel(repositoryManagerProvider.get());
    VideoCommentaryDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VideoCommentaryDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VideoCommentaryDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VideoCommentaryDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor, so mGson and mApplication are left null unless the caller injects
   * them afterwards.
   */
  public static VideoCommentaryDetailModel newVideoCommentaryDetailModel(
      IRepositoryManager repositoryManager) {
    return new VideoCommentaryDetailModel(repositoryManager);
  }
}
