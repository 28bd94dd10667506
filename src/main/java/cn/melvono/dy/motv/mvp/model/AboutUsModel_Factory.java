/*
 * Builds AboutUsModel instances from three providers: the repository manager goes into the
 * constructor, then Gson and Application are set on the fields through the members injector's
 * static setters.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutUsModel_Factory implements Factory<AboutUsModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public AboutUsModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    /**
     * Fields are set only after construction, so the constructor must not rely on mGson or
     * mApplication; each call asks every provider again and returns a new instance.
     */
    @Override
    public AboutUsModel get() {
        AboutUsModel instance = new AboutUsModel(repositoryManagerProvider.get());
        AboutUsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        AboutUsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Static entry point equivalent to the constructor, taking the same three providers.
     */
    public static AboutUsModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new AboutUsModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Constructs the model without field injection, leaving mGson and mApplication null.
     */
    public static AboutUsModel newAboutUsModel(IRepositoryManager repositoryManager) {
        return new AboutUsModel(repositoryManager);
    }
}
