package cn.melvono.dy.motv.mvp.presenter;

import cn.melvono.dy.motv.mvp.contract.PayMachineContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * 出票机 / 众筹支付完成: the screens show the paid order they were given and ask the presenter nothing.
 */
@ActivityScope
public class PayMachinePresenter extends BasePresenter<PayMachineContract.Model, PayMachineContract.View> {

    @Inject
    public PayMachinePresenter(PayMachineContract.Model model, PayMachineContract.View rootView) {
        super(model, rootView);
    }
}
