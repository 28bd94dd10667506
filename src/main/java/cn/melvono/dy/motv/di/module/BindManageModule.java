/*
 * Abstract module with no state. Dagger implements its single @Binds method, so BindManageModel
 * must itself be something Dagger can build.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.BindManageContract;
import cn.melvono.dy.motv.mvp.model.BindManageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BindManageModule {
    //通过此方法,将BindManageModel绑定为BindManageContract.Model的实现
    @Binds
    abstract BindManageContract.Model bindBindManageModel(BindManageModel model);
}
