/*
 * Model for the payment-complete screen with no requests: it only hands the repository manager to
 * BaseModel, so the presenter has a Model of the contract type to hold.
 */
package cn.melvono.dy.motv.mvp.model;

import cn.melvono.dy.motv.mvp.contract.PayCompleteContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * 支付完成页: the screen makes no request.
 */
@ActivityScope
public class PayCompleteModel extends BaseModel implements PayCompleteContract.Model {

    @Inject
    public PayCompleteModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
