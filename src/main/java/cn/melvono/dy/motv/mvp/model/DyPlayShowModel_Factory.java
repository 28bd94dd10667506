/*
 * Builds DyPlayShowModel objects for Dagger. get() calls the constructor with the repository
 * manager, then sets mGson and mApplication through the static setters of
 * DyPlayShowModel_MembersInjector. Every get() call asks all three providers again, so sharing
 * depends on the providers.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DyPlayShowModel_Factory implements Factory<DyPlayShowModel> {
  /**
   * Feeds the constructor; the Gson and Application providers are used only for field injection.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DyPlayShowModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DyPlayShowModel get() {
    // The constructor must run before the setters, because they assign fields on this instance.
    DyPlayShowModel instance = new DyPlayShowModel(repositoryManagerProvider.get());
    DyPlayShowModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DyPlayShowModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DyPlayShowModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DyPlayShowModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs without field injection, so mGson and mApplication stay null until they are set.
   */
  public static DyPlayShowModel newDyPlayShowModel(IRepositoryManager repositoryManager) {
    return new DyPlayShowModel(repositoryManager);
  }
}
