/*
 * Makes MobileMirDetailModel instances. get() constructs the model with the repository manager
 * from its provider, then injects Gson and Application via MobileMirDetailModel_MembersInjector.
 * create() wraps three providers in a factory, and newMobileMirDetailModel() builds a model
 * through the constructor alone.
 */
package com.pribenix.mainticket.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileMirDetailModel_Factory implements Factory<MobileMirDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MobileMirDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MobileMirDetailModel get() {
    // Every get() reads all three providers and returns a separate model; the factory caches
    // nothing.
    MobileMirDetailModel instance = new MobileMirDetailModel(repositoryManagerProvider.get());
    MobileMirDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MobileMirDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MobileMirDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MobileMirDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The result has its repository manager but no Gson or Application until a members injector runs
   * on it.
   */
  public static MobileMirDetailModel newMobileMirDetailModel(IRepositoryManager repositoryManager) {
    return new MobileMirDetailModel(repositoryManager);
  }
}
