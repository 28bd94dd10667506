/*
 * Supplies the ChangeNickname contract bindings: the view comes from the constructor argument, and
 * the model is the ChangeNicknameModel the component constructs, exposed as the contract
 * interface.
 */
package com.pribenix.passport.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.passport.mvp.contract.ChangeNicknameContract;
import com.pribenix.passport.mvp.model.ChangeNicknameModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangeNicknameModule {
    private ChangeNicknameContract.View view;

    /**
     * 构建ChangeNicknameModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ChangeNicknameModule(ChangeNicknameContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChangeNicknameContract.View provideChangeNicknameView() {
        return this.view;
    }

    /**
     * ActivityScope means the component returns the same model for every request while it lives,
     * and the presenter sees it only through the contract type.
     */
    @ActivityScope
    @Provides
    ChangeNicknameContract.Model provideChangeNicknameModel(ChangeNicknameModel model) {
        return model;
    }
}
