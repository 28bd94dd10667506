/*
 * Fills the two injected fields of an existing SellTicketModel. injectMembers pulls one Gson and
 * one Application from its providers and hands them to the static setters. The same setters are
 * also called by SellTicketModel_Factory right after construction.
 */
package com.pribenix.mainticket.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SellTicketModel_MembersInjector implements MembersInjector<SellTicketModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SellTicketModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SellTicketModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SellTicketModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SellTicketModel instance) {
    // The two assignments touch separate fields, so their order has no effect.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Needs package access to the field, which is why this class shares the model's package.
   */
  public static void injectMGson(SellTicketModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SellTicketModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
