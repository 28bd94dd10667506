/*
 * Hands the view given to the constructor, and a PersonInfoModel supplied by the graph, to
 * anything that asks for the PersonInfoContract view or model. The module must be built with the
 * view before the component is created.
 */
package com.pribenix.passport.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.passport.mvp.contract.PersonInfoContract;
import com.pribenix.passport.mvp.model.PersonInfoModel;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonInfoModule {
    private PersonInfoContract.View view;

    /**
     * 构建PersonInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PersonInfoModule(PersonInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PersonInfoContract.View providePersonInfoView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PersonInfoContract.Model providePersonInfoModel(PersonInfoModel model) {
        return model;
    }
}
