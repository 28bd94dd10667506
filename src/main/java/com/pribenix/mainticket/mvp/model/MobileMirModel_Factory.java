/*
 * Builds ready-to-use MobileMirModel objects for Dagger. get first calls the model's constructor
 * with a repository manager, then fills its Gson and Application fields through the static setters
 * of MobileMirModel_MembersInjector. Each get call asks all three providers for a value again, so
 * whether models share instances depends on how those providers are scoped. create wraps a set of
 * providers in a factory, while newMobileMirModel only runs the constructor.
 */
package com.pribenix.mainticket.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileMirModel_Factory implements Factory<MobileMirModel> {
  /**
   * Read once per get call and passed to the model constructor.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MobileMirModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MobileMirModel get() {
    // The instance must exist before the field setters can run, so constructor injection always
    // comes first.
    MobileMirModel instance = new MobileMirModel(repositoryManagerProvider.get());
    MobileMirModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MobileMirModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MobileMirModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return
        new MobileMirModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor and does not set mGson or mApplication, so a caller using this path
   * must inject those fields itself.
   */
  public static MobileMirModel newMobileMirModel(IRepositoryManager repositoryManager) {
    return new MobileMirModel(repositoryManager);
  }
}
