/*
 * Dagger members injector for TicketFilmFestFragment. On each injectMembers call it takes one
 * TicketFilmFestPresenter from the stored provider and passes it to
 * LazyFragment_MembersInjector.injectMPresenter, because this fragment extends LazyFragment rather
 * than BaseFragment. The static create method does the same as the constructor.
 */
package cn.melvono.dy.motv.mvp.ui.fragment.main_ticket;

import cn.melvono.dy.motv.mvp.presenter.TicketFilmFestPresenter;
import cn.melvono.dy.motv.mvp.ui.fragment.LazyFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketFilmFestFragment_MembersInjector implements MembersInjector<TicketFilmFestFragment> {
  private final Provider<TicketFilmFestPresenter> mPresenterProvider;

  public TicketFilmFestFragment_MembersInjector(Provider<TicketFilmFestPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TicketFilmFestFragment> create(Provider<TicketFilmFestPresenter> mPresenterProvider) {
    return new TicketFilmFestFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TicketFilmFestFragment instance) {
    LazyFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
