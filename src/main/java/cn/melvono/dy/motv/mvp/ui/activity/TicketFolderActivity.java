/*
 * Shows the ticket folder as a paged list. initData wires the top bar, the state layout and
 * pull-to-refresh, then asks the presenter for the first page with getTicketFolderList(true);
 * load-more asks for the next page with false. The presenter, injected in setupActivityComponent,
 * calls back through the contract methods to hand over its adapter, end the refresh or load-more
 * animations, set whether more data exists, and switch the StateLayout between views. Tapping a
 * row opens the ticket detail for that row's spuId and film name. The top bar's right action opens
 * the order list, or a login flow when no user exists.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.TicketFolderBean;
import cn.melvono.dy.motv.di.component.DaggerTicketFolderComponent;
import cn.melvono.dy.motv.di.module.TicketFolderModule;
import cn.melvono.dy.motv.mvp.contract.TicketFolderContract;
import cn.melvono.dy.motv.mvp.presenter.TicketFolderPresenter;
import cn.melvono.dy.motv.mvp.ui.adapter.TicketFolderAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.pribenix.baseui.utils.CommentUtils;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.widget.StateLayout;

/**
 * ARouter registers this path, so other screens open it by path rather than by class. The activity
 * implements the item-click and load-more listeners itself so it can pass this to the adapter and
 * the refresh layout.
 */
@Route(path = "/ticket/TicketFolderActivity")
public class TicketFolderActivity extends BaseActivity<TicketFolderPresenter> implements TicketFolderContract.View, BaseQuickAdapter.OnItemClickListener,OnLoadMoreListener {

    private TopBarView topbar;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private StateLayout stateLayout;

    /**
     * Holds the dialog from the latest showLoading so hideLoading closes that same instance.
     */
    private Dialog loadingDialog;
    private long startTime;
    private long stopTime;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // TicketFolderModule receives this activity as the contract View, and inject fills
        // mPresenter, which the refresh, retry and load-more callbacks all dereference.
        DaggerTicketFolderComponent
                .builder()
                .appComponent(appComponent)
                .ticketFolderModule(new TicketFolderModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_ticket_folder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // These fields stay null until this runs, and initData dereferences topbar, stateLayout
        // and refreshLayout.
        topbar = (TopBarView) findViewById(R.id.topbar);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        stateLayout = (StateLayout) findViewById(R.id.state_layout);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The left icon closes the screen. The right text is the all-orders label and leads to the
        // order list only when a user exists.
        topbar.initTopbar(0, getString(R.string.my_ticket_folder), getString(R.string.my_all_order), new TopbarClick() {
            @Override
            public void leftImgClick() {
                super.leftImgClick();
                finish();
            }

            @Override
            public void rightClick() {
                // Without a user, the phone-auth screen opens when CommentUtils reports it
                // enabled, otherwise the regular login; both paths pass the value 2.
                if(!LoginUtil.haveUser()) {
                    if(CommentUtils.isOpenPhoneAuth(TicketFolderActivity.this.getBaseContext())){
                        ARouter.getInstance()
                                .build("/passport/PhoneAuthActivity")
                                .withInt("fromWhere", 2)
                                .navigation(TicketFolderActivity.this.getBaseContext());
                    }else{
                        Nav.toLogin(TicketFolderActivity.this.getBaseContext(), 2);
                    }
                }else {
                    //我的订单
                    ARouter.getInstance()
                            .build("/ticket/OrderActivity")
                            .navigation(TicketFolderActivity.this);
                }
            }
        });
        //页面状态设置
        stateLayout
                .setEmptyTvContent(R.string.data_no_ticket)
                .setEmptyButtonIsShow(true)
                .setEmptyButtonContent(R.string.go_to_buy_ticket)
                .setEmptyButtonClick(v ->  Nav.toMainWithFLag(this, "to_buy"))
                .setEmptyIvRes(R.drawable.img_ticketsblank)
                .setErrorButtonClick(v -> refreshView()); //错误重新刷新页面

        // Pull-to-refresh reloads from the first page (true); the header animation stops only when
        // the presenter calls onRefreshComplete.
        refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getTicketFolderList(true));
        // Only the initial load shows the blocking dialog; pull-to-refresh and the error retry
        // rely on the header or the state layout instead.
        showLoading();
        mPresenter.getTicketFolderList(true);

        // Load-more goes to onLoadMore below, which requests the following page with false.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void showLoading() {
        // Builds a new dialog with the wait text on each call and stores it for hideLoading.
        loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(this, getString(R.string.loading_wait_tip));
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
    }

    @Override
    public void showMessage(String message) {
        // A null message fails here through checkNotNull rather than inside the snackbar call.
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
    public void setAdapter(TicketFolderAdapter adapter) {
        // The presenter calls this once it has built the adapter. A vertical LinearLayoutManager
        // gives a single-column list, and registering this activity routes row taps to
        // onItemClick.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);//必须为items添加点击事件
    }

    @Override
    public void refreshView() {
        // The state layout's error button lands here: the list reloads from the first page without
        // the loading dialog.
        mPresenter.getTicketFolderList(true);
    }

    @Override
    public void onRefreshComplete() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void showViteStatus(int viewState) {
        // Passes the presenter's state code straight to StateLayout, which shows the matching view
        // with the empty text, image and buttons configured in initData.
        stateLayout.setViewState(viewState);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Skips the request when no presenter is set.
        if (mPresenter != null) {
            mPresenter.getTicketFolderList(false);
        }
    }

    @Override
    public void onLoadMoreComplete() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onNoLoadMoreData() {
        // Marks the footer as having no more data so further pulls don't request pages;
        // onIsLoadMoreData clears the flag again.
        refreshLayout.setNoMoreData(true);
    }

    @Override
    public void onIsLoadMoreData() {
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Indexes getData() directly by position and casts the row to ItemBean twice, so a row of
        // another type would throw ClassCastException. Its spuId and film name go to the detail
        // screen.
        Nav.toTickeDetail(TicketFolderActivity.this,
                ((TicketFolderBean.ItemBean) adapter.getData().get(position)).getSpuId(),
                ((TicketFolderBean.ItemBean) adapter.getData().get(position)).getFilmName());
    }
}
