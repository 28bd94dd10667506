/*
 * Creates AcceptTicketModel instances: the repository manager provider feeds the constructor, and
 * the Gson and Application providers feed the fields through the members injector's static
 * setters.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptTicketModel_Factory implements Factory<AcceptTicketModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public AcceptTicketModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    /**
     * Construction comes before field injection, so mGson and mApplication are still null inside
     * the constructor; every call queries all three providers and yields a fresh model.
     */
    @Override
    public AcceptTicketModel get() {
        AcceptTicketModel instance = new AcceptTicketModel(repositoryManagerProvider.get());
        AcceptTicketModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        AcceptTicketModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Static shortcut to the constructor, taking the same three providers.
     */
    public static AcceptTicketModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new AcceptTicketModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Returns a model with only the repository manager set; its Gson and Application fields stay
     * null.
     */
    public static AcceptTicketModel newAcceptTicketModel(IRepositoryManager repositoryManager) {
        return new AcceptTicketModel(repositoryManager);
    }
}
