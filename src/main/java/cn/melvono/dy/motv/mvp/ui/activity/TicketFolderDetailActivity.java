/*
 * Shows the detail of one ticket-folder entry. The entry is named by a spuId that comes from the
 * launching intent and survives state saves. initData reads the id, configures the state layout
 * and calls getData, which shows a loading dialog and asks the presenter for the detail data. The
 * presenter answers through setAdapter, showEmptyView or showErrorView. Once an adapter is set,
 * tapping its tv_accept child opens the AcceptTicketRecordActivity route for the same spuId and
 * records an analytics point.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.TicketFolderDetailBean;
import cn.melvono.dy.motv.di.component.DaggerTicketFolderDetailComponent;
import cn.melvono.dy.motv.di.module.TicketFolderDetailModule;
import cn.melvono.dy.motv.mvp.contract.TicketFolderDetailContract;
import cn.melvono.dy.motv.mvp.presenter.TicketFolderDetailPresenter;
import cn.melvono.dy.motv.mvp.ui.adapter.TicketFolderDetailAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.widget.StateLayout;

@Route(path = "/ticket/TicketFolderDetailActivity")
public class TicketFolderDetailActivity extends BaseActivity<TicketFolderDetailPresenter> implements TicketFolderDetailContract.View {
    private TopBarView topbar;
    private RecyclerView recyclerView;
    private Dialog loadingDialog;
    private StateLayout stateLayout;

    /**
     * Set from the intent extra in initData and from the saved bundle in onRestoreInstanceState;
     * it stays null when neither provides it, and getData then passes null to the presenter.
     */
    private String spuId;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving spuId lets a recreated activity get it back. Android calls onRestoreInstanceState
        // after onStart, so on recreation the restored value replaces whatever initData read.
        outState.putString("spuId", spuId);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A bundle without the key yields null here.
        if(savedInstanceState!=null) {
            spuId = savedInstanceState.getString("spuId");
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTicketFolderDetailComponent
                .builder()
                .appComponent(appComponent)
                .ticketFolderDetailModule(new TicketFolderDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_ticket_folder_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        topbar = (TopBarView) findViewById(R.id.topbar);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        stateLayout = (StateLayout) findViewById(R.id.state_layout);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The intent-dependent setup, including the first getData, runs only when an intent
        // exists; the top bar is set up either way.
        if(getIntent()!=null){
            // Without the extra, spuId keeps its current value, which may be null.
            if(getIntent().hasExtra("spuId")){
                spuId = getIntent().getStringExtra("spuId");
            }
            stateLayout
                    .setEmptyButtonClick(view->{
                        ARouter.getInstance().build("/app/MainActivity").navigation(TicketFolderDetailActivity.this);
                    })
                    .setErrorButtonClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Drops rapid repeat taps on the error button so a burst of taps
                            // starts only one reload.
                            if (DoubleClickUtils.isFastClick()) {
                                return;
                            }
                            getData();
                        }
                    })
                    .setEmptyTvContent(R.string.data_empty_default);
            getData();
        }
        // Shows a title only: the right text is empty and only the back icon is handled.
        topbar.initTopbar(0, getString(R.string.my_ticket_detail),"", new TopbarClick() {
            @Override
            public void leftImgClick() {
                super.leftImgClick();
                finish();
            }
        });
    }


    /**
     * Shared by the first load and the error retry. The dialog shows before the request so that
     * the presenter's hideLoading has an open dialog to close.
     */
    private void getData(){
        showLoading();
        if(mPresenter!=null){
            mPresenter.getDetailData(spuId);
        }
    }


    @Override
    public void showLoading() {
        // While a dialog is still showing, a second call reuses it instead of stacking another.
        if(loadingDialog!=null && loadingDialog.isShowing()){
            return;
        }
        loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(this, getString(R.string.loading_wait_tip));
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
        // Clearing the reference means the next showLoading builds a new dialog rather than
        // checking a closed one.
        loadingDialog = null;
    }

    @Override
    public void showErrorView() {
        // Passes state 2 to StateLayout; showEmptyView passes 1 and setAdapter passes 0.
        stateLayout.setViewState(2);
    }
    @Override
    public void showEmptyView() {
        stateLayout.setViewState(1);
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
    public void whenLoadData(TicketFolderDetailBean data) {

    }

    @Override
    public void setAdapter(TicketFolderDetailAdapter adapter) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Every successful adapter hand-off puts the StateLayout into state 0, a value that
        // neither showEmptyView nor showErrorView uses.
        stateLayout.setViewState(0);
        //为item的子View绑定点击事件
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Only the tv_accept child reacts, and only when a spuId is known. After navigation
            // starts, PointDataUtils records a point with fixed codes.
            if(view.getId()==R.id.tv_accept && spuId!=null) {
                ARouter.getInstance().build("/ticket/AcceptTicketRecordActivity")
                        .withString("spuId", spuId)
                        .navigation(this);
                String mcode = "pj.xq.ys";
                PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.pj.xq", "1", mcode);
            }

        });

        // Removing earlier listeners first keeps a second setAdapter call, such as one after a
        // retry, from stacking another scroll listener with its own running total.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int scrollProgress;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollProgress = scrollProgress+dy;
                float progress = scrollProgress /200f;
                float delta = Math.max(Math.min(progress, 1), 0);

            }
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });

    }
}
