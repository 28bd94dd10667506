package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.BindManageModule;
import cn.melvono.dy.motv.mvp.contract.BindManageContract;
import cn.melvono.dy.motv.mvp.ui.activity.BindManageActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Builds the object graph of BindManageActivity: the presenter with its model and view, on top of
 * the app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = BindManageModule.class, dependencies = AppComponent.class)
public interface BindManageComponent {
    void inject(BindManageActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BindManageContract.View view);

        Builder appComponent(AppComponent appComponent);

        BindManageComponent build();
    }
}
