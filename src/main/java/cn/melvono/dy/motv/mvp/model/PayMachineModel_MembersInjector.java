/*
 * Fills PayMachineModel's two @Inject fields. injectMembers takes one value from each provider per
 * call and hands it to the static setters, which the factory also calls directly.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayMachineModel_MembersInjector implements MembersInjector<PayMachineModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PayMachineModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PayMachineModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PayMachineModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PayMachineModel instance) {
    // Gson is set before Application, and each provider is asked for a value once per call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class shares the
   * model's package.
   */
  public static void injectMGson(PayMachineModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PayMachineModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
