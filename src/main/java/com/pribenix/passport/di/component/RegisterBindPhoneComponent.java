/*
 * Declares an activity-scoped component that draws on RegisterBindPhoneModule and AppComponent
 * dependencies to inject a RegisterBindPhoneActivity through its single method.
 */
package com.pribenix.passport.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.passport.di.module.RegisterBindPhoneModule;
import com.pribenix.passport.mvp.ui.activity.RegisterBindPhoneActivity;

import dagger.Component;

@ActivityScope
@Component(modules = RegisterBindPhoneModule.class, dependencies = AppComponent.class)
public interface RegisterBindPhoneComponent {
    void inject(RegisterBindPhoneActivity activity);
}
