/*
 * Declares an activity-scoped component combining PersonInfoModule with AppComponent dependencies,
 * exposing a single method that injects a PersonInfoActivity.
 */
package com.pribenix.passport.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.passport.di.module.PersonInfoModule;
import com.pribenix.passport.mvp.ui.activity.PersonInfoActivity;

import dagger.Component;

@ActivityScope
@Component(modules = PersonInfoModule.class, dependencies = AppComponent.class)
public interface PersonInfoComponent {
    void inject(PersonInfoActivity activity);
}
