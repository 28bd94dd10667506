/*
 * Dagger module for TicketFolderDetailContract: it returns the view given to its constructor and
 * binds the contract's Model type to the TicketFolderDetailModel that Dagger supplies.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.TicketFolderDetailContract;
import cn.melvono.dy.motv.mvp.model.TicketFolderDetailModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class TicketFolderDetailModule {
  /**
   * Set by the constructor only; a null view makes the view factory throw on first use.
   */
  private TicketFolderDetailContract.View view;

  /** 构建TicketFolderDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter */
  public TicketFolderDetailModule(TicketFolderDetailContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  TicketFolderDetailContract.View provideTicketFolderDetailView() {
    return this.view;
  }

  @ActivityScope
  @Provides
  TicketFolderDetailContract.Model provideTicketFolderDetailModel(TicketFolderDetailModel model) {
    return model;
  }
}
