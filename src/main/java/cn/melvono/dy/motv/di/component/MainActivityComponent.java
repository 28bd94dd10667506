package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.MainActivityModule;
import cn.melvono.dy.motv.mvp.MainActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Builds the object graph of MainActivity: the presenter with its model and view, on top of the
 * app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = MainActivityModule.class, dependencies = AppComponent.class)
public interface MainActivityComponent {
    void inject(MainActivity activity);

    @Component.Builder
    interface Builder {
        Builder mainActivityModule(MainActivityModule module);

        Builder appComponent(AppComponent appComponent);

        MainActivityComponent build();
    }
}
