/*
 * Dagger module for the accept-ticket-record screen that exposes its constructor-supplied view and
 * an injected AcceptTicketRecordModel as AcceptTicketRecordContract types, both scoped to the
 * activity.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.AcceptTicketRecordContract;
import cn.melvono.dy.motv.mvp.model.AcceptTicketRecordModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class AcceptTicketRecordModule {
    private AcceptTicketRecordContract.View view;

    public AcceptTicketRecordModule(AcceptTicketRecordContract.View view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    AcceptTicketRecordContract.View provideAcceptTicketRecordView() {
        // The view must be set in the constructor before the component is built, because this
        // method returns that same object every time.
        return this.view;
    }

    @Provides
    @ActivityScope
    AcceptTicketRecordContract.Model provideAcceptTicketRecordModel(AcceptTicketRecordModel model) {
        return model;
    }
}
