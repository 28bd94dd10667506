/*
 * Runs a list screen for one drawer id taken from the launching intent, with an empty/error state
 * layout, pull-to-refresh and inline videos in the rows. initData reads the extras, records the
 * network type, registers a connectivity receiver and asks the presenter to set up the adapter and
 * load the list. The presenter then calls back through the view methods: setMobileMirAdapter wires
 * the RecyclerView, setData sets the title, and showViteStatus, onRefreshComplete and the loading
 * methods report progress. tempNetWorkType and isPause are shared with the presenter through
 * getNetWorkType and setPause. Each onStop reports the time since the last resume to the analytics
 * agent.
 */
package com.pribenix.mainticket.mvp.ui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.NetUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ViewUtils;
import com.jess.arms.utils.visibilityitem.calculator.ListItemsVisibilityCalculator;
import com.jess.arms.utils.visibilityitem.calculator.NormalDefaultSingleItemCalculatorCallback;
import com.jess.arms.utils.visibilityitem.calculator.NormalSingleListViewItemActiveCalculator;
import com.jess.arms.utils.visibilityitem.scroll_utils.ItemsPositionGetter;
import com.jess.arms.utils.visibilityitem.scroll_utils.RecyclerViewItemPositionGetter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.pribenix.analytics.PribenixAgent;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.widget.StateLayout;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.MobileMirBean;
import com.pribenix.mainticket.di.component.DaggerMobileMirComponent;
import com.pribenix.mainticket.di.module.MobileMirModule;
import com.pribenix.mainticket.mvp.contract.MobileMirContract;
import com.pribenix.mainticket.mvp.presenter.MobileMirPresenter;
import com.pribenix.mainticket.mvp.ui.adapter.MobileMirAdapter;

import java.util.HashMap;

/**
 * Describe:手机映像列表
 */
@Route(path = "/sellticket/MobileMirActivity")
public class MobileMirActivity extends BaseActivity<MobileMirPresenter> implements MobileMirContract.View {

    private StateLayout stateLayout;
    private SmartRefreshLayout smartLayout;
    private RecyclerView recyclerView;
    private TopBarView topBarView;
    private Dialog loadingDialog;
    private String drawer_id;
    private BroadcastReceiverNetWork broadcastReceiverNetWork;
    /**
     * Set in initData and refreshed by the receiver on every connectivity broadcast;
     * getNetWorkType hands it to the presenter.
     */
    String tempNetWorkType;
    /**
     * Null until setMobileMirAdapter runs; the scroll listener reads it only after a scroll, by
     * which time it has been assigned.
     */
    private ItemsPositionGetter mItemsPositionGetter;
    private ListItemsVisibilityCalculator mListItemVisibilityCalculator = null;
    private int mScrollState;
    /**
     * Starts true, so onPause pauses videos by default; setPause(false) skips the pause for a
     * single onPause, and onPause then sets it back to true.
     */
    private boolean isPause = true;
    /**
     * Set on every onResume and sent by onStop together with stopTime.
     */
    private long startTime;
    private long stopTime;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module bound to this view, then
        // injects the presenter into mPresenter before initView and initData use it.
        DaggerMobileMirComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .mobileMirModule(new MobileMirModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mobile_mir;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        topBarView = findViewById(R.id.topbar);
        stateLayout = findViewById(R.id.state_layout);
        smartLayout = findViewById(R.id.smartLayout);
        recyclerView = findViewById(R.id.mobile_mir_rv);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // May be null if the extra is absent; the value is passed unchanged to the presenter and
        // the adapter.
        drawer_id = getIntent().getStringExtra("drawer_id");
        String title = getIntent().getStringExtra("title");
        // Captured before the receiver is registered, so getNetWorkType has a value even if no
        // broadcast has arrived yet.
        tempNetWorkType = NetUtils.getNetWorkTypeName(this);
        initNetWorkReceiver();
        // The adapter is set up before the first getList, so the list has somewhere to go when it
        // loads.
        mPresenter.initAdapter(recyclerView, this);
        // The initial load and the error-button retry pass true; pull-to-refresh passes false.
        mPresenter.getList(drawer_id, true);
        stateLayout
                .setEmptyButtonIsShow(false)
                .setEmptyIvRes(R.drawable.img_ticketsblank)
                .setEmptyTvContent(R.string.empty_mobile_mir)
                .setErrorButtonClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Drops rapid repeat taps so a single retry request is sent.
                        if (DoubleClickUtils.isFastClick()) return;
                        mPresenter.getList(drawer_id, true);
                    }
                });
        topBarView.initTopbar(0, title, null, new TopbarClick() {
            @Override
            public void leftImgClick() {
                killMyself();
            }
        });

        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Stops any playing video before the rows are reloaded.
                GSYVideoManager.releaseAllVideos();
                mPresenter.getList(drawer_id,false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Example: resumed at 1000 ms and stopped at 61000 ms sends stime "1000" and ltime
        // "61000", along with the fixed type, start and event values.
        stopTime = System.currentTimeMillis();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type","det");
        map.put("start","vlist");
        map.put("event","4");
        map.put("stime",String.valueOf(startTime));
        map.put("ltime",String.valueOf(stopTime));
        PribenixAgent.montiorYT().onEvent(map);

    }

    @Override
    public void showLoading() {
        // Each call creates a new dialog and overwrites the reference, so hideLoading closes only
        // the most recent one.
        loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(this, getString(R.string.loading_wait_tip));
        loadingDialog.show();
    }

    @Override
    public void setPause(boolean b) {
        isPause = b;
    }

    @Override
    public String getNetWorkType() {
        return tempNetWorkType;
    }

    @Override
    public void showViteStatus(int stateViewYes) {
        stateLayout.setViewState(stateViewYes);
    }

    @Override
    public void onRefreshComplete() {
        smartLayout.finishRefresh();
    }

    @Override
    protected void onPause() {
        // Pauses videos unless the presenter called setPause(false) since the last pause.
        if (isPause) {
            GSYVideoManager.onPause();
        }
        // The reset makes a setPause(false) call affect only this pause.
        isPause = true;
        super.onPause();
        LogUtils.i("MobileMirActivity onPause");
    }

    @Override
    public void setMobileMirAdapter(MobileMirAdapter mobileMirAdapter) {
        // This layout manager is also captured by the scroll listener and the position getter, so
        // all three refer to the same instance.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mobileMirAdapter);

        mobileMirAdapter.setDrawerId(drawer_id);

        //设置分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.gray_line));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // The calculator receives the adapter's data list and decides which visible row is active
        // once scrolling stops.
        mListItemVisibilityCalculator =
                new NormalSingleListViewItemActiveCalculator(new NormalDefaultSingleItemCalculatorCallback(), mobileMirAdapter.getData());

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mScrollState = newState;
//当滑动停止且数据集合不为空时候去判断正在展示的视图（这里是需要视频自动播放的视图）
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !mobileMirAdapter.getData().isEmpty()) {
                    final int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    final int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // The find methods return -1 when no row is visible, so that case is skipped.
                    if (firstVisiblePosition >= 0 && lastVisiblePosition >= 0) {
                        mListItemVisibilityCalculator.onScrollStateIdle(mItemsPositionGetter, firstVisiblePosition, lastVisiblePosition);
                    }
                    //判断是否滑动到底部
                    if (ViewUtils.isSlideToBottom(recyclerView)) {
                        LogUtils.i("MobileMirActivity", "底部");
                    }
                }
            }
        });
        mItemsPositionGetter = new RecyclerViewItemPositionGetter(layoutManager, recyclerView);
    }

    @Override
    public void setData(MobileMirBean o) {
        // Replaces the title taken from the intent with the name from the loaded data.
        topBarView.setTopBarTitle(o.getFilm_drawer_name());
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing())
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

    /**
     * Registered once from initData and unregistered in onDestroy.
     */
    private void initNetWorkReceiver() {
        broadcastReceiverNetWork = new BroadcastReceiverNetWork();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiverNetWork, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the activity is destroyed before initData has
        // registered the receiver.
        if (broadcastReceiverNetWork != null) {
            unregisterReceiver(broadcastReceiverNetWork);
        }
    }

    public class BroadcastReceiverNetWork extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            //获取当前网络类型
            tempNetWorkType = NetUtils.getNetWorkTypeName(context);
            mPresenter.changeNetState(tempNetWorkType);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Releases videos after the default back handling has started finishing the activity.
        GSYVideoManager.releaseAllVideos();
    }


    /**
     * Used by the top bar's back icon; it releases videos the same way the back key does.
     */
    public void killMyself() {
        GSYVideoManager.releaseAllVideos();
        finish();
    }

}
