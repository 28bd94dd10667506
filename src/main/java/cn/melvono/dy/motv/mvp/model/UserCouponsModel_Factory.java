/*
 * Supplies UserCouponsModel instances to Dagger. get runs the constructor with a repository
 * manager from its provider and then sets Gson and Application through
 * UserCouponsModel_MembersInjector's static setters. Those setters need the instance to exist
 * first. The providers are asked again on each get, so they decide whether anything is shared.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCouponsModel_Factory implements Factory<UserCouponsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserCouponsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UserCouponsModel get() {
    // No instance is kept; each call produces a new model, and fragment scoping is left to the
    // caller.
    UserCouponsModel instance = new UserCouponsModel(repositoryManagerProvider.get());
    UserCouponsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UserCouponsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UserCouponsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UserCouponsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only: the returned model's Gson and Application fields are still null.
   */
  public static UserCouponsModel newUserCouponsModel(IRepositoryManager repositoryManager) {
    return new UserCouponsModel(repositoryManager);
  }
}
