/*
 * Gives the MainActivity component its two contract bindings: the View passed into the constructor
 * and held unchanged, and MainActivityModel exposed as the Model interface.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.MainActivityContract;
import cn.melvono.dy.motv.mvp.model.MainActivityModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 主页(三个标签)
 */
@Module
public class MainActivityModule {
    private MainActivityContract.View view;

    /**
     * 构建MainActivityModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public MainActivityModule(MainActivityContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MainActivityContract.View provideMainActivityView() {
        return this.view;
    }

    /**
     * The model argument is built by the graph, so its own dependencies come from the component
     * rather than from this module.
     */
    @ActivityScope
    @Provides
    MainActivityContract.Model provideMainActivityModel(MainActivityModel model) {
        return model;
    }
}
