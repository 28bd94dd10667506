/*
 * Wires the dependencies of TicketFilmFestFragment. The builder takes a TicketFilmFestModule and
 * an AppComponent, and both must be set before build. initialize chains cached providers from the
 * app services, through the model, to the presenter. inject passes that chain to the fragment's
 * members injector. Only the repository manager, Gson and Application are drawn from the app
 * component, because this presenter takes just its model and view.
 */
package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.di.module.TicketFilmFestModule;
import cn.melvono.dy.motv.di.module.TicketFilmFestModule_ProvideTicketFilmFestModelFactory;
import cn.melvono.dy.motv.di.module.TicketFilmFestModule_ProvideTicketFilmFestViewFactory;
import cn.melvono.dy.motv.mvp.contract.TicketFilmFestContract;
import cn.melvono.dy.motv.mvp.model.TicketFilmFestModel;
import cn.melvono.dy.motv.mvp.model.TicketFilmFestModel_Factory;
import cn.melvono.dy.motv.mvp.presenter.TicketFilmFestPresenter;
import cn.melvono.dy.motv.mvp.ui.fragment.main_ticket.TicketFilmFestFragment;
import cn.melvono.dy.motv.mvp.ui.fragment.main_ticket.TicketFilmFestFragment_MembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentProviders;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hand-written in the shape of Dagger's generated DaggerTicketFilmFestComponent: scoped bindings
 * are held in DoubleCheck providers, so one model and one presenter serve the component's whole
 * life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTicketFilmFestComponent implements TicketFilmFestComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<TicketFilmFestModel> ticketFilmFestModelProvider;
  private Provider<TicketFilmFestContract.View> provideViewProvider;
  private Provider<TicketFilmFestContract.Model> provideModelProvider;
  private Provider<TicketFilmFestPresenter> ticketFilmFestPresenterProvider;
  // Created once in initialize and reused by each inject call. It holds the presenter provider
  // rather than a presenter, so the presenter is first made during the first injection.
  private MembersInjector<TicketFilmFestFragment> ticketFilmFestFragmentMembersInjector;

  private DaggerTicketFilmFestComponent(Builder builder) {
    initialize(builder);
  }

  public static TicketFilmFestComponent.Builder builder() {
    return new Builder();
  }

  // Factory arguments are read from the fields at the moment each line runs. The model provider
  // must therefore be set before the contract-model line passes it on.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider = AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    this.ticketFilmFestModelProvider = DoubleCheck.provider(TicketFilmFestModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideViewProvider = DoubleCheck.provider(TicketFilmFestModule_ProvideTicketFilmFestViewFactory.create(builder.ticketFilmFestModule));
    this.provideModelProvider = DoubleCheck.provider(TicketFilmFestModule_ProvideTicketFilmFestModelFactory.create(builder.ticketFilmFestModule, ticketFilmFestModelProvider));
    // Unlike the factory calls above, this lambda reads provideModelProvider and
    // provideViewProvider only when get runs. The DoubleCheck wrapper limits that to the first
    // call, which yields the module's cached model and view. The cast gives the lambda a Provider
    // target type for DoubleCheck.provider.
    this.ticketFilmFestPresenterProvider = DoubleCheck.provider((Provider<TicketFilmFestPresenter>) () -> new TicketFilmFestPresenter(provideModelProvider.get(), provideViewProvider.get()));
    this.ticketFilmFestFragmentMembersInjector = TicketFilmFestFragment_MembersInjector.create(ticketFilmFestPresenterProvider);
  }

  @Override
  public void inject(TicketFilmFestFragment fragment) {
    // Field injection is delegated to the fragment's members injector, which asks the cached
    // presenter provider for its value.
    ticketFilmFestFragmentMembersInjector.injectMembers(fragment);
  }

  private static final class Builder implements TicketFilmFestComponent.Builder {
    private TicketFilmFestModule ticketFilmFestModule;

    private AppComponent appComponent;

    @Override
    public TicketFilmFestComponent build() {
      // Missing inputs are caught here with an IllegalStateException that names the absent class.
      if (ticketFilmFestModule == null) {
        throw new IllegalStateException(TicketFilmFestModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTicketFilmFestComponent(this);
    }

    @Override
    public Builder ticketFilmFestModule(TicketFilmFestModule module) {
      // Null is rejected at once, and a second call replaces the earlier module.
      this.ticketFilmFestModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
