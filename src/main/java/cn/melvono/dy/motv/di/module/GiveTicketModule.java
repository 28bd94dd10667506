/*
 * Dagger module for the ticket-giving screen, with both bindings under activity scope. It keeps
 * the View passed to its constructor, and it exposes the graph-built GiveTicketModel as the
 * contract's Model.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.GiveTicketContract;
import cn.melvono.dy.motv.mvp.model.GiveTicketModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class GiveTicketModule {
    /**
     * Written only by the constructor and returned as is; a null view fails when the View is first
     * requested.
     */
    private GiveTicketContract.View view;

    /**
     * 构建GiveTicketModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link #provideGiveTicketView()}}使用
     *
     * @param view
     */
    public GiveTicketModule(GiveTicketContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    GiveTicketContract.View provideGiveTicketView() {
        return this.view;
    }


    /**
     * The model is built by the graph and returned unchanged as the interface type.
     */
    @ActivityScope
    @Provides
    GiveTicketContract.Model provideGiveTicketModel(GiveTicketModel model) {
        return model;
    }
}
