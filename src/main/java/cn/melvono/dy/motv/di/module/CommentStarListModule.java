/*
 * Dagger module for the comment-star list screen, with both bindings under fragment scope. It
 * keeps the view passed to its constructor and hands it out as the contract's View, and it hands
 * out the graph-built CommentStarListModel as the contract's Model.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.CommentStarListContract;
import cn.melvono.dy.motv.mvp.model.CommentStarListModel;

import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class CommentStarListModule {
    /**
     * Set only by the constructor and returned as is, so a null view surfaces only when the View
     * is first requested.
     */
    private CommentStarListContract.View view;

    /**
     * 构建CommentStarListModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link #provideCommentStarListView()}}使用
     *
     * @param view
     */
    public CommentStarListModule(CommentStarListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CommentStarListContract.View provideCommentStarListView() {
        return this.view;
    }


    /**
     * The model arrives already built by the graph and is returned unchanged.
     */
    @FragmentScope
    @Provides
    CommentStarListContract.Model provideCommentStarListModel(CommentStarListModel model) {
        return model;
    }
}
