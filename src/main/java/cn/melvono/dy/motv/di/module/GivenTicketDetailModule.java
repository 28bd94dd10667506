/*
 * Dagger module for the given-ticket detail screen, with both bindings under activity scope. It
 * hands out the View supplied at construction, and it returns the graph-built
 * GivenTicketDetailModel as the contract's Model.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.GivenTicketDetailContract;
import cn.melvono.dy.motv.mvp.model.GivenTicketDetailModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class GivenTicketDetailModule {
    /**
     * Fixed by the constructor and only read by provideGivenTicketDetailView; a null is caught
     * when the View is first requested.
     */
    private GivenTicketDetailContract.View view;

    /**
     * 构建GivenTicketDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link #provideGivenTicketDetailView()}}使用
     *
     * @param view
     */
    public GivenTicketDetailModule(GivenTicketDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    GivenTicketDetailContract.View provideGivenTicketDetailView() {
        return this.view;
    }


    /**
     * Pass-through binding from the concrete model class to its interface.
     */
    @ActivityScope
    @Provides
    GivenTicketDetailContract.Model provideGivenTicketDetailModel(GivenTicketDetailModel model) {
        return model;
    }
}
