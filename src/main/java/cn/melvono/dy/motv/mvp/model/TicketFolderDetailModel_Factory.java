/*
 * Supplies TicketFolderDetailModel instances to Dagger. get calls the constructor with a
 * repository manager from its provider. It then sets the Gson and Application fields using
 * TicketFolderDetailModel_MembersInjector's static helpers, which require the instance to exist
 * already. Holding providers means each get call obtains its dependencies anew, and any sharing is
 * up to the providers.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketFolderDetailModel_Factory implements Factory<TicketFolderDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TicketFolderDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TicketFolderDetailModel get() {
    // Nothing is cached; each invocation returns a fresh model.
    TicketFolderDetailModel instance = new TicketFolderDetailModel(repositoryManagerProvider.get());
    TicketFolderDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TicketFolderDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TicketFolderDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TicketFolderDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only creation: the Gson and Application fields are left null for a later injector
   * to fill.
   */
  public static TicketFolderDetailModel newTicketFolderDetailModel(
      IRepositoryManager repositoryManager) {
    return new TicketFolderDetailModel(repositoryManager);
  }
}
