/*
 * Abstract Dagger module that binds MultiUserBulletModel as the implementation of
 * MultiUserBulletContract.Model; it provides no view.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.MultiUserBulletContract;
import cn.melvono.dy.motv.mvp.model.MultiUserBulletModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MultiUserBulletModule {
    @Binds
    abstract MultiUserBulletContract.Model bindMultiUserBulletModel(MultiUserBulletModel model);
}
