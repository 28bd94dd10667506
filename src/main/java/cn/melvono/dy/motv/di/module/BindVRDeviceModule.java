/*
 * Dagger module for binding a VR device that exposes a constructor-supplied view and an injected
 * BindVRDeviceModel as BindVRDeviceContract types under ActivityScope.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.BindVRDeviceContract;
import cn.melvono.dy.motv.mvp.model.BindVRDeviceModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class BindVRDeviceModule {
    private BindVRDeviceContract.View view;

    public BindVRDeviceModule(BindVRDeviceContract.View view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    BindVRDeviceContract.View provideBindVRDeviceView() {
        // This returns the stored view as is, so it must be non-null for the null checks elsewhere
        // to pass.
        return view;
    }

    @Provides
    @ActivityScope
    BindVRDeviceContract.Model provideBindVRDeviceModel(BindVRDeviceModel model) {
        return model;
    }
}
