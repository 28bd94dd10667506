/*
 * Activity-scoped Dagger component that builds its graph from ArticlelistModule and the shared
 * AppComponent and fills an ArticlelistActivity through inject.
 */
package com.pribenix.mainticket.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.mainticket.di.module.ArticlelistModule;
import com.pribenix.mainticket.mvp.ui.activity.ArticlelistActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ArticlelistModule.class, dependencies = AppComponent.class)
public interface ArticlelistComponent {
    void inject(ArticlelistActivity activity);
}
