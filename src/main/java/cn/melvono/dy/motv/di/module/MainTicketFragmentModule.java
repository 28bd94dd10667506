/*
 * Dagger module for the ticket fragment: it keeps the view passed at construction and maps
 * MainTicketFragmentModel onto the model contract, both with ActivityScope.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.MainTicketFragmentContract;
import cn.melvono.dy.motv.mvp.model.MainTicketFragmentModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class MainTicketFragmentModule {
    private MainTicketFragmentContract.View view;

    /**
     * 构建MainTicketFragmentModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MainTicketFragmentModule(MainTicketFragmentContract.View view) {
        // Stored as given; a null view goes unnoticed until a provider null-checks the value this
        // module returns.
        this.view = view;
    }

    @ActivityScope
    @Provides
    MainTicketFragmentContract.View provideMainTicketFragmentView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MainTicketFragmentContract.Model provideMainTicketFragmentModel(MainTicketFragmentModel model) {
        return model;
    }


}
