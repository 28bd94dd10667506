/*
 * Activity-scoped Dagger component that fills a MobileMirDetailActivity's injected fields from
 * MobileMirDetailModule and the shared dependencies exposed by AppComponent.
 */
package com.pribenix.mainticket.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.mainticket.di.module.MobileMirDetailModule;
import com.pribenix.mainticket.mvp.ui.activity.MobileMirDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MobileMirDetailModule.class, dependencies = AppComponent.class)
public interface MobileMirDetailComponent {
    void inject(MobileMirDetailActivity activity);
}
