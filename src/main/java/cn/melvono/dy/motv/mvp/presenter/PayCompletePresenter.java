/*
 * Binds the model and view of an activity-scoped screen and adds no behaviour beyond the base
 * presenter.
 */
package cn.melvono.dy.motv.mvp.presenter;

import cn.melvono.dy.motv.mvp.contract.PayCompleteContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * 支付完成页: the screen only navigates and asks the presenter nothing.
 */
@ActivityScope
public class PayCompletePresenter extends BasePresenter<PayCompleteContract.Model, PayCompleteContract.View> {

    /**
     * Everything is passed to the base presenter; nothing else is kept.
     */
    @Inject
    public PayCompletePresenter(PayCompleteContract.Model model, PayCompleteContract.View rootView) {
        super(model, rootView);
    }
}
