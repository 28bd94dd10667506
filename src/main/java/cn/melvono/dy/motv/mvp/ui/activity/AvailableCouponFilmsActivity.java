/*
 * Shows a two-column grid of films that a coupon can be exchanged for, with pull-to-refresh,
 * paging and empty or error placeholders. The coupon id, sid and coupon flag are read from the
 * Intent in initData. The Dagger-injected presenter loads the list and calls back through the
 * contract methods: setAdapter, showViteStatus, setCouponData, createSkuWindow and the refresh and
 * load-more hooks. A successful exchange is posted over EventBus together with the ARouter-filled
 * sourceIdentityHashCode, and the screen then closes. The EventBus subscription runs from initData
 * to onDestroy.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.CouponBean;
import cn.melvono.dy.motv.di.component.DaggerCouponFilmsComponent;
import cn.melvono.dy.motv.di.module.AvailableCouponFilmsModule;
import cn.melvono.dy.motv.mvp.contract.AvailableCouponFilmsCouponsContract;
import cn.melvono.dy.motv.mvp.presenter.AvailableCouponFilmsPresenter;
import cn.melvono.dy.motv.mvp.ui.adapter.AvailableCouponFilmsNewAdapter;
import cn.melvono.dy.motv.widget.AvailableFilmExchangeView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.analytics.util.PointMapUtils;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.utils.CommentUtils;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.widget.StateLayout;
import com.pribenix.mainticket.bean.SkuInfoBean;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/ticket/AvailableCouponFilmsActivity")
public class AvailableCouponFilmsActivity extends
        BaseActivity<AvailableCouponFilmsPresenter> implements AvailableCouponFilmsCouponsContract.View, OnLoadMoreListener {


    private Dialog loadingDialog;
    /**
     * Package-visible so the ARouter injector in the same package can assign it from the Intent
     * extra; it is forwarded unchanged in the exchange-success event.
     */
    String sourceIdentityHashCode;
    private TopBarView topbar;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private StateLayout stateLayout;
    private String couponId;
    private String sid;
    private String couponFlag;
    /**
     * Starts as an empty string, so list requests send a non-null spu id.
     */
    private String spuId = "";
    /**
     * Set by setCouponData and read by createSkuWindow for the coupon id and type, so the coupon
     * has to arrive before the SKU window is requested.
     */
    private CouponBean mCouponBean;
    private String ticketNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger graph with this activity handed to the module as its view, then
        // injects the presenter that the other methods reach through mPresenter.
        DaggerCouponFilmsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .availableCouponFilmsModule(new AvailableCouponFilmsModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        topbar = (TopBarView) findViewById(R.id.topbar);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        stateLayout = (StateLayout) findViewById(R.id.state_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onEvent receives events only between
        // those two points.
        EventBus.getDefault().register(this);

        // A missing extra leaves its field null, and that null is what the presenter then
        // receives, for example as the coupon id.
        if (getIntent() != null) {
            couponId = getIntent().getStringExtra("couponId");
            sid = getIntent().getStringExtra("sid");
            couponFlag = getIntent().getStringExtra("couponFlag");
        }
        topbar.initTopbar(0, getString(R.string.available_coupons_title), "", new TopbarClick() {
            @Override
            public void leftImgClick() {
                super.leftImgClick();
                finish();
            }
        });
        // Sets up the empty and error placeholders; the error button retries through refreshView.
        stateLayout.setEmptyTvContent(R.string.data_no_available_coupons_film)
                .setEmptyIvRes(R.drawable.iv_data_empty)
                .setEmptyButtonIsShow(false)
                .setErrorButtonClick(view -> refreshView())
                .setEmptyButtonClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores a rapid repeat tap so the login or CDKEY screen is not opened
                        // twice.
                        if (DoubleClickUtils.isFastClick()) {
                            return;
                        }
                        // Without a signed-in user, the tap goes to phone authentication when
                        // CommentUtils enables it for this context, or to the regular login
                        // otherwise, and both routes pass the value 2. A signed-in user goes
                        // straight to CDKEYActivity.
                        if (!LoginUtil.haveUser()) {
                            if (CommentUtils.isOpenPhoneAuth(getBaseContext())) {
                                ARouter.getInstance().build("/passport/PhoneAuthActivity")
                                        .withInt("fromWhere", 2)
                                        .navigation(getBaseContext());
                            } else {
                                Nav.toLogin(getBaseContext(), 2);
                            }
                        } else {
                            startActivity(new Intent(AvailableCouponFilmsActivity.this, CDKEYActivity.class));
                        }
                    }
                });
        // Pull-to-refresh asks the presenter for a refreshed list with the current ids;
        // onRefreshComplete is the hook that stops the spinner.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.getRefreshCardRollList(couponId, spuId);
        });
        // Paging goes through onLoadMore below; onNoLoadMoreData and onIsLoadMoreData switch this
        // flag later.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading() {
        // Each call creates a fresh dialog and stores it in loadingDialog, which is the one
        // hideLoading passes to closeDialog.
        loadingDialog =
                LoadingDialogUtils.getInstance().createLoadingDialog(this, getString(R.string.loading_wait_tip));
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
    public void setAdapter(AvailableCouponFilmsNewAdapter couponFilmsAdapter) {
        // Two columns stacked vertically, so items of different heights stagger instead of lining
        // up in rows.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            // Always reports vertical scrolling as possible, whatever the base manager would
            // decide.
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(couponFilmsAdapter);
    }

    @Override
    public void refreshView() {
        // Skipped when no presenter has been injected; otherwise it requests a refreshed list with
        // the current coupon and spu ids.
        if (mPresenter != null) {
            mPresenter.getRefreshCardRollList(couponId, spuId);
        }
    }

    @Override
    public void onRefreshComplete() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void showViteStatus(int vitestatus) {
        // The state int is passed straight to StateLayout's setViewState.
        stateLayout.setViewState(vitestatus);
    }

    @Override
    public void setCouponData(CouponBean couponBean) {
        mCouponBean = couponBean;
    }

    @Override
    public void createSkuWindow(SkuInfoBean skuInfoBean) {
        // The coupon id and type come from mCouponBean, which setCouponData filled earlier.
        AvailableFilmExchangeView.getInstance().createSKUWindow(
                this,
                skuInfoBean,
                mCouponBean.getCouponId(),
                mCouponBean.getCouponType(),
                new AvailableFilmExchangeView.CouponExchangeListener() {
                    @Override
                    public void exchangeToBuy() {
                        //购买
                    }

                    @Override
                    public void exchangeSuccess(String ticketNo,String sku,String spu) {
                        //兑换
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("couponFlag", couponFlag);
                        map.put("sid", sid);
                        map.put("ticketNo", ticketNo);
                        map.put("skuId", sku);
                        map.put("spuId", spu);
                        map.put("sourceIdentityHashCode", sourceIdentityHashCode);
                        EventBus.getDefault().post(new MessageEvent(125, map));
                        finish();
                    }

                    @Override
                    public void exchangeCancel() {

                    }

                    @Override
                    public void exchangeError() {

                    }
                }
        );
        // Analytics are recorded only when SKU info exists; the film id is taken from the first
        // list entry.
        if (skuInfoBean != null){
            String filmId = skuInfoBean.list.get(0).filmId;
            PointMapUtils map = new PointMapUtils()
                    .put("type", "kqb")
                    .put("start", "kqb.yplist");
            map.put("event", "1")
                    .put("end", "kqb.skulist")
                    .put("kqid", couponId)
                    .put("filmid", filmId)
                    .put("source", "kqb");
            PointDataUtils.getInstance().insertPointDataEntity(map.getMap());

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after creation, so returning to this
        // screen, for example from CDKEYActivity, requests the list again.
        if (mPresenter != null) {
            mPresenter.getRefreshCardRollList(couponId, spuId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {

        // Only code 108 is handled, by closing the screen; other codes are ignored. Delivery is on
        // the main thread, so finish runs there.
        switch (messageEvent.code) {
            case 108:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes so EventBus stops holding and calling this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreComplete() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onNoLoadMoreData() {
        // Turns paging off once the presenter reports no more data; onIsLoadMoreData turns it back
        // on.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onIsLoadMoreData() {
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the next page with the same ids as a refresh; onLoadMoreComplete stops the
        // footer spinner.
        mPresenter.getLoadMoreCardRollList(couponId, spuId);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_coupon_films;
    }
}
