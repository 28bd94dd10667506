/*
 * Puts a VideoDetail2Presenter into VideoDetail2Activity: create wraps the provider, and each
 * injectMembers call takes a presenter from it.
 */
package com.pribenix.mainticket.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pribenix.mainticket.mvp.presenter.VideoDetail2Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoDetail2Activity_MembersInjector
    implements MembersInjector<VideoDetail2Activity> {
  private final Provider<VideoDetail2Presenter> mPresenterProvider;

  public VideoDetail2Activity_MembersInjector(
      Provider<VideoDetail2Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoDetail2Activity> create(
      Provider<VideoDetail2Presenter> mPresenterProvider) {
    return new VideoDetail2Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoDetail2Activity instance) {
    // Hands the presenter to the base activity's setter, which assigns it to mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
