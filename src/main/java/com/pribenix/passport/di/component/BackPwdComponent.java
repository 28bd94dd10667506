/*
 * Dagger component, scoped to one activity, that injects a BackPwdActivity from BackPwdModule and
 * the app-wide AppComponent.
 */
package com.pribenix.passport.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.passport.di.module.BackPwdModule;
import com.pribenix.passport.mvp.ui.activity.BackPwdActivity;

import dagger.Component;

@ActivityScope
@Component(modules = BackPwdModule.class, dependencies = AppComponent.class)
public interface BackPwdComponent {
    void inject(BackPwdActivity activity);
}
