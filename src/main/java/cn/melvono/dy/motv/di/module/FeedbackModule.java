/*
 * Binds the Feedback contract for its component: the View is the object the module was built with,
 * and the Model is whatever FeedbackModel instance the graph constructs.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.FeedbackContract;
import cn.melvono.dy.motv.mvp.model.FeedbackModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 意见反馈
 */
@Module
public class FeedbackModule {
    private FeedbackContract.View view;

    /**
     * 构建FeedbackModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public FeedbackModule(FeedbackContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FeedbackContract.View provideFeedbackView() {
        return this.view;
    }

    /**
     * Scoped to the activity, so the presenter and any other consumer in one component share a
     * single model.
     */
    @ActivityScope
    @Provides
    FeedbackContract.Model provideFeedbackModel(FeedbackModel model) {
        return model;
    }
}
