/*
 * Wires the accept-ticket screen, in which AcceptTicketActivity receives an AcceptTicketPresenter
 * built from a model, a view supplied by AcceptTicketModule, and app-wide services taken from
 * AppComponent. Callers get a Builder from builder(), set both the module and the AppComponent,
 * call build(), and then call inject on the activity. initialize runs once, in the constructor,
 * and only links providers together. No model or presenter exists until the first inject asks for
 * the presenter, and after that this component hands out the same presenter.
 */
package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.di.module.AcceptTicketModule;
import cn.melvono.dy.motv.di.module.AcceptTicketModule_ProvideAcceptTicketModelFactory;
import cn.melvono.dy.motv.di.module.AcceptTicketModule_ProvideAcceptTicketViewFactory;
import cn.melvono.dy.motv.mvp.contract.AcceptTicketContract;
import cn.melvono.dy.motv.mvp.model.AcceptTicketModel;
import cn.melvono.dy.motv.mvp.model.AcceptTicketModel_Factory;
import cn.melvono.dy.motv.mvp.presenter.AcceptTicketPresenter;
import cn.melvono.dy.motv.mvp.ui.activity.AcceptTicketActivity;
import cn.melvono.dy.motv.mvp.ui.activity.AcceptTicketActivity_MembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentProviders;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape of Dagger's generated DaggerAcceptTicketComponent: scoped bindings are
 * held in DoubleCheck providers, so one model and one presenter serve the component's whole life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAcceptTicketComponent implements AcceptTicketComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<AcceptTicketModel> acceptTicketModelProvider;
  private Provider<AcceptTicketContract.View> provideViewProvider;
  private Provider<AcceptTicketContract.Model> provideModelProvider;
  private Provider<AcceptTicketPresenter> acceptTicketPresenterProvider;
  private MembersInjector<AcceptTicketActivity> acceptTicketActivityMembersInjector;

  private DaggerAcceptTicketComponent(Builder builder) {
    initialize(builder);
  }

  public static AcceptTicketComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The AppComponentProviders lookups must run before the factory calls below, because create()
    // receives these provider references at that moment; a provider assigned later would be passed
    // in as null.
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider = AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider = AppComponentProviders.appManager(builder.appComponent);
    // DoubleCheck memoizes the result: the first get() builds the model from the repository
    // manager, Gson and Application, and every later get() on this component returns that object.
    this.acceptTicketModelProvider = DoubleCheck.provider(AcceptTicketModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's view method runs at most once per component, so the presenter and any other
    // consumer share one view.
    this.provideViewProvider = DoubleCheck.provider(AcceptTicketModule_ProvideAcceptTicketViewFactory.create(builder.acceptTicketModule));
    // Passing the memoized model provider means the contract-typed model and
    // acceptTicketModelProvider resolve to the same instance.
    this.provideModelProvider = DoubleCheck.provider(AcceptTicketModule_ProvideAcceptTicketModelFactory.create(builder.acceptTicketModule, acceptTicketModelProvider));
    // The lambda reads the provider fields when get() first runs, not now, so all of them are
    // assigned by then. The arguments follow the constructor's order: model, view, error handler,
    // application, image loader, app manager.
    this.acceptTicketPresenterProvider = DoubleCheck.provider((Provider<AcceptTicketPresenter>) () -> new AcceptTicketPresenter(provideModelProvider.get(), provideViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    this.acceptTicketActivityMembersInjector = AcceptTicketActivity_MembersInjector.create(acceptTicketPresenterProvider);
  }

  @Override
  public void inject(AcceptTicketActivity activity) {
    // Sets the activity's presenter from acceptTicketPresenterProvider. If two activities are
    // injected by one component, both receive one presenter object; a newly built component
    // creates its own.
    acceptTicketActivityMembersInjector.injectMembers(activity);
  }

  // Each setter rejects null at once through Preconditions.checkNotNull. Calling the same setter
  // again replaces the earlier value.
  private static final class Builder implements AcceptTicketComponent.Builder {
    private AcceptTicketModule acceptTicketModule;

    private AppComponent appComponent;

    @Override
    public AcceptTicketComponent build() {
      // Both inputs are checked before construction, so a missing one fails here with an
      // IllegalStateException naming its class instead of failing inside initialize.
      if (acceptTicketModule == null) {
        throw new IllegalStateException(AcceptTicketModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAcceptTicketComponent(this);
    }

    @Override
    public Builder acceptTicketModule(AcceptTicketModule module) {
      this.acceptTicketModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
