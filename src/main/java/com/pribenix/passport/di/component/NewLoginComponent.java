/*
 * Declares an activity-scoped component that combines NewLoginModule bindings with AppComponent
 * dependencies and injects them into a LoginActivity.
 */
package com.pribenix.passport.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.passport.di.module.NewLoginModule;
import com.pribenix.passport.mvp.ui.activity.LoginActivity;

import dagger.Component;

@ActivityScope
@Component(modules = NewLoginModule.class, dependencies = AppComponent.class)
public interface NewLoginComponent {
    void inject(LoginActivity activity);
}
