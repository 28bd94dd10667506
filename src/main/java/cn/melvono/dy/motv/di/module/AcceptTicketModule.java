/*
 * Dagger module for the accept-ticket screen that exposes a view, given in its constructor, and an
 * injected AcceptTicketModel through the AcceptTicketContract interfaces, each under
 * ActivityScope.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.AcceptTicketContract;
import cn.melvono.dy.motv.mvp.model.AcceptTicketModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class AcceptTicketModule {
    private AcceptTicketContract.View view;

    /**
     * 构建AcceptTicketModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AcceptTicketModule(AcceptTicketContract.View view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    AcceptTicketContract.View provideAcceptTicketView() {
        // The same stored object is returned on every call, so it is null if the module was built
        // with null.
        return this.view;
    }


    @Provides
    @ActivityScope
    AcceptTicketContract.Model provideAcceptTicketModel(AcceptTicketModel model) {
        // Dagger constructs AcceptTicketModel, and this method only exposes it as the contract
        // type.
        return model;
    }
}
