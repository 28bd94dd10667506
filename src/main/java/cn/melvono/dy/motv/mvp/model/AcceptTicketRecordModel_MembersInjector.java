/*
 * Assigns the Gson and Application fields on an existing AcceptTicketRecordModel, either together
 * from stored providers or separately through the static setters the factory calls.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcceptTicketRecordModel_MembersInjector
        implements MembersInjector<AcceptTicketRecordModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public AcceptTicketRecordModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<AcceptTicketRecordModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new AcceptTicketRecordModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Pulls one value from each provider per call, Gson first and Application second, and stores
     * both on the instance.
     */
    @Override
    public void injectMembers(AcceptTicketRecordModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Writes straight to the package-access field, which only works from inside the model's own
     * package.
     */
    public static void injectMGson(AcceptTicketRecordModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(
            AcceptTicketRecordModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
