/*
 * Declares an activity-scoped component combining PersonGuideModule with AppComponent
 * dependencies, exposing a single method that injects a PersonGuideActivity.
 */
package com.pribenix.passport.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.passport.di.module.PersonGuideModule;
import com.pribenix.passport.mvp.ui.activity.PersonGuideActivity;

import dagger.Component;

@ActivityScope
@Component(modules = PersonGuideModule.class, dependencies = AppComponent.class)
public interface PersonGuideComponent {
    void inject(PersonGuideActivity activity);
}
