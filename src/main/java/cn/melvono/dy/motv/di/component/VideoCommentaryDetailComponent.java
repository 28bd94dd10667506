package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.VideoCommentaryDetailModule;
import cn.melvono.dy.motv.mvp.ui.activity.VideoCommentaryDetailActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Builds the object graph of VideoCommentaryDetailActivity: the presenter with its model and view,
 * on top of the app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = VideoCommentaryDetailModule.class, dependencies = AppComponent.class)
public interface VideoCommentaryDetailComponent {
    void inject(VideoCommentaryDetailActivity activity);

    @Component.Builder
    interface Builder {
        Builder videoCommentaryDetailModule(VideoCommentaryDetailModule module);

        Builder appComponent(AppComponent appComponent);

        VideoCommentaryDetailComponent build();
    }
}
