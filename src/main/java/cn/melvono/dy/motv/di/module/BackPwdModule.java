/*
 * Dagger module for the password-recovery screen that supplies its constructor-supplied view and
 * an injected BackPwdModel as BackPwdContract types, both activity-scoped.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.BackPwdContract;
import cn.melvono.dy.motv.mvp.model.BackPwdModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class BackPwdModule {
    private BackPwdContract.View view;

    public BackPwdModule(BackPwdContract.View view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    BackPwdContract.View provideBackPwdView() {
        // This is the same object on every call, set once in the constructor.
        return view;
    }

    @Provides
    @ActivityScope
    BackPwdContract.Model provideBackPwdModel(BackPwdModel model) {
        return model;
    }
}
