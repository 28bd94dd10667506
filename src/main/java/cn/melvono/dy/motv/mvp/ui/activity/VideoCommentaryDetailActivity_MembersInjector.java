/*
 * Supplies a VideoCommentaryDetailActivity with its presenter for dependency injection. The static
 * create factory wraps a presenter Provider, and injectMembers takes one instance from it and
 * passes it to the base activity's presenter injector, which stores it on the activity.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import cn.melvono.dy.motv.mvp.presenter.VideoCommentaryDetailPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class VideoCommentaryDetailActivity_MembersInjector implements MembersInjector<VideoCommentaryDetailActivity> {
  private final Provider<VideoCommentaryDetailPresenter> mPresenterProvider;

  public VideoCommentaryDetailActivity_MembersInjector(
      Provider<VideoCommentaryDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoCommentaryDetailActivity> create(
      Provider<VideoCommentaryDetailPresenter> mPresenterProvider) {
    return new VideoCommentaryDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoCommentaryDetailActivity instance) {
    // get() runs once per injectMembers call, so whether instances are shared depends on the
    // Provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
