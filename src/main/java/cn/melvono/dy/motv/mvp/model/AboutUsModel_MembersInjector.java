/*
 * Sets the Gson and Application fields of an existing AboutUsModel, either both at once from its
 * stored providers or one at a time through the static setters the factory uses.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsModel_MembersInjector implements MembersInjector<AboutUsModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public AboutUsModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<AboutUsModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new AboutUsModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Reads each provider once per call, Gson first, then Application, and writes the values to
     * the instance.
     */
    @Override
    public void injectMembers(AboutUsModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Writes the package-access field directly, which only works because this class shares the
     * model's package.
     */
    public static void injectMGson(AboutUsModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(
            AboutUsModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
