/*
 * Wires up the personal-center fragment. A Builder takes a PersonalCenterModule and the
 * AppComponent, and build checks both. initialize takes the repository manager, Gson, Application
 * and RxErrorHandler providers from the AppComponent. It builds a PersonalCenterModel from the
 * first three, then the module's model and view bindings. It then builds a PersonalCenterPresenter
 * from the model, the view, the error handler and the Application. inject hands a
 * PersonalCenterFragment to a members injector built on the presenter provider.
 */
package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.di.module.PersonalCenterModule;
import cn.melvono.dy.motv.di.module.PersonalCenterModule_ProvidePersonalCenterModelFactory;
import cn.melvono.dy.motv.di.module.PersonalCenterModule_ProvidePersonalCenterViewFactory;
import cn.melvono.dy.motv.mvp.contract.PersonalCenterContract;
import cn.melvono.dy.motv.mvp.model.PersonalCenterModel;
import cn.melvono.dy.motv.mvp.model.PersonalCenterModel_Factory;
import cn.melvono.dy.motv.mvp.presenter.PersonalCenterPresenter;
import cn.melvono.dy.motv.mvp.ui.fragment.main.PersonalCenterFragment;
import cn.melvono.dy.motv.mvp.ui.fragment.main.PersonalCenterFragment_MembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentProviders;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape of Dagger's generated DaggerPersonalCenterComponent: scoped bindings
 * are held in DoubleCheck providers, so one model and one presenter serve the component's whole
 * life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPersonalCenterComponent implements PersonalCenterComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  // Read by both the model factory and the presenter lambda.
  private Provider<Application> applicationProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<PersonalCenterModel> personalCenterModelProvider;
  private Provider<PersonalCenterContract.View> provideViewProvider;
  private Provider<PersonalCenterContract.Model> provideModelProvider;
  private Provider<PersonalCenterPresenter> personalCenterPresenterProvider;
  // The presenter provider is kept only inside this injector, so the fragment is the only consumer
  // this component exposes.
  private MembersInjector<PersonalCenterFragment> personalCenterFragmentMembersInjector;

  private DaggerPersonalCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static PersonalCenterComponent.Builder builder() {
    return new Builder();
  }

  // The module model factory is given personalCenterModelProvider by reference, so that field must
  // be assigned before it. The presenter lambda reads its fields only when get is first called.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider = AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.personalCenterModelProvider = DoubleCheck.provider(PersonalCenterModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideViewProvider = DoubleCheck.provider(PersonalCenterModule_ProvidePersonalCenterViewFactory.create(builder.personalCenterModule));
    this.provideModelProvider = DoubleCheck.provider(PersonalCenterModule_ProvidePersonalCenterModelFactory.create(builder.personalCenterModule, personalCenterModelProvider));
    // The first get builds the module model (and through it the PersonalCenterModel), then the
    // view, then reads the two services in argument order. The result is stored for all later
    // gets.
    this.personalCenterPresenterProvider = DoubleCheck.provider((Provider<PersonalCenterPresenter>) () -> new PersonalCenterPresenter(provideModelProvider.get(), provideViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get()));
    this.personalCenterFragmentMembersInjector = PersonalCenterFragment_MembersInjector.create(personalCenterPresenterProvider);
  }

  @Override
  public void inject(PersonalCenterFragment fragment) {
    personalCenterFragmentMembersInjector.injectMembers(fragment);
  }

  private static final class Builder implements PersonalCenterComponent.Builder {
    private PersonalCenterModule personalCenterModule;

    private AppComponent appComponent;

    /**
     * The module and the AppComponent are both mandatory; the missing one is named in the
     * IllegalStateException.
     */
    @Override
    public PersonalCenterComponent build() {
      if (personalCenterModule == null) {
        throw new IllegalStateException(PersonalCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalCenterComponent(this);
    }

    @Override
    public Builder personalCenterModule(PersonalCenterModule module) {
      this.personalCenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Null is refused at once by checkNotNull, rather than waiting for build.
     */
    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
