/*
 * Shows the accepted-ticket records for one spuId, with pull-to-refresh. gotoActivity starts the
 * page with the spuId extra. initData reads that extra, wires the top bar, the state layout and
 * the refresh listener, then loads. getData shows a loading dialog before asking the presenter. A
 * pull-to-refresh or refreshView call asks the presenter without a dialog, and onRefreshComplete
 * stops the refresh header. setAdapter and showViteStatus switch the StateLayout view.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.di.component.DaggerAcceptTicketRecordComponent;
import cn.melvono.dy.motv.di.module.AcceptTicketRecordModule;
import cn.melvono.dy.motv.mvp.contract.AcceptTicketRecordContract;
import cn.melvono.dy.motv.mvp.presenter.AcceptTicketRecordPresenter;
import cn.melvono.dy.motv.mvp.ui.adapter.AcceptTicketRecordAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.widget.StateLayout;

/**
 * The route path lets other code open this page through ARouter instead of naming the class.
 */
@Route(path = "/ticket/AcceptTicketRecordActivity")
public class AcceptTicketRecordActivity extends BaseActivity<AcceptTicketRecordPresenter> implements AcceptTicketRecordContract.View {

    TopBarView topbar;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    StateLayout stateLayout;
    private String spuId;
    private Dialog loadingDialog;


    /**
     * No new-task flag is added, so the context passed in should be an Activity.
     */
    public static void gotoActivity(Context context, String spuId) {
        Intent intent = new Intent(context, AcceptTicketRecordActivity.class);
        intent.putExtra("spuId", spuId);
        context.startActivity(intent);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAcceptTicketRecordComponent
                .builder()
                .appComponent(appComponent)
                .acceptTicketRecordModule(new AcceptTicketRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_accept_ticket_record;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("spuId", spuId);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            spuId = savedInstanceState.getString("spuId");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent() != null) {
            spuId = getIntent().getStringExtra("spuId");
        }
        topbar.initTopbar(0, getString(R.string.accept_ticket_title), "", new TopbarClick() {
            @Override
            public void leftImgClick() {
                super.leftImgClick();
                killMyself();
            }
        });
        // The error button repeats the first load, loading dialog included. The empty-state button
        // is hidden and only its text is set.
        stateLayout.setErrorButtonClick(v -> {
            getData();
        }).setEmptyButtonIsShow(false).setEmptyTvContent(R.string.data_empty_no_accept_ticket_record);
        // The lambda parameter shadows the field of the same name. The refresh requests the list
        // directly, so only the refresh header shows progress.
        refreshLayout.setOnRefreshListener(refreshLayout ->
                mPresenter.getAcceptTicketRecordList(spuId));
        getData();
    }

    private void getData() {
        showLoading();
        mPresenter.getAcceptTicketRecordList(spuId);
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
    public void setAdapter(AcceptTicketRecordAdapter acceptTicketRecordAdapter) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(acceptTicketRecordAdapter);
        // State 0 replaces any empty or error view once the list adapter is attached.
        stateLayout.setViewState(0);
    }

    @Override
    public void refreshView() {
        // Reloads without a loading dialog, the same way a pull-to-refresh does.
        mPresenter.getAcceptTicketRecordList(spuId);
    }

    @Override
    public void onRefreshComplete() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void showViteStatus(int content) {
        // Passes the caller's value straight to StateLayout, so callers use the same codes as
        // setAdapter's 0.
        stateLayout.setViewState(content);
    }
}
