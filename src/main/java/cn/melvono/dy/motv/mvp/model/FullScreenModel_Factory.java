/*
 * Builds a FullScreenModel in two steps: construct it with a repository manager, then set its Gson
 * and Application fields through the members injector's static setters. Each get() asks every
 * provider again and returns a new model, so any sharing of instances depends on the providers
 * passed in. The factory itself caches nothing.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullScreenModel_Factory implements Factory<FullScreenModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FullScreenModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FullScreenModel get() {
    // The instance must exist before its fields can be set, so construction comes first. Gson is
    // injected before Application.
    FullScreenModel instance = new FullScreenModel(repositoryManagerProvider.get());
    FullScreenModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FullScreenModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FullScreenModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FullScreenModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Uses only the constructor argument, so the Gson and Application fields stay null unless
   * something injects them separately.
   */
  public static FullScreenModel newFullScreenModel(IRepositoryManager repositoryManager) {
    return new FullScreenModel(repositoryManager);
  }
}
