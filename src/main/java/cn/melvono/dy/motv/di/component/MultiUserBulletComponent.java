package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.MultiUserBulletModule;
import cn.melvono.dy.motv.mvp.contract.MultiUserBulletContract;
import cn.melvono.dy.motv.mvp.ui.fragment.MultiUserBulletFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Builds the object graph of MultiUserBulletFragment: the presenter with its model and view, on
 * top of the app-wide objects of AppComponent.
 */
@FragmentScope
@Component(modules = MultiUserBulletModule.class, dependencies = AppComponent.class)
public interface MultiUserBulletComponent {
    void inject(MultiUserBulletFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MultiUserBulletContract.View view);

        Builder appComponent(AppComponent appComponent);

        MultiUserBulletComponent build();
    }
}
