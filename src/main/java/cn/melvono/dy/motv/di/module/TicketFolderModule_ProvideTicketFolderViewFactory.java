/*
 * Supplies the ticket-folder View by asking the held module for it on every get() call. No
 * provider is needed because the module's provide method takes no arguments. The create() method
 * and the static proxy are instance and one-shot ways to reach the same call, and each rejects a
 * null view.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.TicketFolderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketFolderModule_ProvideTicketFolderViewFactory implements Factory<TicketFolderContract.View> {
    private final TicketFolderModule module;

    public TicketFolderModule_ProvideTicketFolderViewFactory(TicketFolderModule module) {
        this.module = module;
    }

    @Override
    public TicketFolderContract.View get() {
        // Nothing is cached here, so each get() goes back to the module.
        return Preconditions.checkNotNull(module.provideTicketFolderView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TicketFolderModule_ProvideTicketFolderViewFactory create(TicketFolderModule module) {
        return new TicketFolderModule_ProvideTicketFolderViewFactory(module);
    }

    public static TicketFolderContract.View proxyProvideTicketFolderView(TicketFolderModule module) {
        return Preconditions.checkNotNull(module.provideTicketFolderView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
