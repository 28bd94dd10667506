/*
 * Exposes the more-comments View held by a VideoBuyCommentaryModule as a Dagger Factory. Each
 * get() reads the view the module stored at construction and throws NullPointerException if that
 * view is null. A module built with a null view therefore fails at injection time rather than
 * later in the presenter.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.VideoBuyCommentaryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoBuyCommentaryModule_ProvideVideoBuyCommentaryViewFactory
        implements Factory<VideoBuyCommentaryContract.View> {
    private final VideoBuyCommentaryModule module;

    public VideoBuyCommentaryModule_ProvideVideoBuyCommentaryViewFactory(VideoBuyCommentaryModule module) {
        this.module = module;
    }

    @Override
    public VideoBuyCommentaryContract.View get() {
        return Preconditions.checkNotNull(module.provideVideoBuyCommentaryView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static VideoBuyCommentaryModule_ProvideVideoBuyCommentaryViewFactory create(VideoBuyCommentaryModule module) {
        return new VideoBuyCommentaryModule_ProvideVideoBuyCommentaryViewFactory(module);
    }

    /**
     * Static route to the same check that needs only the module, with no factory instance.
     */
    public static VideoBuyCommentaryContract.View proxyProvideVideoBuyCommentaryView(VideoBuyCommentaryModule module) {
        return Preconditions.checkNotNull(module.provideVideoBuyCommentaryView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
