/*
 * Fragment-scoped Dagger module for the sessions pager: it returns the View supplied at
 * construction and exposes Dagger-built AllTimesViewPagerModel as the Model, so the module must be
 * created with its View before the component is built.
 */
package com.pribenix.mainticket.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.pribenix.mainticket.mvp.contract.AllTimesViewPagerContract;
import com.pribenix.mainticket.mvp.model.AllTimesViewPagerModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AllTimesViewPagerModule {
    private AllTimesViewPagerContract.View view;

    /**
     * 构建AllTimesViewPagerModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AllTimesViewPagerModule(AllTimesViewPagerContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    AllTimesViewPagerContract.View provideAllTimesViewPagerView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    AllTimesViewPagerContract.Model provideAllTimesViewPagerModel(AllTimesViewPagerModel model) {
        return model;
    }
}
