/*
 * Builds CLPointsConvertModel objects for Dagger. get() constructs the model with the repository
 * manager from its provider, then sets mGson and mApplication through the static setters of
 * CLPointsConvertModel_MembersInjector. The three providers are read again on each get() call, so
 * any sharing of instances comes from the providers, not from this factory.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CLPointsConvertModel_Factory implements Factory<CLPointsConvertModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CLPointsConvertModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CLPointsConvertModel get() {
    // Construction has to come first, because field injection works on an existing instance.
    CLPointsConvertModel instance = new CLPointsConvertModel(repositoryManagerProvider.get());
    CLPointsConvertModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CLPointsConvertModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CLPointsConvertModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CLPointsConvertModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here; the caller must inject mGson and mApplication itself, or they
   * stay null.
   */
  public static CLPointsConvertModel newCLPointsConvertModel(IRepositoryManager repositoryManager) {
    return new CLPointsConvertModel(repositoryManager);
  }
}
