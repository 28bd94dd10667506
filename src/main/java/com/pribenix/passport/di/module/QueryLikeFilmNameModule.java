/*
 * Exposes the view passed to the constructor and a QueryLikeFilmNameModel built by the graph as
 * the two QueryLikeFilmNameContract types, each scoped to the activity component.
 */
package com.pribenix.passport.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.passport.mvp.contract.QueryLikeFilmNameContract;
import com.pribenix.passport.mvp.model.QueryLikeFilmNameModel;

import dagger.Module;
import dagger.Provides;

@Module
public class QueryLikeFilmNameModule {
    private QueryLikeFilmNameContract.View view;

    /**
     * 构建QueryLikeFilmNameModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public QueryLikeFilmNameModule(QueryLikeFilmNameContract.View view) {
        this.view = view;
    }

    /**
     * The graph binds by return type, so this method supplies QueryLikeFilmNameContract.View
     * whatever it is called.
     */
    @ActivityScope
    @Provides
    QueryLikeFilmNameContract.View provideChangeNicknameView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    QueryLikeFilmNameContract.Model provideChangeNicknameModel(QueryLikeFilmNameModel model) {
        return model;
    }
}
