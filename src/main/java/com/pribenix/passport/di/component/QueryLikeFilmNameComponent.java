/*
 * Declares an activity-scoped component that uses QueryLikeFilmNameModule plus the AppComponent's
 * services to inject a QueryLikeFilmNameActivity through its single method.
 */
package com.pribenix.passport.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.passport.di.module.QueryLikeFilmNameModule;
import com.pribenix.passport.mvp.ui.activity.QueryLikeFilmNameActivity;

import dagger.Component;

@ActivityScope
@Component(modules = QueryLikeFilmNameModule.class, dependencies = AppComponent.class)
public interface QueryLikeFilmNameComponent {
    void inject(QueryLikeFilmNameActivity activity);
}
