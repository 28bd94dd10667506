/*
 * Injects the Gson and Application fields into an already-built TicketFolderDetailModel.
 * injectMembers takes a value from each provider on every call and hands it to the static setters.
 * The factory invokes the same setters directly, so both routes end in the same field state.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketFolderDetailModel_MembersInjector implements MembersInjector<TicketFolderDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TicketFolderDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TicketFolderDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TicketFolderDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TicketFolderDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    // Independent assignments; swapping them would change nothing.
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(TicketFolderDetailModel instance, Gson mGson) {
    // Writes the field directly, so the field needs package-level or wider access.
    instance.mGson = mGson;
  }

  public static void injectMApplication(TicketFolderDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
