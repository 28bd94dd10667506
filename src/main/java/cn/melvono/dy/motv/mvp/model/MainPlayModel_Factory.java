/*
 * Creates a MainPlayModel by calling its constructor with the repository manager and then setting
 * Gson and Application through the members injector's static setters. Each get() builds a fresh
 * model and asks every provider again. Caching, if any, lives in the providers or the enclosing
 * scope.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPlayModel_Factory implements Factory<MainPlayModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MainPlayModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MainPlayModel get() {
    // Construction comes first because field injection needs an existing instance.
    MainPlayModel instance = new MainPlayModel(repositoryManagerProvider.get());
    MainPlayModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MainPlayModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MainPlayModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Stores the providers only; they are first consulted inside get().
    return new MainPlayModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MainPlayModel newMainPlayModel(IRepositoryManager repositoryManager) {
    // The returned model has null Gson and Application fields until something injects them.
    return new MainPlayModel(repositoryManager);
  }
}
