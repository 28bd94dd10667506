/*
 * Film-festival tab fragment that does little beyond dependency injection and naming its layout.
 * It extends LazyFragment and returns R.layout.fragment_ticket_film_fest from getLayoutId. Both
 * data hooks, bindView and setData are empty, so nothing is loaded or bound and no presenter
 * method is called. The component is built with a TicketFilmFestModule wrapping this fragment, and
 * that is how the module gets the contract view. showMessage and launchActivity each check their
 * argument for null before showing a snackbar or starting the activity.
 */
package cn.melvono.dy.motv.mvp.ui.fragment.main_ticket;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.di.component.DaggerTicketFilmFestComponent;
import cn.melvono.dy.motv.di.module.TicketFilmFestModule;
import cn.melvono.dy.motv.mvp.contract.TicketFilmFestContract;
import cn.melvono.dy.motv.mvp.presenter.TicketFilmFestPresenter;
import cn.melvono.dy.motv.mvp.ui.fragment.LazyFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class TicketFilmFestFragment extends LazyFragment<TicketFilmFestPresenter> implements TicketFilmFestContract.View {

    public static TicketFilmFestFragment newInstance() {
        TicketFilmFestFragment fragment = new TicketFilmFestFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTicketFilmFestComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .ticketFilmFestModule(new TicketFilmFestModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ticket_film_fest;
    }

    @Override
    protected void initData() {
        //do nothing
    }

    @Override
    protected void bindView() {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns null instead of inflating anything; this class only names its layout through
        // getLayoutId.
        return null;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
      //do nothing
    }
}
