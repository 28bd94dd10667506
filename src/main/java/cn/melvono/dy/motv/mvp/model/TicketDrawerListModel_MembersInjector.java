/*
 * Assigns the Gson and Application fields of an existing TicketDrawerListModel. injectMembers
 * pulls one value from each provider per call and passes it to the static setters.
 * TicketDrawerListModel_Factory uses the same setters, which keeps injection identical whichever
 * path builds the model.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketDrawerListModel_MembersInjector implements MembersInjector<TicketDrawerListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TicketDrawerListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TicketDrawerListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TicketDrawerListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TicketDrawerListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    // Neither assignment depends on the other, so their order does not matter.
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(TicketDrawerListModel instance, Gson mGson) {
    // Direct writes like this one require the field to be visible within this package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(TicketDrawerListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
