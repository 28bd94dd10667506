/*
 * Activity-scoped Dagger component that injects VideoDetailActivity, taking View and Model from
 * VideoDetailModule and app-level dependencies from AppComponent.
 */
package com.pribenix.mainticket.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.mainticket.di.module.VideoDetailModule;
import com.pribenix.mainticket.mvp.ui.activity.VideoDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = VideoDetailModule.class, dependencies = AppComponent.class)
public interface VideoDetailComponent {
    void inject(VideoDetailActivity activity);
}
