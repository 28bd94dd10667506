/*
 * Binds the model and view of a fragment-scoped screen and adds no behaviour of its own.
 */
package cn.melvono.dy.motv.mvp.presenter;

import cn.melvono.dy.motv.mvp.contract.MultiUserBulletContract;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * 多人弹幕: the contract declares no action.
 */
@FragmentScope
public class MultiUserBulletPresenter extends BasePresenter<MultiUserBulletContract.Model, MultiUserBulletContract.View> {

    /**
     * One instance is shared within each fragment-scoped component, as the class annotation sets.
     */
    @Inject
    public MultiUserBulletPresenter(MultiUserBulletContract.Model model, MultiUserBulletContract.View rootView) {
        super(model, rootView);
    }
}
