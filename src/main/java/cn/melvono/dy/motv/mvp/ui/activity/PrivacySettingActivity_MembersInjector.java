/*
 * Dagger members injector for PrivacySettingActivity. It keeps a presenter provider and, on each
 * injectMembers call, takes one presenter from it and gives it to the base activity's
 * presenter-field injector.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import cn.melvono.dy.motv.mvp.presenter.PrivacySettingPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacySettingActivity_MembersInjector implements MembersInjector<PrivacySettingActivity> {
  private final Provider<PrivacySettingPresenter> mPresenterProvider;

  public PrivacySettingActivity_MembersInjector(Provider<PrivacySettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrivacySettingActivity> create(
      Provider<PrivacySettingPresenter> mPresenterProvider) {
    return new PrivacySettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrivacySettingActivity instance) {
    // get() is called again for each injection, so whether activities share a presenter depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
