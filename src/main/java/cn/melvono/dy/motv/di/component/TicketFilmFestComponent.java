package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.TicketFilmFestModule;
import cn.melvono.dy.motv.mvp.ui.fragment.main_ticket.TicketFilmFestFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Builds the object graph of TicketFilmFestFragment: the presenter with its model and view, on top
 * of the app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = TicketFilmFestModule.class, dependencies = AppComponent.class)
public interface TicketFilmFestComponent {
    void inject(TicketFilmFestFragment fragment);

    @Component.Builder
    interface Builder {
        Builder ticketFilmFestModule(TicketFilmFestModule module);

        Builder appComponent(AppComponent appComponent);

        TicketFilmFestComponent build();
    }
}
