/*
 * Builds UserOtherCouponsFragment's presenter from a view instance and an AppComponent, with no
 * module. initialize takes four providers from the app component and builds a cached model from
 * three of them. It wraps the given view and lets the contract-model field share the model
 * provider. A cached lambda then constructs the presenter from the model, the view and the error
 * handler. inject delegates to a members injector created once, so one component gives every
 * fragment the same presenter.
 */
package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.UserOherCouponsContract;
import cn.melvono.dy.motv.mvp.model.UserOherCouponsModel;
import cn.melvono.dy.motv.mvp.model.UserOherCouponsModel_Factory;
import cn.melvono.dy.motv.mvp.presenter.UserOtherCouponsPresenter;
import cn.melvono.dy.motv.mvp.ui.fragment.UserOtherCouponsFragment;
import cn.melvono.dy.motv.mvp.ui.fragment.UserOtherCouponsFragment_MembersInjector;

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
 * Hand-written in the shape of Dagger's generated DaggerUserOherCouponsComponent: scoped bindings
 * are held in DoubleCheck providers, so one model and one presenter serve the component's whole
 * life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUserOherCouponsComponent implements UserOherCouponsComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<UserOherCouponsModel> userOherCouponsModelProvider;
  // Holds the exact view object passed to the builder.
  private Provider<UserOherCouponsContract.View> viewProvider;
  private Provider<UserOherCouponsContract.Model> modelProvider;
  private Provider<UserOtherCouponsPresenter> userOtherCouponsPresenterProvider;
  private MembersInjector<UserOtherCouponsFragment> userOtherCouponsFragmentMembersInjector;

  private DaggerUserOherCouponsComponent(Builder builder) {
    initialize(builder);
  }

  public static UserOherCouponsComponent.Builder builder() {
    return new Builder();
  }

  // The model field must be set before modelProvider copies it. The presenter lambda reads its
  // fields only when get runs, which happens after initialize has finished.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider = AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(builder.appComponent);
    // Cached model built from the repository manager, Gson and Application.
    this.userOherCouponsModelProvider = DoubleCheck.provider(UserOherCouponsModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory returns the builder's view on every get, so no caching wrapper is needed.
    this.viewProvider = InstanceFactory.create(builder.view);
    // Raw cast so the contract-model field reuses the cached model provider and yields the same
    // model instance.
    this.modelProvider = (Provider) userOherCouponsModelProvider;
    // The presenter takes only the contract model, the view and the RxErrorHandler, which is why
    // no image loader or app manager is fetched above. DoubleCheck runs the lambda on the first
    // get only.
    this.userOtherCouponsPresenterProvider = DoubleCheck.provider((Provider<UserOtherCouponsPresenter>) () -> new UserOtherCouponsPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get()));
    this.userOtherCouponsFragmentMembersInjector = UserOtherCouponsFragment_MembersInjector.create(userOtherCouponsPresenterProvider);
  }

  @Override
  public void inject(UserOtherCouponsFragment fragment) {
    // The members injector asks the cached presenter provider, so repeated injections receive one
    // presenter.
    userOtherCouponsFragmentMembersInjector.injectMembers(fragment);
  }

  private static final class Builder implements UserOherCouponsComponent.Builder {
    private UserOherCouponsContract.View view;

    private AppComponent appComponent;

    @Override
    public UserOherCouponsComponent build() {
      // Checks the view before the app component, and each missing input gives an
      // IllegalStateException naming its class.
      if (view == null) {
        throw new IllegalStateException(UserOherCouponsContract.View.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserOherCouponsComponent(this);
    }

    @Override
    public Builder view(UserOherCouponsContract.View view) {
      // checkNotNull rejects null immediately, and a later call replaces the earlier view.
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
