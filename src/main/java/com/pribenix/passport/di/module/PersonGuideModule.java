/*
 * Supplies the view and model for one person-guide screen to the object graph. The view is the
 * instance passed to the constructor, and the model is whatever PersonGuideModel the graph builds,
 * exposed as the contract interface.
 */
package com.pribenix.passport.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.passport.mvp.contract.PersonGuideContract;
import com.pribenix.passport.mvp.model.PersonGuideModel;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonGuideModule {
    private PersonGuideContract.View view;

    /**
     * 构建PersonGuideModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PersonGuideModule(PersonGuideContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PersonGuideContract.View providePersonGuideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PersonGuideContract.Model providePersonGuideModel(PersonGuideModel model) {
        return model;
    }
}
