/*
 * Fills the two injected fields of a GiveTicketModel that has already been built. injectMembers
 * resolves both values from its providers. The static setters are also used directly by the
 * factory, which passes in values it has already obtained.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiveTicketModel_MembersInjector implements MembersInjector<GiveTicketModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GiveTicketModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<GiveTicketModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new GiveTicketModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(GiveTicketModel instance) {
    // Gson is set before Application. Neither value is checked for null before being assigned.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(GiveTicketModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(GiveTicketModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
