/*
 * Shows the detail of tickets given by friends and family for one skuId. initData reads skuId from
 * the launching intent, sets up the top bar and state layout, then getData shows a loading dialog
 * and asks the injected presenter for the detail. setAdapter, showEmptyView and showErrorView are
 * the contract's view methods that switch the state layout between content, empty and error. skuId
 * is kept across recreation through the saved-instance bundle. The activity stays registered on
 * the default EventBus from initData until onDestroy, so an event can trigger a reload.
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

import butterknife.BindView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.di.component.DaggerGivenTicketDetailComponent;
import cn.melvono.dy.motv.di.module.GivenTicketDetailModule;
import cn.melvono.dy.motv.mvp.contract.GivenTicketDetailContract;
import cn.melvono.dy.motv.mvp.presenter.GivenTicketDetailPresenter;
import cn.melvono.dy.motv.mvp.ui.adapter.GiveTicketAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.widget.StateLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 描述：亲友赠票详情
 */
@Route(path = "/ticket/GivenTicketDetailActivity")
public class GivenTicketDetailActivity extends BaseActivity<GivenTicketDetailPresenter> implements GivenTicketDetailContract.View {

    @BindView(R.id.topbar)
    TopBarView topbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Passed both to the presenter and to the accept-history screen; it stays null when the intent
     * has no "skuId" extra, and then the right top-bar button does nothing.
     */
    private String skuId;
    /**
     * Latest loading dialog, kept so that hideLoading and onDestroy can close it; null until the
     * first showLoading.
     */
    private Dialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a module holding this view, then injects
        // mPresenter, which getData later relies on.
        DaggerGivenTicketDetailComponent
                .builder()
                .appComponent(appComponent)
                .givenTicketDetailModule(new GivenTicketDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_given_ticket_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy; without this registration onEvent never receives
        // the reload event.
        EventBus.getDefault().register(this);
        if(getIntent() != null){
            skuId = getIntent().getStringExtra("skuId");
        }
        // The right-side text opens the accept-ticket history for the same skuId; navigation is
        // skipped when skuId is null so the route is never built without its extra.
        topbar.initTopbar(0, getString(R.string.give_ticket_detail), getString(R.string.accept_ticket_history), new TopbarClick() {
            @Override
            public void leftImgClick() {
                super.leftImgClick();
                killMyself();
            }

            @Override
            public void rightClick() {
                super.rightClick();
                if(skuId != null){
                    ARouter.getInstance()
                            .build("/ticket/AcceptTicketActivity")
                            .withString("skuId", skuId)
                            .navigation(GivenTicketDetailActivity.this);
                }
            }

            @Override
            public boolean shwoDivider() {
                return true;
            }
        });
        // The empty-state button opens the main screen and the error-state button retries getData;
        // both ignore a tap that DoubleClickUtils reports as coming too soon after the previous
        // one.
        stateLayout
                .setEmptyButtonClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(DoubleClickUtils.isFastClick()){
                            return;
                        }
                        ARouter.getInstance().build("/app/MainActivity")
                                .navigation(GivenTicketDetailActivity.this);
                    }
                })
                .setErrorButtonClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(DoubleClickUtils.isFastClick()) {
                            return;
                        }
                        getData();
                    }
                }).setEmptyTvContent(R.string.data_empty_default);
        // First load; the dialog shown here stays up until hideLoading is called.
        getData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onRestoreInstanceState can put skuId back when the system recreates the
        // activity.
        outState.putString("skuId", skuId);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if(savedInstanceState != null) {
            skuId = savedInstanceState.getString("skuId");
        }
    }


    @Override
    public void showErrorView() {
        // State 2 is the error screen, whose button retries getData; showEmptyView uses 1 and
        // setAdapter uses 0 for content.
        stateLayout.setViewState(2);
    }

    @Override
    public void showEmptyView() {
        stateLayout.setViewState(1);
    }

    @Override
    public void showLoading() {
        // Each call closes any earlier dialog, then creates a new one and stores it in the field.
        // hideLoading and onDestroy close the most recent one.
        if (loadingDialog != null) {
            LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
        }
        loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(this, getString(R.string.loading_wait_tip));
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
    }

    /**
     * Every load goes through here: show the dialog first, then ask the presenter for data for the
     * current skuId, which may be null.
     */
    private void getData(){
        showLoading();
        mPresenter.getDetailData(skuId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a loading dialog that may still be open so it does not outlive the activity's
        // window.
        LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
        EventBus.getDefault().unregister(this);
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
    public void setAdapter(GiveTicketAdapter giveTicketAdapter) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(giveTicketAdapter);
        // Switching to state 0 once the adapter is attached replaces any earlier empty or error
        // screen.
        stateLayout.setViewState(0);
    }

    @Override
    public void setGoToGiveClick(GiveTicketAdapter adapter, String ticketId, int remainTimes, int localtimes, String phone, String realName) {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击事件
                view.getId();
            }
        });
    }

    /**
     * Runs on the main thread because getData shows a dialog; an event with code 107 triggers a
     * reload, and every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event){
        int code = event.code;
        switch (code){
            case 107:
                getData();
                break;
            default:break;
        }
    }
}
