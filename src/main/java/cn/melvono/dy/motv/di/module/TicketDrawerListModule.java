/*
 * Dagger module for TicketDrawerListContract: it returns the view given to its constructor and
 * binds the contract's Model type to the TicketDrawerListModel that Dagger supplies.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.TicketDrawerListContract;
import cn.melvono.dy.motv.mvp.model.TicketDrawerListModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class TicketDrawerListModule {
  /**
   * Set once by the constructor; a null here makes the view factory throw.
   */
  private TicketDrawerListContract.View view;

  /** 构建TicketDrawerListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter */
  public TicketDrawerListModule(TicketDrawerListContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  TicketDrawerListContract.View provideTicketDrawerListView() {
    return this.view;
  }

  @ActivityScope
  @Provides
  TicketDrawerListContract.Model provideTicketDrawerListModel(TicketDrawerListModel model) {
    return model;
  }
}
