/*
 * Builds UserOherCouponsModel instances for Dagger. get constructs the model with a repository
 * manager and then fills its Gson and Application fields through the members injector's static
 * setters.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserOherCouponsModel_Factory implements Factory<UserOherCouponsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserOherCouponsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Every call makes a new model. The fields are set only after the constructor returns, so they
   * are still null while the constructor runs.
   */
  @Override
  public UserOherCouponsModel get() {
    UserOherCouponsModel instance = new UserOherCouponsModel(repositoryManagerProvider.get());
    UserOherCouponsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UserOherCouponsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UserOherCouponsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UserOherCouponsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls only the constructor, so mGson and mApplication stay null until something injects them,
   * for example UserOherCouponsModel_MembersInjector.injectMembers.
   */
  public static UserOherCouponsModel newUserOherCouponsModel(
      IRepositoryManager repositoryManager) {
    return new UserOherCouponsModel(repositoryManager);
  }
}
