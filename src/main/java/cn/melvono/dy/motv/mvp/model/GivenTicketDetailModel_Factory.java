/*
 * Supplies a GivenTicketDetailModel through constructor injection alone, with no field-injection
 * step afterwards. Each get() pulls from all three providers and builds a new model. Any reuse of
 * models comes from the scope around this factory, not from the factory itself.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GivenTicketDetailModel_Factory implements Factory<GivenTicketDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GivenTicketDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GivenTicketDetailModel get() {
    // Provider values are passed in constructor order: repository manager, Gson, then Application.
    // Swapping providers of the same type here would go unnoticed.
    return new GivenTicketDetailModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static GivenTicketDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Only wraps the providers; no dependency is resolved until get() runs.
    return new GivenTicketDetailModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
