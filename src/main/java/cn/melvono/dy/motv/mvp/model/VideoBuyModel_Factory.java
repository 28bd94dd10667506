/*
 * Supplies VideoBuyModel instances. get calls the constructor with a repository manager, then sets
 * the Gson and Application fields using VideoBuyModel_MembersInjector's static setters.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoBuyModel_Factory implements Factory<VideoBuyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoBuyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VideoBuyModel get() {
    VideoBuyModel instance = new VideoBuyModel(repositoryManagerProvider.get());
    VideoBuyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VideoBuyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers without reading them; values are fetched only inside get.
   */
  public static VideoBuyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VideoBuyModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses the Gson and Application providers entirely, so both fields of the result stay null
   * until they are injected separately.
   */
  public static VideoBuyModel newVideoBuyModel(IRepositoryManager repositoryManager) {
    return new VideoBuyModel(repositoryManager);
  }
}
