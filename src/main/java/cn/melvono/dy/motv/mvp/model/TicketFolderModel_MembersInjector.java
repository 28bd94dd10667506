/*
 * Sets the Gson and Application fields of an existing TicketFolderModel. injectMembers draws one
 * value from each provider per call and passes it to the static helpers. TicketFolderModel_Factory
 * calls those helpers too, so injection behaves the same on either path.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketFolderModel_MembersInjector implements MembersInjector<TicketFolderModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TicketFolderModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TicketFolderModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TicketFolderModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TicketFolderModel instance) {
    injectMGson(instance, mGsonProvider.get());
    // The two fields do not interact, so the order of assignment is irrelevant.
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(TicketFolderModel instance, Gson mGson) {
    // A direct field write, possible only because the field is not private.
    instance.mGson = mGson;
  }

  public static void injectMApplication(TicketFolderModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
