/*
 * Dagger module for PrivacySettingContract: it returns the view passed to its constructor and
 * binds the contract's Model type to the PrivacySettingModel that Dagger supplies, both under
 * ActivityScope.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.PrivacySettingContract;
import cn.melvono.dy.motv.mvp.model.PrivacySettingModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class PrivacySettingModule {
    /**
     * Set only in the constructor and returned unchanged; a null value surfaces as an exception in
     * the view factory.
     */
    private PrivacySettingContract.View view;

    /**
     * 构建PrivacySettingModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PrivacySettingModule(PrivacySettingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PrivacySettingContract.View providePrivacySettingView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PrivacySettingContract.Model providePrivacySettingModel(PrivacySettingModel model) {
        return model;
    }
}
