/*
 * Dagger module for TicketFolderContract: it returns the view given to its constructor and binds
 * the contract's Model type to the TicketFolderModel that Dagger supplies, with both bindings
 * marked ActivityScope.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.TicketFolderContract;
import cn.melvono.dy.motv.mvp.model.TicketFolderModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class TicketFolderModule {
  /**
   * Set only in the constructor and returned unchanged.
   */
  private TicketFolderContract.View view;

  /** 构建TicketFolderModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter */
  public TicketFolderModule(TicketFolderContract.View view) {

    this.view = view;
  }

  @ActivityScope
  @Provides
  TicketFolderContract.View provideTicketFolderView() {

    return this.view;
  }

  @ActivityScope
  @Provides
  TicketFolderContract.Model provideTicketFolderModel(TicketFolderModel model) {

    return model;
  }
}
