/*
 * Declares an activity-scoped component pairing PersonGuideNextModule with AppComponent
 * dependencies; its one method injects a PersonGuideNextActivity.
 */
package com.pribenix.passport.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.passport.di.module.PersonGuideNextModule;
import com.pribenix.passport.mvp.ui.activity.PersonGuideNextActivity;

import dagger.Component;

@ActivityScope
@Component(modules = PersonGuideNextModule.class, dependencies = AppComponent.class)
public interface PersonGuideNextComponent {
    void inject(PersonGuideNextActivity activity);
}
