/*
 * Supplies TicketFolderModel instances to Dagger. get constructs the model with the provided
 * repository manager and then fills Gson and Application through
 * TicketFolderModel_MembersInjector's static setters. Those setters need an existing instance, so
 * construction comes first. Each get queries the providers again, leaving reuse to them.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketFolderModel_Factory implements Factory<TicketFolderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TicketFolderModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TicketFolderModel get() {
    // Every call creates a separate TicketFolderModel.
    TicketFolderModel instance = new TicketFolderModel(repositoryManagerProvider.get());
    TicketFolderModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TicketFolderModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TicketFolderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TicketFolderModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses field injection; mGson and mApplication stay null on this instance.
   */
  public static TicketFolderModel newTicketFolderModel(IRepositoryManager repositoryManager) {
    return new TicketFolderModel(repositoryManager);
  }
}
