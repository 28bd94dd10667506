/*
 * Binds DyPlayShowModel as the implementation of the play-show contract's Model, without holding
 * any instance or state.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.DyPlayShowContract;
import cn.melvono.dy.motv.mvp.model.DyPlayShowModel;

import dagger.Binds;

@dagger.Module
public abstract class DyPlayShowModule {
    @Binds
    abstract DyPlayShowContract.Model bindDyPlayShowModel(DyPlayShowModel model);

}
