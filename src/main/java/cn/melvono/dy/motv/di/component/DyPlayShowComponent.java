package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.DyPlayShowModule;
import cn.melvono.dy.motv.mvp.contract.DyPlayShowContract;
import cn.melvono.dy.motv.mvp.ui.fragment.DyPlayShowFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Builds the object graph of DyPlayShowFragment: the presenter with its model and view, on top of
 * the app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = DyPlayShowModule.class, dependencies = AppComponent.class)
public interface DyPlayShowComponent {
    void inject(DyPlayShowFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(DyPlayShowContract.View view);

        Builder appComponent(AppComponent appComponent);

        DyPlayShowComponent build();
    }
}
