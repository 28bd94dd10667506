/*
 * Binds UserOherCouponsModel as the implementation wherever UserOherCouponsContract.Model is
 * injected. It does so through an abstract @Binds method instead of a provides method.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.UserOherCouponsContract;
import cn.melvono.dy.motv.mvp.model.UserOherCouponsModel;

import dagger.Binds;

/**
 * 对方优惠劵
 */
@dagger.Module
public abstract class UserOherCouponsModule {

    @Binds
    abstract UserOherCouponsContract.Model bindUserOherCouponsModel(UserOherCouponsModel model);
}
