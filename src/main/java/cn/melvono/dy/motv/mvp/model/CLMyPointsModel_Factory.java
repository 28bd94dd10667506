/*
 * Builds CLMyPointsModel objects for Dagger in two steps: get() calls the constructor with a
 * repository manager, then sets the Gson and Application fields through the static setters of
 * CLMyPointsModel_MembersInjector. Every get() call asks all three providers again, so whether
 * dependencies are shared is decided by the providers, not by this class.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CLMyPointsModel_Factory implements Factory<CLMyPointsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CLMyPointsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CLMyPointsModel get() {
    // The constructor has to run before the field setters, because they need an existing instance.
    CLMyPointsModel instance = new CLMyPointsModel(repositoryManagerProvider.get());
    CLMyPointsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CLMyPointsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CLMyPointsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CLMyPointsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs without field injection, so mGson and mApplication are left null unless the caller
   * sets them.
   */
  public static CLMyPointsModel newCLMyPointsModel(IRepositoryManager repositoryManager) {
    return new CLMyPointsModel(repositoryManager);
  }
}
