/*
 * Builds UserCouponsActivity's presenter without a module. The builder takes the view instance and
 * an AppComponent, and build checks that both were given. initialize makes a cached concrete model
 * from the repository manager, Gson and Application. It wraps the given view as a provider and
 * reuses the model provider for the contract model. Both feed the presenter factory along with
 * four app-level providers. inject hands the cached presenter to the activity through a members
 * injector created once.
 */
package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.UserCouponsContract;
import cn.melvono.dy.motv.mvp.model.UserCouponsModel;
import cn.melvono.dy.motv.mvp.model.UserCouponsModel_Factory;
import cn.melvono.dy.motv.mvp.presenter.UserCouponsPresenter;
import cn.melvono.dy.motv.mvp.presenter.UserCouponsPresenter_Factory;
import cn.melvono.dy.motv.mvp.ui.activity.UserCouponsActivity;
import cn.melvono.dy.motv.mvp.ui.activity.UserCouponsActivity_MembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentProviders;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape of Dagger's generated DaggerUserCouponsComponent: scoped bindings are
 * held in DoubleCheck providers, so one model and one presenter serve the component's whole life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUserCouponsComponent implements UserCouponsComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<UserCouponsModel> userCouponsModelProvider;
  // Holds the exact view object given to the builder, not one made by a module.
  private Provider<UserCouponsContract.View> viewProvider;
  private Provider<UserCouponsContract.Model> modelProvider;
  private Provider<UserCouponsPresenter> userCouponsPresenterProvider;
  private MembersInjector<UserCouponsActivity> userCouponsActivityMembersInjector;

  private DaggerUserCouponsComponent(Builder builder) {
    initialize(builder);
  }

  public static UserCouponsComponent.Builder builder() {
    return new Builder();
  }

  // Factories copy the field values current at each line, so the model and the view must be
  // assigned before the presenter line and the injector.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider = AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider = AppComponentProviders.appManager(builder.appComponent);
    // DoubleCheck keeps the first model built from the repository manager, Gson and Application.
    this.userCouponsModelProvider = DoubleCheck.provider(UserCouponsModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory returns the same view object on every get. It needs no DoubleCheck because
    // nothing is constructed.
    this.viewProvider = InstanceFactory.create(builder.view);
    // The raw cast lets the contract-model field share the cached concrete-model provider, so the
    // presenter receives that same model instance.
    this.modelProvider = (Provider) userCouponsModelProvider;
    // Takes the contract model, the view, and the error handler, Application, image loader and app
    // manager providers, and caches the first presenter.
    this.userCouponsPresenterProvider = DoubleCheck.provider(UserCouponsPresenter_Factory.create(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    this.userCouponsActivityMembersInjector = UserCouponsActivity_MembersInjector.create(userCouponsPresenterProvider);
  }

  @Override
  public void inject(UserCouponsActivity activity) {
    // Each call injects the same cached presenter into the given activity.
    userCouponsActivityMembersInjector.injectMembers(activity);
  }

  private static final class Builder implements UserCouponsComponent.Builder {
    private UserCouponsContract.View view;

    private AppComponent appComponent;

    @Override
    public UserCouponsComponent build() {
      // The view is checked first and then the app component. Either one missing gives an
      // IllegalStateException naming its class.
      if (view == null) {
        throw new IllegalStateException(UserCouponsContract.View.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserCouponsComponent(this);
    }

    @Override
    public Builder view(UserCouponsContract.View view) {
      // Null is rejected at once, and calling this again replaces the view, which build then
      // wraps.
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
