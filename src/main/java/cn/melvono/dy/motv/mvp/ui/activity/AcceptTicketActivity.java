/*
 * Lists the tickets that can be accepted for one skuId taken from the launching intent. initData
 * styles the status bar and top bar, wires the StateLayout buttons, then calls getData. getData
 * shows a loading dialog and asks the presenter for the list. The contract callbacks then switch
 * the StateLayout: setAdapter passes 0, showEmptyView 1 and showErrorView 2. skuId is kept in the
 * saved instance state so it survives recreation.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.di.component.DaggerAcceptTicketComponent;
import cn.melvono.dy.motv.di.module.AcceptTicketModule;
import cn.melvono.dy.motv.mvp.contract.AcceptTicketContract;
import cn.melvono.dy.motv.mvp.presenter.AcceptTicketPresenter;
import cn.melvono.dy.motv.mvp.ui.adapter.AcceptTicketAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ScreentUtils;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.widget.StateLayout;

/**
 * 领票页面
 */
@Route(path = "/ticket/AcceptTicketActivity")
public class AcceptTicketActivity extends BaseActivity<AcceptTicketPresenter> implements AcceptTicketContract.View {

    /**
     * Filled by AcceptTicketActivity_ViewBinding, which assigns these package-private fields by
     * view id.
     */
    TopBarView topbar;

    RecyclerView recyclerView;
    StateLayout stateLayout;
    private Dialog loadingDialog;
    /**
     * Read from the "skuId" intent extra; it is null when the extra is absent and is passed on
     * unchanged to the presenter.
     */
    private String skuId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAcceptTicketComponent
                .builder()
                .appComponent(appComponent)
                .acceptTicketModule(new AcceptTicketModule(this))
                .build()
                .inject(this);


    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_accept_ticket;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("skuId", skuId);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Guards against a null bundle before reading the saved skuId.
        if (savedInstanceState != null) {
            skuId = savedInstanceState.getString("skuId");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent() != null) {
            skuId = getIntent().getStringExtra("skuId");
        }
        // Uses the same dark colour as the top bar background set below.
        ScreentUtils.setStatusBar(AcceptTicketActivity.this, "#1b1b1b");
        topbar.initTopbar(0, getString(R.string.accepted_ticket_title), "", new TopbarClick() {
            @Override
            public void leftImgClick() {
                super.leftImgClick();
                killMyself();
            }

            @Override
            public boolean shwoDivider() {
                return true;
            }
        });
        topbar.setBgColor(R.color.color_1b1b1b);
        // The empty-state button would open the main page with the "loginActivity" flag, but it is
        // hidden by setEmptyButtonIsShow(false). The error button retries through getData. Both
        // taps go through the fast-click guard.
        stateLayout.setEmptyButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtils.isFastClick()) return;
                Nav.toMainWithFLag(AcceptTicketActivity.this, "loginActivity");
            }
        }).setErrorButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtils.isFastClick()) return;
                getData();
            }
        }).setEmptyTvContent(R.string.data_empty_accept_ticket2).setEmptyButtonIsShow(false);
        getData();

    }

    /**
     * Each call creates a new dialog in showLoading and overwrites loadingDialog. hideLoading and
     * onDestroy close only the dialog currently referenced.
     */
    private void getData() {
        showLoading();
        mPresenter.getAcceptTicketList(skuId);
    }

    /**
     * A new LinearLayoutManager is set on each call; state 0 then replaces any empty or error view
     * shown earlier.
     */
    @Override
    public void setAdapter(AcceptTicketAdapter acceptTicketAdapter) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(acceptTicketAdapter);
        stateLayout.setViewState(0);
    }

    @Override
    public void showErrorView() {
        stateLayout.setViewState(2);
    }


    @Override
    public void showEmptyView() {
        stateLayout.setViewState(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog that may still be showing, so it is not left attached to the window of a
        // destroyed activity.
        LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
    }

    @Override
    public void showLoading() {
        loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(this, getString(R.string.loading_wait_tip));
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause through the same "show_free_received" key, with 0 on resume and 1 on
        // pause.
        BaseSystemUtils.pageStatistics(AcceptTicketActivity.this, 0, 0, "show_free_received");
    }


    @Override
    protected void onPause() {
        super.onPause();
        BaseSystemUtils.pageStatistics(AcceptTicketActivity.this, 0, 1, "show_free_received");
    }


}
