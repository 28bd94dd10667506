/*
 * Supplies the ticket-folder Model to Dagger: get() pulls a TicketFolderModel from the held
 * provider and passes it to the module's provideTicketFolderModel method, returning whatever that
 * method gives back. The static proxy makes the same call with a model the caller already holds,
 * so both paths end in one null check.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.TicketFolderContract;
import cn.melvono.dy.motv.mvp.model.TicketFolderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketFolderModule_ProvideTicketFolderModelFactory implements Factory<TicketFolderContract.Model> {
    private final TicketFolderModule module;
    private final Provider<TicketFolderModel> modelProvider;

    public TicketFolderModule_ProvideTicketFolderModelFactory(TicketFolderModule module,
            Provider<TicketFolderModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public TicketFolderContract.Model get() {
        // The provider is resolved first, and then the module runs. A null result fails here with
        // NullPointerException instead of reaching the injected consumer, because the provides
        // method is not marked nullable.
        return Preconditions.checkNotNull(module.provideTicketFolderModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TicketFolderModule_ProvideTicketFolderModelFactory create(TicketFolderModule module,
            Provider<TicketFolderModel> provider) {
        return new TicketFolderModule_ProvideTicketFolderModelFactory(module, provider);
    }

    /**
     * Skips modelProvider entirely, so the caller owns the model instance it passes in.
     */
    public static TicketFolderContract.Model proxyProvideTicketFolderModel(TicketFolderModule module,
            TicketFolderModel model) {
        return Preconditions.checkNotNull(module.provideTicketFolderModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
