/*
 * Fills the Gson and Application fields of a MainTicketFragmentModel that already exists.
 * injectMembers takes fresh values from its two providers. The static setters let the factory
 * assign values it has already obtained without going back through this injector's providers.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainTicketFragmentModel_MembersInjector implements MembersInjector<MainTicketFragmentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MainTicketFragmentModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MainTicketFragmentModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MainTicketFragmentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MainTicketFragmentModel instance) {
    // Gson is set first, then Application. A null from either provider is written into the field
    // as is.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MainTicketFragmentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MainTicketFragmentModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
