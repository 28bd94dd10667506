/*
 * Dagger module that holds the MainPlay view handed to its constructor and exposes MainPlayModel
 * as the MainPlay model; both bindings carry ActivityScope.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.MainPlayContract;
import cn.melvono.dy.motv.mvp.model.MainPlayModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class MainPlayModule {
    private MainPlayContract.View view;

    /**
     * 构建MainPlayModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MainPlayModule(MainPlayContract.View view) {
        // The view is stored without a check; a null here only surfaces when the provider's
        // non-null check runs.
        this.view = view;
    }

    @ActivityScope
    @Provides
    MainPlayContract.View provideMainPlayView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MainPlayContract.Model provideMainPlayModel(MainPlayModel model) {
        return model;
    }


}
