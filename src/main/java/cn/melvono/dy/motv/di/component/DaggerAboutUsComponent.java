/*
 * Implements AboutUsComponent by wiring providers. initialize takes the repository manager, Gson
 * and Application from AppComponent, builds the model from them, takes the view and the model
 * binding from AboutUsModule, and combines the two into the presenter. inject then hands that
 * presenter to the activity's mPresenter through BaseActivity_MembersInjector. The Builder must
 * receive both the module and the AppComponent before build, which throws otherwise.
 */
package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.di.module.AboutUsModule;
import cn.melvono.dy.motv.di.module.AboutUsModule_ProvideAboutUsModelFactory;
import cn.melvono.dy.motv.di.module.AboutUsModule_ProvideAboutUsViewFactory;
import cn.melvono.dy.motv.mvp.contract.AboutUsContract;
import cn.melvono.dy.motv.mvp.model.AboutUsModel;
import cn.melvono.dy.motv.mvp.model.AboutUsModel_Factory;
import cn.melvono.dy.motv.mvp.presenter.AboutUsPresenter;
import cn.melvono.dy.motv.mvp.ui.activity.AboutUsActivity;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentProviders;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hand-written in the shape of Dagger's generated DaggerAboutUsComponent: scoped bindings are held
 * in DoubleCheck providers, so one model and one presenter serve the component's whole life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAboutUsComponent implements AboutUsComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<AboutUsModel> aboutUsModelProvider;
  private Provider<AboutUsContract.View> provideViewProvider;
  private Provider<AboutUsContract.Model> provideModelProvider;
  private Provider<AboutUsPresenter> aboutUsPresenterProvider;

  private DaggerAboutUsComponent(Builder builder) {
    initialize(builder);
  }

  public static AboutUsComponent.Builder builder() {
    return new Builder();
  }

  // Order matters: each provider is created after the ones it reads, so provideModelProvider has
  // to follow aboutUsModelProvider. The DoubleCheck providers are lazy: the model, the view and
  // the presenter are built only on their first get, which inject triggers.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider = AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    // DoubleCheck caches the model, so the module's model binding and the presenter both receive
    // this single instance.
    this.aboutUsModelProvider = DoubleCheck.provider(AboutUsModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideViewProvider = DoubleCheck.provider(AboutUsModule_ProvideAboutUsViewFactory.create(builder.aboutUsModule));
    this.provideModelProvider = DoubleCheck.provider(AboutUsModule_ProvideAboutUsModelFactory.create(builder.aboutUsModule, aboutUsModelProvider));
    // Builds the presenter straight from the model and view bindings; DoubleCheck makes repeated
    // inject calls on one component return the same presenter.
    this.aboutUsPresenterProvider = DoubleCheck.provider((Provider<AboutUsPresenter>) () -> new AboutUsPresenter(provideModelProvider.get(), provideViewProvider.get()));
  }

  @Override
  public void inject(AboutUsActivity activity) {
    injectAboutUsActivity(activity);
  }

  private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
    // A second inject on the same component sets the very same presenter instance on the new
    // activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, aboutUsPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements AboutUsComponent.Builder {
    private AboutUsModule aboutUsModule;

    private AppComponent appComponent;

    @Override
    public AboutUsComponent build() {
      // Both checks run at build, so a forgotten setter call fails right away with the missing
      // class in the message, not later with a null read in initialize.
      if (aboutUsModule == null) {
        throw new IllegalStateException(AboutUsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutUsComponent(this);
    }

    @Override
    public Builder aboutUsModule(AboutUsModule module) {
      // checkNotNull rejects null here, so the field is null at build only if this method was
      // never called.
      this.aboutUsModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
