/*
 * Supplies SellTicketModel instances to the Dagger graph. get builds a model from the repository
 * manager provider, then sets mGson and mApplication through SellTicketModel_MembersInjector's
 * static setters, so a model returned by get has all three dependencies in place. Every get call
 * asks each provider again. create only wraps the three providers, and newSellTicketModel builds a
 * model without setting its fields.
 */
package com.pribenix.mainticket.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SellTicketModel_Factory implements Factory<SellTicketModel> {
  /**
   * Only the constructor argument comes from here; the other two providers feed field injection.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SellTicketModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SellTicketModel get() {
    // The model is constructed before its fields can be assigned, so this order cannot be
    // reversed.
    SellTicketModel instance = new SellTicketModel(repositoryManagerProvider.get());
    SellTicketModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SellTicketModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SellTicketModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return
        new SellTicketModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * mGson and mApplication stay unset on a model built here until someone injects them.
   */
  public static SellTicketModel newSellTicketModel(IRepositoryManager repositoryManager) {
    return new SellTicketModel(repositoryManager);
  }
}
