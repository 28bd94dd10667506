package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.FeedbackModule;
import cn.melvono.dy.motv.mvp.ui.activity.FeedbackActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Builds the object graph of FeedbackActivity: the presenter with its model and view, on top of
 * the app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = FeedbackModule.class, dependencies = AppComponent.class)
public interface FeedbackComponent {
    void inject(FeedbackActivity activity);

    @Component.Builder
    interface Builder {
        Builder feedbackModule(FeedbackModule module);

        Builder appComponent(AppComponent appComponent);

        FeedbackComponent build();
    }
}
