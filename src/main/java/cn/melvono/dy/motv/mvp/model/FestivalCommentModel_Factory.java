/*
 * Creates FestivalCommentModel objects for Dagger. get() passes the repository manager to the
 * constructor, then fills mGson and mApplication through the static setters of
 * FestivalCommentModel_MembersInjector. Each get() call reads all three providers again, so this
 * factory itself caches nothing.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FestivalCommentModel_Factory implements Factory<FestivalCommentModel> {
  /**
   * Supplies the constructor argument; the Gson and Application providers are used only for field
   * injection.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FestivalCommentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FestivalCommentModel get() {
    // Fields can only be injected once the instance exists, so the constructor runs first.
    FestivalCommentModel instance = new FestivalCommentModel(repositoryManagerProvider.get());
    FestivalCommentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FestivalCommentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FestivalCommentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FestivalCommentModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mGson and mApplication stay null unless they are set afterwards.
   */
  public static FestivalCommentModel newFestivalCommentModel(IRepositoryManager repositoryManager) {
    return new FestivalCommentModel(repositoryManager);
  }
}
