/*
 * Lists all of the user's orders in a refreshable, paged list. initView finds the views by id.
 * initData sets up the top bar, the state layout and the refresh callbacks, shows the loading
 * dialog and calls getOrderList(true); load-more calls getOrderList(false). The contract methods
 * let the presenter set the state layout directly, end a refresh or load-more, and turn the
 * no-more-data flag on or off. Tapping an order's unfold control expands that order and collapses
 * all the others.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.OrderBean;
import cn.melvono.dy.motv.di.component.DaggerOrderComponent;
import cn.melvono.dy.motv.di.module.OrderModule;
import cn.melvono.dy.motv.mvp.contract.OrderContract;
import cn.melvono.dy.motv.mvp.presenter.OrderPresenter;
import cn.melvono.dy.motv.mvp.ui.adapter.OrderAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.widget.StateLayout;

/**
 *
 * 描述：全部订单
 */
@Route(path = "/ticket/OrderActivity")
public class OrderActivity extends BaseActivity<OrderPresenter> implements OrderContract.View , BaseQuickAdapter.OnItemChildClickListener, OnLoadMoreListener {


    /**
     * The dialog last created by showLoading, which hideLoading closes.
     */
    private Dialog loadingDialog;
    /**
     * These views are looked up by id in initView; initData and the contract methods use them, so
     * that lookup has to happen first.
     */
    private StateLayout stateLayout;
    private RecyclerView recyclerView;
    private TopBarView topbar;
    private SmartRefreshLayout refreshLayout;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrderComponent
                .builder()
                .appComponent(appComponent)
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topbar =  findViewById(R.id.topbar);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.refreshLayout);
        stateLayout = findViewById(R.id.state_layout);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topbar.initTopbar(0, getString(R.string.my_all_order), "", new TopbarClick() {
            @Override
            public void leftImgClick() {
                super.leftImgClick();
                finish();
            }
        });
        // The empty state shows a no-order text with no button; the error button reloads from the
        // start with getOrderList(true) when a presenter is present.
        stateLayout.setEmptyTvContent(R.string.data_no_order)
                .setEmptyButtonIsShow(false)
                .setErrorButtonClick(v -> {
                    if (mPresenter != null) {
                        mPresenter.getOrderList(true);
                    }
                });
        // Pull-to-refresh also calls getOrderList(true); onRefreshComplete ends the refresh
        // animation.
        refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getOrderList(true));

        showLoading();
        if (mPresenter != null) {
            mPresenter.getOrderList(true);
        }

        // This activity handles load-more itself; see onLoadMore.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);
    }


    @Override
    public void showViteStatus(int status) {
        stateLayout.setViewState(status);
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
        finish();
    }

    @Override
    public void setAdapter(OrderAdapter adapter) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Without this registration, taps on the unfold control never reach onItemChildClick.
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onRefreshComplete() {
        refreshLayout.finishRefresh();
    }

    /**
     * Accordion behaviour: a tap on ll_unfold collapses every other order and flips the tapped
     * one. For example, with order 2 open, tapping order 0 closes 2 and opens 0, and tapping 2
     * again leaves every order closed. notifyDataSetChanged redraws the whole list because several
     * rows can change at once.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ll_unfold) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (i != position) {
                    ((OrderBean) adapter.getData().get(i)).setUnfold(false);
                }
            }
            ((OrderBean) adapter.getData().get(position)).setUnfold(!((OrderBean) adapter.getData().get(position)).isUnfold());
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        BaseSystemUtils.pageStatistics(this,0,0,"me_order");
    }

    @Override
    protected void onPause() {
        super.onPause();
        BaseSystemUtils.pageStatistics(this,0,1,"me_order");
    }

    /**
     * Calls getOrderList(false); the presenter answers through onLoadMoreComplete,
     * onNoLoadMoreData or onIsLoadMoreData.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (mPresenter != null) {
            mPresenter.getOrderList(false);
        }
    }

    @Override
    public void onLoadMoreComplete() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onNoLoadMoreData() {
        // With the flag set, the refresh layout stops requesting more pages until onIsLoadMoreData
        // clears it.
        refreshLayout.setNoMoreData(true);
    }

    @Override
    public void onIsLoadMoreData() {
        refreshLayout.setNoMoreData(false);
    }
}
