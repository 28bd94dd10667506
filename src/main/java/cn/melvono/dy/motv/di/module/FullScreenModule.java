/*
 * Dagger module for the full-screen view, with both bindings under activity scope. It hands out
 * the View supplied at construction, and it exposes the graph-built FullScreenModel as the
 * contract's Model.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.FullScreenContract;
import cn.melvono.dy.motv.mvp.model.FullScreenModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class FullScreenModule {
    /**
     * Assigned once in the constructor and only read by provideFullScreenView.
     */
    private FullScreenContract.View view;

    /**
     *
     * 构建FullScreenModule时，将View的实现类传进来，这样就可以提供View的实现类给{@link #provideFullScreenView()}}使用
     *
     * @param view
     */
    public FullScreenModule(FullScreenContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FullScreenContract.View provideFullScreenView() {
        return view;
    }
    /**
     * Returns the injected FullScreenModel unchanged, typed as the interface.
     */
    @ActivityScope
    @Provides
    FullScreenContract.Model provideFullScreenModel(FullScreenModel model) {
        return model;
    }
}
