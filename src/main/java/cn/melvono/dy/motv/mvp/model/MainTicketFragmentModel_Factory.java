/*
 * Builds a MainTicketFragmentModel: it constructs the model with the repository manager, then sets
 * the Gson and Application fields through the members injector's static setters. Every get()
 * returns a new model and queries all three providers again. Whether one instance is shared is
 * therefore decided by the providers and the surrounding scope, not here.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainTicketFragmentModel_Factory implements Factory<MainTicketFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MainTicketFragmentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MainTicketFragmentModel get() {
    // The instance must exist before the setters on the next two lines can assign its fields.
    MainTicketFragmentModel instance = new MainTicketFragmentModel(repositoryManagerProvider.get());
    MainTicketFragmentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MainTicketFragmentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MainTicketFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Keeps the providers without resolving them; values are fetched only when get() is called.
    return new MainTicketFragmentModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MainTicketFragmentModel newMainTicketFragmentModel(
      IRepositoryManager repositoryManager) {
    // Uses only the repository manager, so the Gson and Application fields stay null unless
    // injected afterwards.
    return new MainTicketFragmentModel(repositoryManager);
  }
}
