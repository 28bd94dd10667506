/*
 * Injects PrivacySettingModel's Gson and Application fields. injectMembers draws one value from
 * each provider and passes it to the matching static setter, which the factory also calls.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacySettingModel_MembersInjector implements MembersInjector<PrivacySettingModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PrivacySettingModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PrivacySettingModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PrivacySettingModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PrivacySettingModel instance) {
    // Gson is injected before Application, matching the factory's order.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the model's package.
   */
  public static void injectMGson(PrivacySettingModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Overwrites any value already in the field.
   */
  public static void injectMApplication(PrivacySettingModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
