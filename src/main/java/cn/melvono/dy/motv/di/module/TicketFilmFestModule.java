/*
 * Dagger module for TicketFilmFestContract: it returns the view given to its constructor and binds
 * the contract's Model type to the TicketFilmFestModel that Dagger supplies.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.TicketFilmFestContract;
import cn.melvono.dy.motv.mvp.model.TicketFilmFestModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class TicketFilmFestModule {
  /**
   * Assigned only in the constructor and returned as is.
   */
  private TicketFilmFestContract.View view;

  /** 构建TicketFilmFestModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter */
  public TicketFilmFestModule(TicketFilmFestContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  TicketFilmFestContract.View provideTicketFilmFestView() {
    return this.view;
  }

  @ActivityScope
  @Provides
  TicketFilmFestContract.Model provideTicketFilmFestModel(TicketFilmFestModel model) {
    return model;
  }
}
