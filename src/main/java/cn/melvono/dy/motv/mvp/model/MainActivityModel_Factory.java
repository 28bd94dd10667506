/*
 * Produces a MainActivityModel in two steps: construct it with the repository manager, then assign
 * its Gson and Application fields through the members injector's static setters. A new model is
 * built on each get(), with every provider queried again. Whether instances are shared is decided
 * outside this factory.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityModel_Factory implements Factory<MainActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MainActivityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MainActivityModel get() {
    // The model has to be constructed before its fields can be injected, which is why the two
    // setters follow this line.
    MainActivityModel instance = new MainActivityModel(repositoryManagerProvider.get());
    MainActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MainActivityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MainActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MainActivityModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MainActivityModel newMainActivityModel(IRepositoryManager repositoryManager) {
    // Builds the model from the constructor argument only, leaving Gson and Application null until
    // they are injected.
    return new MainActivityModel(repositoryManager);
  }
}
