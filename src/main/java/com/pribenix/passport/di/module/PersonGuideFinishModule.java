/*
 * Provides the PersonGuideFinish contract bindings: the view is the one given to the constructor,
 * and the model is the PersonGuideFinishModel the component builds.
 */
package com.pribenix.passport.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.passport.mvp.contract.PersonGuideFinishContract;
import com.pribenix.passport.mvp.model.PersonGuideFinishModel;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonGuideFinishModule {
    private PersonGuideFinishContract.View view;

    /**
     * 构建PersonGuideFinishModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PersonGuideFinishModule(PersonGuideFinishContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PersonGuideFinishContract.View providePersonGuideFinishView() {
        return this.view;
    }

    /**
     * Returns the injected model unchanged but typed as the contract interface; ActivityScope
     * keeps one per component instance.
     */
    @ActivityScope
    @Provides
    PersonGuideFinishContract.Model providePersonGuideFinishModel(PersonGuideFinishModel model) {
        return model;
    }
}
