/*
 * Wires the festival-comment screen's dependencies and injects them into a
 * FestivalCommentActivity. A Builder must receive both a FestivalCommentModule and an AppComponent
 * before build() creates the component, and the constructor then runs initialize once. initialize
 * pulls six app-wide providers from the AppComponent, builds the FestivalCommentModel from three
 * of them and takes the view and contract-model bindings from the module. It then combines the
 * contract model, the view and four app services into the presenter. inject routes the activity
 * through a members injector backed by that presenter provider.
 */
package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.di.module.FestivalCommentModule;
import cn.melvono.dy.motv.di.module.FestivalCommentModule_ProvideFestivalCommentModelFactory;
import cn.melvono.dy.motv.di.module.FestivalCommentModule_ProvideFestivalCommentViewFactory;
import cn.melvono.dy.motv.mvp.contract.FestivalCommentContract;
import cn.melvono.dy.motv.mvp.model.FestivalCommentModel;
import cn.melvono.dy.motv.mvp.model.FestivalCommentModel_Factory;
import cn.melvono.dy.motv.mvp.presenter.FestivalCommentPresenter;
import cn.melvono.dy.motv.mvp.presenter.FestivalCommentPresenter_Factory;
import cn.melvono.dy.motv.mvp.ui.activity.FestivalCommentActivity;
import cn.melvono.dy.motv.mvp.ui.activity.FestivalCommentActivity_MembersInjector;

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
 * Hand-written in the shape of Dagger's generated DaggerFestivalCommentComponent: scoped bindings
 * are held in DoubleCheck providers, so one model and one presenter serve the component's whole
 * life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFestivalCommentComponent implements FestivalCommentComponent {
  // The first six providers come from the AppComponent; none of these fields is reassigned after
  // initialize returns.
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  // Memoized concrete model passed to the module's model factory: the first get() creates the
  // FestivalCommentModel, and later calls reuse it.
  private Provider<FestivalCommentModel> festivalCommentModelProvider;
  private Provider<FestivalCommentContract.View> provideViewProvider;
  private Provider<FestivalCommentContract.Model> provideModelProvider;
  private Provider<FestivalCommentPresenter> festivalCommentPresenterProvider;
  private MembersInjector<FestivalCommentActivity> festivalCommentActivityMembersInjector;

  private DaggerFestivalCommentComponent(Builder builder) {
    initialize(builder);
  }

  public static FestivalCommentComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Order matters here. Each create(...) below captures provider references immediately, so
    // every provider must be assigned before any line that passes it on.
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider = AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider = AppComponentProviders.appManager(builder.appComponent);
    this.festivalCommentModelProvider = DoubleCheck.provider(FestivalCommentModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideViewProvider = DoubleCheck.provider(FestivalCommentModule_ProvideFestivalCommentViewFactory.create(builder.festivalCommentModule));
    this.provideModelProvider = DoubleCheck.provider(FestivalCommentModule_ProvideFestivalCommentModelFactory.create(builder.festivalCommentModule, festivalCommentModelProvider));
    // The presenter factory receives six providers in this order: contract model, view, error
    // handler, application, image loader and app manager. Because it is wrapped in DoubleCheck,
    // the presenter is created on first request and reused for every later injection through this
    // component.
    this.festivalCommentPresenterProvider = DoubleCheck.provider(FestivalCommentPresenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // Built last because it needs the finished presenter provider.
    this.festivalCommentActivityMembersInjector = FestivalCommentActivity_MembersInjector.create(festivalCommentPresenterProvider);
  }

  @Override
  public void inject(FestivalCommentActivity activity) {
    festivalCommentActivityMembersInjector.injectMembers(activity);
  }

  private static final class Builder implements FestivalCommentComponent.Builder {
    private FestivalCommentModule festivalCommentModule;

    private AppComponent appComponent;

    @Override
    public FestivalCommentComponent build() {
      // The checks run in a fixed order. If neither value was set, the message names the module,
      // not the AppComponent.
      if (festivalCommentModule == null) {
        throw new IllegalStateException(FestivalCommentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFestivalCommentComponent(this);
    }

    @Override
    public Builder festivalCommentModule(FestivalCommentModule module) {
      // Rejects null immediately with a NullPointerException; repeated calls keep only the last
      // module.
      this.festivalCommentModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
