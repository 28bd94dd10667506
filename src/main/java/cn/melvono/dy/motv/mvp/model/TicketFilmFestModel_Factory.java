/*
 * Supplies TicketFilmFestModel instances to Dagger. get runs the constructor with the provided
 * repository manager and then fills Gson and Application through
 * TicketFilmFestModel_MembersInjector's static methods. Field injection must follow construction
 * because it writes into the new instance. The providers are queried on each call, so they control
 * whether any dependency is shared.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketFilmFestModel_Factory implements Factory<TicketFilmFestModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TicketFilmFestModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TicketFilmFestModel get() {
    // Each call yields a distinct model object.
    TicketFilmFestModel instance = new TicketFilmFestModel(repositoryManagerProvider.get());
    TicketFilmFestModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TicketFilmFestModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TicketFilmFestModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TicketFilmFestModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, leaving mGson and mApplication null on the returned model.
   */
  public static TicketFilmFestModel newTicketFilmFestModel(IRepositoryManager repositoryManager) {
    return new TicketFilmFestModel(repositoryManager);
  }
}
