/*
 * Dagger module for PersonalCenterContract: it hands back the view given to its constructor and
 * binds the contract's Model type to the PersonalCenterModel that Dagger supplies, with both
 * bindings marked ActivityScope.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.PersonalCenterContract;
import cn.melvono.dy.motv.mvp.model.PersonalCenterModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class PersonalCenterModule {
    /**
     * Set only by the constructor and returned unchanged on every request; if it is null, the view
     * factory's null check throws.
     */
    private PersonalCenterContract.View view;

    /**
     * 构建PersonalCenterModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PersonalCenterModule(PersonalCenterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PersonalCenterContract.View providePersonalCenterView() {
        return view;
    }

    @ActivityScope
    @Provides
    PersonalCenterContract.Model providePersonalCenterModel(PersonalCenterModel model) {
        return model;
    }
}
