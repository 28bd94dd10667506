/*
 * Creates CommentStarListModel objects for Dagger. get() passes the repository manager to the
 * constructor, then fills mGson and mApplication through the static setters of
 * CommentStarListModel_MembersInjector. Each get() call reads all three providers again, so this
 * factory itself caches nothing.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentStarListModel_Factory implements Factory<CommentStarListModel> {
  /**
   * Supplies the constructor argument; the other two providers are used only for field injection.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommentStarListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommentStarListModel get() {
    // Fields can only be injected once the instance exists, so the constructor runs first.
    CommentStarListModel instance = new CommentStarListModel(repositoryManagerProvider.get());
    CommentStarListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommentStarListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommentStarListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommentStarListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mGson and mApplication remain null unless they are set afterwards.
   */
  public static CommentStarListModel newCommentStarListModel(IRepositoryManager repositoryManager) {
    return new CommentStarListModel(repositoryManager);
  }
}
