package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.AcceptTicketRecordModule;
import cn.melvono.dy.motv.mvp.ui.activity.AcceptTicketRecordActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Builds the object graph of AcceptTicketRecordActivity: the presenter with its model and view, on
 * top of the app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = AcceptTicketRecordModule.class, dependencies = AppComponent.class)
public interface AcceptTicketRecordComponent {
    void inject(AcceptTicketRecordActivity activity);

    @Component.Builder
    interface Builder {
        Builder acceptTicketRecordModule(AcceptTicketRecordModule module);

        Builder appComponent(AppComponent appComponent);

        AcceptTicketRecordComponent build();
    }
}
