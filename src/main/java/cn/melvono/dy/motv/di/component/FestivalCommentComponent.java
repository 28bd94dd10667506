package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.FestivalCommentModule;
import cn.melvono.dy.motv.mvp.ui.activity.FestivalCommentActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Builds the object graph of FestivalCommentActivity: the presenter with its model and view, on
 * top of the app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = FestivalCommentModule.class, dependencies = AppComponent.class)
public interface FestivalCommentComponent {
    void inject(FestivalCommentActivity activity);

    @Component.Builder
    interface Builder {
        Builder festivalCommentModule(FestivalCommentModule module);

        Builder appComponent(AppComponent appComponent);

        FestivalCommentComponent build();
    }
}
