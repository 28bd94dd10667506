/*
 * Writes Gson and Application into a TicketFilmFestModel after it has been constructed.
 * injectMembers fetches one value from each provider and delegates to the static setters. The
 * factory calls those same setters directly, so both routes set the fields identically.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketFilmFestModel_MembersInjector implements MembersInjector<TicketFilmFestModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TicketFilmFestModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TicketFilmFestModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TicketFilmFestModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TicketFilmFestModel instance) {
    injectMGson(instance, mGsonProvider.get());
    // The order of the two injections is free because the fields are unrelated.
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(TicketFilmFestModel instance, Gson mGson) {
    // A direct assignment, which only compiles if the field is not private.
    instance.mGson = mGson;
  }

  public static void injectMApplication(TicketFilmFestModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
