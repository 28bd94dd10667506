/*
 * Builds PayMachineModel instances for Dagger. get() takes the repository manager from its
 * provider and passes it to the constructor, then sets the two injected fields through
 * PayMachineModel_MembersInjector. Every call to get() returns a new instance.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayMachineModel_Factory implements Factory<PayMachineModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PayMachineModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PayMachineModel get() {
    // The constructor runs before field injection, so mGson and mApplication are still null while
    // it runs.
    PayMachineModel instance = new PayMachineModel(repositoryManagerProvider.get());
    PayMachineModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PayMachineModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; none of them is asked for a value until get() is called.
   */
  public static PayMachineModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PayMachineModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model without field injection, so mGson and mApplication stay null unless the
   * injector's static setters are called afterwards.
   */
  public static PayMachineModel newPayMachineModel(
      IRepositoryManager repositoryManager) {
    return new PayMachineModel(repositoryManager);
  }
}
