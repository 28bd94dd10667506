/*
 * Wires the available-coupon-films screen, giving AvailableCouponFilmsActivity an
 * AvailableCouponFilmsPresenter. The presenter is built by AvailableCouponFilmsPresenter_Factory
 * from a model, a view supplied by AvailableCouponFilmsModule, and four app-wide services. Callers
 * set the module and the AppComponent, build, and call inject. The factory receives provider
 * references rather than values, so initialize has to assign each provider before the step that
 * passes it on. The presenter is created on the first inject and shared afterwards.
 */
package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.di.module.AvailableCouponFilmsModule;
import cn.melvono.dy.motv.di.module.AvailableCouponFilmsModule_ProvideCardRollModelFactory;
import cn.melvono.dy.motv.di.module.AvailableCouponFilmsModule_ProvideCardRollViewFactory;
import cn.melvono.dy.motv.mvp.contract.AvailableCouponFilmsCouponsContract;
import cn.melvono.dy.motv.mvp.model.AvailableCouponFilmsModel;
import cn.melvono.dy.motv.mvp.presenter.AvailableCouponFilmsPresenter;
import cn.melvono.dy.motv.mvp.presenter.AvailableCouponFilmsPresenter_Factory;
import cn.melvono.dy.motv.mvp.ui.activity.AvailableCouponFilmsActivity;
import cn.melvono.dy.motv.mvp.ui.activity.AvailableCouponFilmsActivity_MembersInjector;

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
 * Hand-written in the shape of Dagger's generated DaggerCouponFilmsComponent: scoped bindings are
 * held in DoubleCheck providers, so one model and one presenter serve the component's whole life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCouponFilmsComponent implements CouponFilmsComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<Application> applicationProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<AvailableCouponFilmsModel> availableCouponFilmsModelProvider;
  private Provider<AvailableCouponFilmsCouponsContract.View> provideViewProvider;
  private Provider<AvailableCouponFilmsCouponsContract.Model> provideModelProvider;
  private Provider<AvailableCouponFilmsPresenter> availableCouponFilmsPresenterProvider;
  private MembersInjector<AvailableCouponFilmsActivity> availableCouponFilmsActivityMembersInjector;

  private DaggerCouponFilmsComponent(Builder builder) {
    initialize(builder);
  }

  public static CouponFilmsComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // These assignments must precede the create() calls below, which copy the provider references
    // as they stand; a reference still null at that moment would stay null inside the factory.
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    this.imageLoaderProvider = AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider = AppComponentProviders.appManager(builder.appComponent);
    // Model created on first get() from the repository manager only, then reused.
    this.availableCouponFilmsModelProvider = DoubleCheck.provider((Provider<AvailableCouponFilmsModel>) () -> new AvailableCouponFilmsModel(repositoryManagerProvider.get()));
    // The module's view method runs at most once per component.
    this.provideViewProvider = DoubleCheck.provider(AvailableCouponFilmsModule_ProvideCardRollViewFactory.create(builder.availableCouponFilmsModule));
    // Passes the memoized model provider, so the contract-typed model always wraps one model
    // instance.
    this.provideModelProvider = DoubleCheck.provider(AvailableCouponFilmsModule_ProvideCardRollModelFactory.create(builder.availableCouponFilmsModule, availableCouponFilmsModelProvider));
    // All six providers passed here are already assigned. Wrapping the factory in DoubleCheck
    // makes its first get() build the presenter and every later get() return that presenter.
    this.availableCouponFilmsPresenterProvider = DoubleCheck.provider(AvailableCouponFilmsPresenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    this.availableCouponFilmsActivityMembersInjector = AvailableCouponFilmsActivity_MembersInjector.create(availableCouponFilmsPresenterProvider);
  }

  @Override
  public void inject(AvailableCouponFilmsActivity activity) {
    // Gives the activity the memoized presenter; a repeated inject through this component supplies
    // the same object.
    availableCouponFilmsActivityMembersInjector.injectMembers(activity);
  }

  // Each setter rejects null at once through Preconditions.checkNotNull, and a later call replaces
  // the earlier value.
  private static final class Builder implements CouponFilmsComponent.Builder {
    private AvailableCouponFilmsModule availableCouponFilmsModule;

    private AppComponent appComponent;

    @Override
    public CouponFilmsComponent build() {
      // Fails with an IllegalStateException naming the missing class before any provider is
      // linked.
      if (availableCouponFilmsModule == null) {
        throw new IllegalStateException(AvailableCouponFilmsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCouponFilmsComponent(this);
    }

    @Override
    public Builder availableCouponFilmsModule(AvailableCouponFilmsModule module) {
      this.availableCouponFilmsModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
