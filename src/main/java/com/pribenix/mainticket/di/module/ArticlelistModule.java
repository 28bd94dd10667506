/*
 * Dagger module for the drawer article list: it supplies the View handed in at construction and
 * binds ArticlelistContract.Model to ArticlelistModel, which Dagger constructs; both live for one
 * activity scope.
 */
package com.pribenix.mainticket.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.mainticket.mvp.contract.ArticlelistContract;
import com.pribenix.mainticket.mvp.model.ArticlelistModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ArticlelistModule {
    private ArticlelistContract.View view;

    /**
     * 构建ArticlelistModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ArticlelistModule(ArticlelistContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ArticlelistContract.View provideArticlelistView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ArticlelistContract.Model provideArticlelistModel(ArticlelistModel model) {
        return model;
    }
}
