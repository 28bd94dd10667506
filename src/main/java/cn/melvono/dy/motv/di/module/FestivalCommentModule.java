/*
 * Dagger module for the festival comment screen, with both bindings under activity scope. It hands
 * out the View given to its constructor, and it returns the graph-built FestivalCommentModel as
 * the contract's Model.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.FestivalCommentContract;
import cn.melvono.dy.motv.mvp.model.FestivalCommentModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class FestivalCommentModule {
    /**
     * Fixed at construction and only read afterwards; a null here is caught when the View is first
     * requested.
     */
    private FestivalCommentContract.View view;

    /**
     *
     * 构建FestivalCommentModule时，将View的实现类传进来，这样就可以提供View的实现类给{@link #provideFestivalCommentView()}}使用
     *
     * @param view
     */
    public FestivalCommentModule(FestivalCommentContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FestivalCommentContract.View provideFestivalCommentView() {
        return view;
    }
    /**
     * Pass-through binding: the graph builds FestivalCommentModel and this method returns it typed
     * as the interface.
     */
    @ActivityScope
    @Provides
    FestivalCommentContract.Model provideFestivalCommentModel(FestivalCommentModel model) {
        return model;
    }
}
