/*
 * Dagger component that injects a MobileMirActivity at activity scope, using MobileMirModule's
 * bindings plus the app-wide objects AppComponent exports.
 */
package com.pribenix.mainticket.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.mainticket.di.module.MobileMirModule;
import com.pribenix.mainticket.mvp.ui.activity.MobileMirActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MobileMirModule.class, dependencies = AppComponent.class)
public interface MobileMirComponent {
    void inject(MobileMirActivity activity);
}
