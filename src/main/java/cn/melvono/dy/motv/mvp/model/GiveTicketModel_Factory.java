/*
 * Builds a GiveTicketModel by constructing it with the repository manager and then setting its
 * Gson and Application fields through the members injector's static setters. Each get() queries
 * all three providers again and returns a new model. Any reuse of instances therefore comes from
 * the providers or the surrounding scope, not from this factory.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiveTicketModel_Factory implements Factory<GiveTicketModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GiveTicketModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GiveTicketModel get() {
    // Field injection needs an existing instance, so the constructor call has to run before the
    // two setters below.
    GiveTicketModel instance = new GiveTicketModel(repositoryManagerProvider.get());
    GiveTicketModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    GiveTicketModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GiveTicketModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new GiveTicketModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static GiveTicketModel newGiveTicketModel(IRepositoryManager repositoryManager) {
    // Produces a model whose Gson and Application fields remain null until they are injected.
    return new GiveTicketModel(repositoryManager);
  }
}
