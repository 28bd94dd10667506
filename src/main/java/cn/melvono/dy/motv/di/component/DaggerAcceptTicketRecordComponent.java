/*
 * Wires the accept-ticket-record screen, giving AcceptTicketRecordActivity a presenter whose model
 * and view come through AcceptTicketRecordModule. Unlike a constructor-only setup, the presenter
 * is built in two steps. The constructor takes only the model and view, and
 * injectAcceptTicketRecordPresenter then fills in the error handler, Application, image loader and
 * app manager as fields. Callers build the component with both the module and the AppComponent
 * set, then call inject. The first inject creates the presenter, and later injects through this
 * component reuse it.
 */
package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.di.module.AcceptTicketRecordModule;
import cn.melvono.dy.motv.di.module.AcceptTicketRecordModule_ProvideAcceptTicketRecordModelFactory;
import cn.melvono.dy.motv.di.module.AcceptTicketRecordModule_ProvideAcceptTicketRecordViewFactory;
import cn.melvono.dy.motv.mvp.contract.AcceptTicketRecordContract;
import cn.melvono.dy.motv.mvp.model.AcceptTicketRecordModel;
import cn.melvono.dy.motv.mvp.model.AcceptTicketRecordModel_Factory;
import cn.melvono.dy.motv.mvp.presenter.AcceptTicketRecordPresenter;
import cn.melvono.dy.motv.mvp.presenter.AcceptTicketRecordPresenter_MembersInjector;
import cn.melvono.dy.motv.mvp.ui.activity.AcceptTicketRecordActivity;
import cn.melvono.dy.motv.mvp.ui.activity.AcceptTicketRecordActivity_MembersInjector;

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
 * Hand-written in the shape of Dagger's generated DaggerAcceptTicketRecordComponent: scoped
 * bindings are held in DoubleCheck providers, so one model and one presenter serve the component's
 * whole life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAcceptTicketRecordComponent implements AcceptTicketRecordComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<AcceptTicketRecordModel> acceptTicketRecordModelProvider;
  private Provider<AcceptTicketRecordContract.View> provideViewProvider;
  private Provider<AcceptTicketRecordContract.Model> provideModelProvider;
  // Memoized provider: it holds the presenter only after its fields have been injected, so no
  // consumer gets a half-filled instance.
  private Provider<AcceptTicketRecordPresenter> acceptTicketRecordPresenterProvider;
  private MembersInjector<AcceptTicketRecordActivity> acceptTicketRecordActivityMembersInjector;

  private DaggerAcceptTicketRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static AcceptTicketRecordComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // These app-level lookups come first because the factory create() calls below copy provider
    // references; one still null at that point would stay null inside the factory.
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider = AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider = AppComponentProviders.appManager(builder.appComponent);
    // Model built once per component from the repository manager, Gson and Application.
    this.acceptTicketRecordModelProvider = DoubleCheck.provider(AcceptTicketRecordModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideViewProvider = DoubleCheck.provider(AcceptTicketRecordModule_ProvideAcceptTicketRecordViewFactory.create(builder.acceptTicketRecordModule));
    // Uses the memoized model provider, so the module receives the same model object each time it
    // is asked.
    this.provideModelProvider = DoubleCheck.provider(AcceptTicketRecordModule_ProvideAcceptTicketRecordModelFactory.create(builder.acceptTicketRecordModule, acceptTicketRecordModelProvider));
    // Field injection runs inside the lambda, before DoubleCheck stores the result. The
    // constructor therefore cannot use the four injected fields, because they are set only after
    // it returns.
    this.acceptTicketRecordPresenterProvider = DoubleCheck.provider((Provider<AcceptTicketRecordPresenter>) () -> injectAcceptTicketRecordPresenter(new AcceptTicketRecordPresenter(provideModelProvider.get(), provideViewProvider.get())));
    this.acceptTicketRecordActivityMembersInjector = AcceptTicketRecordActivity_MembersInjector.create(acceptTicketRecordPresenterProvider);
  }

  @Override
  public void inject(AcceptTicketRecordActivity activity) {
    // Hands the memoized presenter to the activity. Repeated injects get the same presenter, and
    // field injection is not run a second time.
    acceptTicketRecordActivityMembersInjector.injectMembers(activity);
  }

  // Fills the four fields in a fixed order and returns the same instance, so it can wrap the
  // constructor call directly.
  private AcceptTicketRecordPresenter injectAcceptTicketRecordPresenter(AcceptTicketRecordPresenter instance) {
    // Each get() here returns whatever the AppComponent binding yields; this component adds no
    // caching of its own for these services.
    AcceptTicketRecordPresenter_MembersInjector.injectMErrorHandler(instance, rxErrorHandlerProvider.get());
    AcceptTicketRecordPresenter_MembersInjector.injectMApplication(instance, applicationProvider.get());
    AcceptTicketRecordPresenter_MembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    AcceptTicketRecordPresenter_MembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }

  // Both setters reject null immediately through Preconditions.checkNotNull, and a repeated call
  // overwrites the earlier value.
  private static final class Builder implements AcceptTicketRecordComponent.Builder {
    private AcceptTicketRecordModule acceptTicketRecordModule;

    private AppComponent appComponent;

    @Override
    public AcceptTicketRecordComponent build() {
      // Checks happen before construction, so initialize never sees a missing module or
      // AppComponent.
      if (acceptTicketRecordModule == null) {
        throw new IllegalStateException(AcceptTicketRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAcceptTicketRecordComponent(this);
    }

    @Override
    public Builder acceptTicketRecordModule(AcceptTicketRecordModule module) {
      this.acceptTicketRecordModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
