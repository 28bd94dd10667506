/*
 * Declares an activity-scoped component combining SignNameModule with AppComponent dependencies,
 * exposing a single method that injects a SignNameActivity.
 */
package com.pribenix.passport.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.passport.di.module.SignNameModule;
import com.pribenix.passport.mvp.ui.activity.SignNameActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SignNameModule.class, dependencies = AppComponent.class)
public interface SignNameComponent {
    void inject(SignNameActivity activity);
}
