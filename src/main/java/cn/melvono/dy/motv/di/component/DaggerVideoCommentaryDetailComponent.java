/*
 * Supplies VideoCommentaryDetailActivity with its presenter. The builder needs a
 * VideoCommentaryDetailModule and an AppComponent before build returns a component. initialize
 * reads six providers from the app component and builds a cached concrete model from the
 * repository manager, Gson and Application. It gets the view and the contract model from the
 * module, each cached once. It then passes both with the four remaining app-level providers into
 * the presenter factory. inject delegates to a members injector created once, so one component
 * gives the same presenter to every activity it injects.
 */
package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.di.module.VideoCommentaryDetailModule;
import cn.melvono.dy.motv.di.module.VideoCommentaryDetailModule_ProvideVideoCommentaryDetailModelFactory;
import cn.melvono.dy.motv.di.module.VideoCommentaryDetailModule_ProvideVideoCommentaryDetailViewFactory;
import cn.melvono.dy.motv.mvp.contract.VideoCommentaryDetailContract;
import cn.melvono.dy.motv.mvp.model.VideoCommentaryDetailModel;
import cn.melvono.dy.motv.mvp.model.VideoCommentaryDetailModel_Factory;
import cn.melvono.dy.motv.mvp.presenter.VideoCommentaryDetailPresenter;
import cn.melvono.dy.motv.mvp.presenter.VideoCommentaryDetailPresenter_Factory;
import cn.melvono.dy.motv.mvp.ui.activity.VideoCommentaryDetailActivity;
import cn.melvono.dy.motv.mvp.ui.activity.VideoCommentaryDetailActivity_MembersInjector;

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
 * Hand-written in the shape of Dagger's generated DaggerVideoCommentaryDetailComponent: scoped
 * bindings are held in DoubleCheck providers, so one model and one presenter serve the component's
 * whole life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerVideoCommentaryDetailComponent implements VideoCommentaryDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<VideoCommentaryDetailModel> videoCommentaryDetailModelProvider;
  private Provider<VideoCommentaryDetailContract.View> provideViewProvider;
  private Provider<VideoCommentaryDetailContract.Model> provideModelProvider;
  private Provider<VideoCommentaryDetailPresenter> videoCommentaryDetailPresenterProvider;
  // Stores the presenter provider rather than a presenter, so construction waits for the first
  // inject call.
  private MembersInjector<VideoCommentaryDetailActivity> videoCommentaryDetailActivityMembersInjector;

  private DaggerVideoCommentaryDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static VideoCommentaryDetailComponent.Builder builder() {
    return new Builder();
  }

  // Every factory below is handed the field values current at its own line. Swapping two
  // assignments would pass null into a factory that depends on the later field.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider = AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider = AppComponentProviders.appManager(builder.appComponent);
    // DoubleCheck keeps the first concrete model, built from the repository manager, Gson and
    // Application.
    this.videoCommentaryDetailModelProvider = DoubleCheck.provider(VideoCommentaryDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's view factory is behind DoubleCheck, so the module is asked for the view once
    // per component.
    this.provideViewProvider = DoubleCheck.provider(VideoCommentaryDetailModule_ProvideVideoCommentaryDetailViewFactory.create(builder.videoCommentaryDetailModule));
    // The module's model factory receives the cached concrete-model provider, and its result is
    // cached as well.
    this.provideModelProvider = DoubleCheck.provider(VideoCommentaryDetailModule_ProvideVideoCommentaryDetailModelFactory.create(builder.videoCommentaryDetailModule, videoCommentaryDetailModelProvider));
    // The presenter factory receives the contract model, the view, the error handler, Application,
    // the image loader and the app manager. Its first presenter is kept for the rest of the
    // component's use.
    this.videoCommentaryDetailPresenterProvider = DoubleCheck.provider(VideoCommentaryDetailPresenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // Created last because create captures the presenter field as it stands at this line.
    this.videoCommentaryDetailActivityMembersInjector = VideoCommentaryDetailActivity_MembersInjector.create(videoCommentaryDetailPresenterProvider);
  }

  @Override
  public void inject(VideoCommentaryDetailActivity activity) {
    // Injection runs through the stored members injector, which reads the cached presenter
    // provider.
    videoCommentaryDetailActivityMembersInjector.injectMembers(activity);
  }

  private static final class Builder implements VideoCommentaryDetailComponent.Builder {
    private VideoCommentaryDetailModule videoCommentaryDetailModule;

    private AppComponent appComponent;

    @Override
    public VideoCommentaryDetailComponent build() {
      // A missing module or app component stops build with an IllegalStateException that names the
      // class.
      if (videoCommentaryDetailModule == null) {
        throw new IllegalStateException(VideoCommentaryDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoCommentaryDetailComponent(this);
    }

    @Override
    public Builder videoCommentaryDetailModule(VideoCommentaryDetailModule module) {
      // Null is rejected at once, and a repeated call overwrites the module held so far.
      this.videoCommentaryDetailModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Like the module setter, it refuses null and keeps the last app component given.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
