/*
 * Declares an activity-scoped component that draws on PersonGuideFinishModule and the
 * AppComponent's services to inject a PersonGuideFinishActivity through its single method.
 */
package com.pribenix.passport.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.passport.di.module.PersonGuideFinishModule;
import com.pribenix.passport.mvp.ui.activity.PersonGuideFinishActivity;

import dagger.Component;

@ActivityScope
@Component(modules = PersonGuideFinishModule.class, dependencies = AppComponent.class)
public interface PersonGuideFinishComponent {
    void inject(PersonGuideFinishActivity activity);
}
