/*
 * Dagger module for the all-sessions page: the View given to the constructor is returned unchanged
 * as AllTimesContract.View, and Dagger-built AllTimesModel serves as the Model; both are cached
 * per activity scope.
 */
package com.pribenix.mainticket.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.mainticket.mvp.contract.AllTimesContract;
import com.pribenix.mainticket.mvp.model.AllTimesModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AllTimesModule {
    private AllTimesContract.View view;

    /**
     * 构建AllTimesModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AllTimesModule(AllTimesContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AllTimesContract.View provideAllTimesView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AllTimesContract.Model provideAllTimesModel(AllTimesModel model) {
        return model;
    }
}
