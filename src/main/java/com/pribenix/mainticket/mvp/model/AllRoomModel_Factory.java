/*
 * Builds AllRoomModel instances from three providers. get() passes the repository manager to the
 * constructor, then sets the Gson and Application fields through AllRoomModel_MembersInjector's
 * static setters, so the returned model has all three dependencies in place. create() only wraps
 * the providers, and newAllRoomModel() covers the constructor step alone.
 */
package com.pribenix.mainticket.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllRoomModel_Factory implements Factory<AllRoomModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllRoomModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AllRoomModel get() {
    // The factory keeps no instance, so each get() asks every provider for a value and builds a
    // new model.
    AllRoomModel instance = new AllRoomModel(repositoryManagerProvider.get());
    AllRoomModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AllRoomModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AllRoomModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AllRoomModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Uses only the constructor argument; unlike get(), mGson and mApplication stay null until a
   * members injector fills them.
   */
  public static AllRoomModel newAllRoomModel(IRepositoryManager repositoryManager) {
    return new AllRoomModel(repositoryManager);
  }
}
