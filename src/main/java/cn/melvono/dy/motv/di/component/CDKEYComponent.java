package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.CDKEYModule;
import cn.melvono.dy.motv.mvp.ui.activity.CDKEYActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Builds the object graph of CDKEYActivity: the presenter with its model and view, on top of the
 * app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = CDKEYModule.class, dependencies = AppComponent.class)
public interface CDKEYComponent {
    void inject(CDKEYActivity activity);

    @Component.Builder
    interface Builder {
        Builder cDKEYModule(CDKEYModule module);

        Builder appComponent(AppComponent appComponent);

        CDKEYComponent build();
    }
}
