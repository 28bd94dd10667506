/*
 * Creates PrivacySettingModel objects. Each get() call constructs a fresh model from the
 * repository manager provider, then writes the Gson and Application fields through
 * PrivacySettingModel_MembersInjector.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacySettingModel_Factory implements Factory<PrivacySettingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PrivacySettingModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PrivacySettingModel get() {
    // The two fields are assigned only after this constructor call, so the constructor sees them
    // as null.
    PrivacySettingModel instance = new PrivacySettingModel(repositoryManagerProvider.get());
    PrivacySettingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PrivacySettingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; their values are fetched later, one set per get() call.
   */
  public static PrivacySettingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PrivacySettingModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * A constructor-only path: mGson and mApplication stay null until they are set with the
   * injector's setters.
   */
  public static PrivacySettingModel newPrivacySettingModel(
      IRepositoryManager repositoryManager) {
    return new PrivacySettingModel(repositoryManager);
  }
}
