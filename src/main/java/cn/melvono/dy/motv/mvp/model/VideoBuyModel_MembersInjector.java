/*
 * Sets a VideoBuyModel's Gson and Application fields after construction. injectMembers takes one
 * value from each stored provider and passes it to a static setter, and VideoBuyModel_Factory.get
 * calls the same setters directly.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoBuyModel_MembersInjector implements MembersInjector<VideoBuyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoBuyModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VideoBuyModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VideoBuyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VideoBuyModel instance) {
    // Gson comes first, then Application, and each provider is read exactly once per call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-visible field directly, so this class has to stay in the model's package.
   */
  public static void injectMGson(VideoBuyModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(VideoBuyModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
