package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.OrderModule;
import cn.melvono.dy.motv.mvp.ui.activity.OrderActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Builds the object graph of OrderActivity: the presenter with its model and view, on top of the
 * app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = OrderModule.class, dependencies = AppComponent.class)
public interface OrderComponent {
    void inject(OrderActivity activity);

    @Component.Builder
    interface Builder {
        Builder orderModule(OrderModule module);

        Builder appComponent(AppComponent appComponent);

        OrderComponent build();
    }
}
