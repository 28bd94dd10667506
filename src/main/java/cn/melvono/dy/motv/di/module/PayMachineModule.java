/*
 * Dagger module for the pay-machine screen. It holds the view given to its constructor and binds
 * PayMachineModel as the model, both under ActivityScope.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.PayMachineContract;
import cn.melvono.dy.motv.mvp.model.PayMachineModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PayMachineModule {
    private PayMachineContract.View view;

    /**
     * 构建PayMachineModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PayMachineModule(PayMachineContract.View view) {
        // Stored as-is; nothing here rejects null, which is left to the provider's null check.
        this.view = view;
    }

    @ActivityScope
    @Provides
    PayMachineContract.View providePayMachineView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PayMachineContract.Model providePayMachineModel(PayMachineModel model) {
        // Dagger injects the PayMachineModel, which is returned unchanged as the contract type.
        return model;
    }


}
