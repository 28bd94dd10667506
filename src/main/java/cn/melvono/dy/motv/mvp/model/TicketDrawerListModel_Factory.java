/*
 * Supplies TicketDrawerListModel instances to Dagger. get constructs the model with a repository
 * manager taken from its provider. It then sets the Gson and Application fields through
 * TicketDrawerListModel_MembersInjector's static helpers, which need the instance to exist first.
 * Because the three providers are stored instead of their values, each get asks them again, and
 * they decide any reuse.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketDrawerListModel_Factory implements Factory<TicketDrawerListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TicketDrawerListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TicketDrawerListModel get() {
    // A new model is created on every call; scoping is left to whoever wraps this factory.
    TicketDrawerListModel instance = new TicketDrawerListModel(repositoryManagerProvider.get());
    TicketDrawerListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TicketDrawerListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TicketDrawerListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TicketDrawerListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only: mGson and mApplication remain null unless injected separately.
   */
  public static TicketDrawerListModel newTicketDrawerListModel(IRepositoryManager repositoryManager) {
    return new TicketDrawerListModel(repositoryManager);
  }
}
