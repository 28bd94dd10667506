/*
 * Activity-scoped Dagger component that builds its graph from AllTimesModule and the shared
 * AppComponent and fills an AllTimesActivity through inject.
 */
package com.pribenix.mainticket.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.mainticket.di.module.AllTimesModule;
import com.pribenix.mainticket.mvp.ui.activity.AllTimesActivity;

import dagger.Component;

@ActivityScope
@Component(modules = AllTimesModule.class, dependencies = AppComponent.class)
public interface AllTimesComponent {
    void inject(AllTimesActivity activity);
}
