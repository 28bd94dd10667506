/*
 * Binds the screen's own view, handed in at construction, and a graph-built PersonGuideNextModel
 * to the PersonGuideNextContract interfaces, so a presenter asking for either contract type
 * receives them. Both bindings carry ActivityScope, so one component shares a single instance of
 * each.
 */
package com.pribenix.passport.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.passport.mvp.contract.PersonGuideNextContract;
import com.pribenix.passport.mvp.model.PersonGuideNextModel;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonGuideNextModule {
    private PersonGuideNextContract.View view;

    /**
     * 构建PersonGuideNextModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PersonGuideNextModule(PersonGuideNextContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PersonGuideNextContract.View providePersonGuideNextView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PersonGuideNextContract.Model providePersonGuideNextModel(PersonGuideNextModel model) {
        return model;
    }
}
