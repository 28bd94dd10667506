package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.PersonalCenterModule;
import cn.melvono.dy.motv.mvp.ui.fragment.main.PersonalCenterFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Builds the object graph of PersonalCenterFragment: the presenter with its model and view, on top
 * of the app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = PersonalCenterModule.class, dependencies = AppComponent.class)
public interface PersonalCenterComponent {
    void inject(PersonalCenterFragment fragment);

    @Component.Builder
    interface Builder {
        Builder personalCenterModule(PersonalCenterModule module);

        Builder appComponent(AppComponent appComponent);

        PersonalCenterComponent build();
    }
}
