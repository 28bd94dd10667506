/*
 * Presenter for a tab with no logic of its own: it only passes the injected model and view up to
 * BasePresenter, which keeps them for later use.
 */
package cn.melvono.dy.motv.mvp.presenter;

import cn.melvono.dy.motv.mvp.contract.TicketFilmFestContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * 影视祭标签: an empty placeholder tab.
 */
@ActivityScope
public class TicketFilmFestPresenter extends BasePresenter<TicketFilmFestContract.Model, TicketFilmFestContract.View> {

    @Inject
    public TicketFilmFestPresenter(TicketFilmFestContract.Model model, TicketFilmFestContract.View rootView) {
        super(model, rootView);
    }
}
