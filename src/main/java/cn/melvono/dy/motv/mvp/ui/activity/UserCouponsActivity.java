/*
 * Lists coupons with pull-to-refresh and paging, and routes a tap on a coupon to the flow that
 * uses it. initData sends no request; the list loads in onResume, with a dialog, whenever a user
 * exists, including on return from the login or code-entry screens this activity opens.
 * Pull-to-refresh and the error button reload without the dialog, and load-more fetches the next
 * page. The Dagger-built presenter answers through setAdapter, the completion callbacks and
 * showViteStatus. Between initData and onDestroy the activity is registered on the default
 * EventBus and turns events with code 125 into a WatchFilmDialog.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.CouponBean;
import cn.melvono.dy.motv.di.component.DaggerUserCouponsComponent;
import cn.melvono.dy.motv.mvp.contract.UserCouponsContract;
import cn.melvono.dy.motv.mvp.presenter.UserCouponsPresenter;
import cn.melvono.dy.motv.mvp.ui.adapter.MyCouponsAdapter;
import cn.melvono.dy.motv.widget.dialog.WatchFilmDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.utils.CommentUtils;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.widget.StateLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter opens this screen by the /user/MyCouponsActivity path even though the class is named
 * UserCouponsActivity.
 */
@Route(path = "/user/MyCouponsActivity")
public class UserCouponsActivity extends BaseActivity<UserCouponsPresenter> implements UserCouponsContract.View, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, OnLoadMoreListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private TopBarView topBarView;

    private Dialog loadingDialog;
    private StateLayout stateLayout;
    /**
     * Holds the last tapped coupon; it is overwritten on each item click and read only inside
     * onItemClick.
     */
    private CouponBean mCouponBean;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // view(this) binds this activity as the contract View inside the component, and inject
        // fills mPresenter.
        DaggerUserCouponsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.refreshLayout);
        stateLayout = findViewById(R.id.state_layout);
        topBarView = findViewById(R.id.top_bar);
        // The top bar is configured here rather than in initData. Its right text opens code entry
        // in CDKEYActivity, but only for an existing user.
        topBarView.initTopbar(0, getString(R.string.my_coupon), getString(R.string.cdkey_act_topbar_text), new TopbarClick() {
            @Override
            public void leftImgClick() {
                super.leftImgClick();
                killMyself();
            }

            @Override
            public void rightClick() {
                super.rightClick();
                // TopBarView has already dropped fast repeat taps.
                if (!LoginUtil.haveUser()) {
                    // A guest goes to phone auth when CommentUtils reports it open, otherwise to
                    // the regular login; both paths pass fromWhere 2.
                    if(CommentUtils.isOpenPhoneAuth(UserCouponsActivity.this.getBaseContext())){
                        ARouter.getInstance()
                                .build("/passport/PhoneAuthActivity")
                                .withInt("fromWhere", 2)
                                .navigation(UserCouponsActivity.this.getBaseContext());
                    }else{
                        Nav.toLogin(UserCouponsActivity.this.getBaseContext(), 2);
                    }
                    // This return keeps a guest from reaching CDKEYActivity. Once the guest comes
                    // back logged in, onResume reloads the list.
                    return;
                }
                Intent intent = new Intent(UserCouponsActivity.this, CDKEYActivity.class);
                startActivity(intent);
            }

        });
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_coupons;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The unregister call in onDestroy pairs with this one; without it EventBus would keep
        // delivering to a finished activity.
        EventBus.getDefault().register(this);
        stateLayout
                .setEmptyTvContent("暂无更多卡券")
                .setEmptyIvRes(R.drawable.data_empty_icon)
                .setEmptyButtonIsShow(false)
                .setErrorTvContent(R.string.data_net_error)
                .setEmptyButtonContent(R.string.player_retry)
                .setErrorButtonClick(vi -> refreshView())
                .setEmptyButtonClick(view -> {
                    // The empty-state button repeats the top bar's right action behind its own
                    // fast-tap guard: login for a guest, code entry otherwise. Its label is the
                    // retry text.
                    if (DoubleClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.haveUser()) {
                        if(CommentUtils.isOpenPhoneAuth(UserCouponsActivity.this)){
                            ARouter.getInstance()
                                    .build("/passport/PhoneAuthActivity")
                                    .withInt("fromWhere", 2)
                                    .navigation(UserCouponsActivity.this);
                        }else{
                            Nav.toLogin(this, 2);
                        }
                        return;
                    }
                    Intent intent = new Intent(this, CDKEYActivity.class);
                    startActivity(intent);
                });
        // Pull-to-refresh reloads the first page without the dialog; the header stops in
        // onRefreshComplete.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getRefreshCardRollList();
            }
        });
        // Load-more calls onLoadMore below. onNoLoadMoreData and onIsLoadMoreData switch this
        // enable flag on and off rather than setting the no-more-data footer.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void showLoading() {
        // Creates a new dialog on every call and keeps only the newest in loadingDialog, which
        // hideLoading closes.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only code 125 is handled; any other code reaches the default branch and is ignored.
        switch (event.code) {
            case 125:
                // The payload must be a HashMap. Its ticketNo, skuId and spuId go to
                // WatchFilmDialog along with the exchange-success text, and a missing key passes
                // null.
                if (event.arg != null && event.arg instanceof HashMap) {
                    HashMap<String, String> params = (HashMap<String, String>) event.arg;
                    String ticketNo = params.get("ticketNo");
                    String skuId = params.get("skuId");
                    String spuId = params.get("spuId");
                    String couponFlag = params.get("couponFlag");
                    Dialog dialog = new WatchFilmDialog(this, 0, getString(R.string.coupon_exchange_success_tip), ticketNo, skuId, spuId, null);

                    DialogUtils.showDialog(this, dialog);
                }
                return;
            default:
                break;
        }
    }

    @Override
    public void setAdapter(MyCouponsAdapter adapter) {
        // The presenter calls this with its adapter; the activity listens for row taps so that
        // onItemClick can route coupons.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);//必须为items添加点击事件
    }

    @Override
    public void refreshView() {
        // The error-state button lands here, reloading the first page without the loading dialog.
        mPresenter.getRefreshCardRollList();
    }

    @Override
    public void onRefreshComplete() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void showViteStatus(int viewState) {
        // The presenter's state code selects which StateLayout view shows, using the texts and
        // buttons set in initData.
        stateLayout.setViewState(viewState);
    }

    @Override
    public void onLoadMoreComplete() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onNoLoadMoreData() {
        // Turns load-more off entirely once the presenter reports no more pages; onIsLoadMoreData
        // turns it back on.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onIsLoadMoreData() {
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The instanceof check skips any row whose item is null or not a CouponBean.
        if (adapter.getItem(position) instanceof CouponBean) {
            mCouponBean = (CouponBean) adapter.getItem(position);
            // Only coupons with status 0 react. For scene 0, discount type 1 asks the presenter
            // for the SKU window with the coupon id, spuId and type, and any other type opens
            // AvailableCouponFilmsActivity for the coupon id. For any other scene, discount types
            // 0 and 2 open CrowdReleaseListActivity with source MyCouponsActivity. For example,
            // status 0, scene 1 and type 1 lead to no navigation at all.
            if (mCouponBean.getCouponStatus() == 0) {
                if (mCouponBean.getCouponScene() == 0) {//普通
                    if (1 == mCouponBean.getDiscountType()) {//选座
                        mPresenter.shouSKUWindow(mCouponBean.getCouponId(), mCouponBean.getSpuId(), mCouponBean.getCouponType());
                    } else {
                        ARouter.getInstance()
                                .build("/ticket/AvailableCouponFilmsActivity")
                                .withString("couponId", mCouponBean.getCouponId())
                                .navigation();
                    }
                } else {//预约
                    if (mCouponBean.getDiscountType() == 0 || mCouponBean.getDiscountType() == 2) {//非选座
                        ARouter.getInstance()
                                .build("/videosession/CrowdReleaseListActivity")
                                .withString("couponId", mCouponBean.getCouponId())
                                .withString("source", "MyCouponsActivity")
                                .navigation();
                    }
                }
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Skips the request when no presenter is set.
        if (mPresenter != null) {
            mPresenter.getLoadMoreCardRollList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A guest gets no request here, so the list stays as it was until a user exists on a later
        // resume.
        if (LoginUtil.haveUser()) {
            if (mPresenter != null) {
                showLoading();
                mPresenter.getRefreshCardRollList();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, which closes the register made in initData.
        EventBus.getDefault().unregister(this);
    }
}
