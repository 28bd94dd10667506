/*
 * Dagger component, scoped to one activity, that injects a ChangeNicknameActivity using
 * ChangeNicknameModule and objects exported by the app-wide AppComponent.
 */
package com.pribenix.passport.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.passport.di.module.ChangeNicknameModule;
import com.pribenix.passport.mvp.ui.activity.ChangeNicknameActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ChangeNicknameModule.class, dependencies = AppComponent.class)
public interface ChangeNicknameComponent {
    void inject(ChangeNicknameActivity activity);
}
