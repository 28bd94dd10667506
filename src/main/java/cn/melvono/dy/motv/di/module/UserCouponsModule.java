/*
 * Binds UserCouponsModel as the implementation wherever UserCouponsContract.Model is injected.
 * @Binds needs no method body, so the class stays abstract.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.UserCouponsContract;
import cn.melvono.dy.motv.mvp.model.UserCouponsModel;

import dagger.Binds;

/**
 * 优惠劵
 */
@dagger.Module
public abstract class UserCouponsModule {

    @Binds
    abstract UserCouponsContract.Model bindUserCouponsModel(UserCouponsModel model);
}
