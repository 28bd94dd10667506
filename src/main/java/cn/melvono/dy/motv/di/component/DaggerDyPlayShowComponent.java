/*
 * Wires DyPlayShowFragment to a DyPlayShowPresenter without a module. The view is passed to the
 * Builder directly, and the model comes from DyPlayShowModel_Factory using the repository manager,
 * Gson and the Application. Callers set the view and the AppComponent, build, and then inject the
 * fragment. The presenter takes only the model, the view and the error handler. It is created on
 * the first inject and reused by this component afterwards.
 */
package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.DyPlayShowContract;
import cn.melvono.dy.motv.mvp.model.DyPlayShowModel;
import cn.melvono.dy.motv.mvp.model.DyPlayShowModel_Factory;
import cn.melvono.dy.motv.mvp.presenter.DyPlayShowPresenter;
import cn.melvono.dy.motv.mvp.ui.fragment.DyPlayShowFragment;
import cn.melvono.dy.motv.mvp.ui.fragment.DyPlayShowFragment_MembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentProviders;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape of Dagger's generated DaggerDyPlayShowComponent: scoped bindings are
 * held in DoubleCheck providers, so one model and one presenter serve the component's whole life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDyPlayShowComponent implements DyPlayShowComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<DyPlayShowModel> dyPlayShowModelProvider;
  private Provider<DyPlayShowContract.View> viewProvider;
  private Provider<DyPlayShowContract.Model> modelProvider;
  private Provider<DyPlayShowPresenter> dyPlayShowPresenterProvider;
  private MembersInjector<DyPlayShowFragment> dyPlayShowFragmentMembersInjector;

  private DaggerDyPlayShowComponent(Builder builder) {
    initialize(builder);
  }

  public static DyPlayShowComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // These lookups come before the model factory call because create() takes the provider
    // references immediately; a null one would be kept as null.
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider = AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(builder.appComponent);
    // The model is created once per component on the first get() and then returned each time.
    this.dyPlayShowModelProvider = DoubleCheck.provider(DyPlayShowModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the builder's view, so get() always returns that exact fragment-side view object.
    this.viewProvider = InstanceFactory.create(builder.view);
    // The raw cast lets the memoized concrete-model provider also serve the contract type, so both
    // resolve to one model.
    this.modelProvider = (Provider) dyPlayShowModelProvider;
    // The three arguments are read on first get(). By that time initialize has finished, so none
    // of the fields the lambda uses is still null.
    this.dyPlayShowPresenterProvider = DoubleCheck.provider((Provider<DyPlayShowPresenter>) () -> new DyPlayShowPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get()));
    this.dyPlayShowFragmentMembersInjector = DyPlayShowFragment_MembersInjector.create(dyPlayShowPresenterProvider);
  }

  @Override
  public void inject(DyPlayShowFragment fragment) {
    // Sets the fragment's presenter from the memoized provider; injecting the fragment again
    // through this component gives the same presenter.
    dyPlayShowFragmentMembersInjector.injectMembers(fragment);
  }

  // Holds the view and the AppComponent until build(). The setters throw on null right away, and a
  // second call to one replaces its value.
  private static final class Builder implements DyPlayShowComponent.Builder {
    private DyPlayShowContract.View view;

    private AppComponent appComponent;

    @Override
    public DyPlayShowComponent build() {
      // The view is checked before the AppComponent, so if both are missing the error names the
      // view type.
      if (view == null) {
        throw new IllegalStateException(DyPlayShowContract.View.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDyPlayShowComponent(this);
    }

    @Override
    public Builder view(DyPlayShowContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
