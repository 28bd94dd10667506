/*
 * Shows a refreshable list of showings that the presenter fills. initData sets up the top bar, the
 * state layout and pull-to-refresh, then asks the presenter to build the adapter and load data.
 * The presenter answers through the View methods: it hands over the adapter, switches the state
 * layout, ends the refresh, toggles the left image and scrolls to a given position. The time
 * between onResume and onStop is stored as an analytics entry.
 */
package com.pribenix.mainticket.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.analytics.util.PointMapUtils;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.widget.StateLayout;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.di.component.DaggerAllTimesComponent;
import com.pribenix.mainticket.di.module.AllTimesModule;
import com.pribenix.mainticket.mvp.contract.AllTimesContract;
import com.pribenix.mainticket.mvp.presenter.AllTimesPresenter;
import com.pribenix.mainticket.mvp.ui.adapter.AllTimesRecyclerViewAdapter;
import com.pribenix.mainticket.view.recyclingpageradapter.WrapContentLinearLayoutManager;

/**
 * 所有场次页面
 */

@Route(path = "/sellticket/AllTimesActivity")
public class AllTimesActivity extends BaseActivity<AllTimesPresenter> implements AllTimesContract.View{
    private TopBarView timesTopbar;
    private StateLayout stateLayout;
    private SmartRefreshLayout smartLayout;
    private ImageView timesLeftImg;
    private Dialog loadingDialog;
    private RecyclerView timesRecyclerview;
    /**
     * Set on every onResume and sent together with stopTime in onStop, both as milliseconds since
     * the epoch.
     */
    private long startTime;
    private long stopTime;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module holding this view, then injects
        // mPresenter. initData dereferences mPresenter, so this injection has to happen first.
        DaggerAllTimesComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .allTimesModule(new AllTimesModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_all_times;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
       // initData uses every view found here, so these lookups must come before it.
       timesTopbar= (TopBarView) findViewById(R.id.times_topbar);
       stateLayout= (StateLayout) findViewById(R.id.state_layout);
       smartLayout= (SmartRefreshLayout) findViewById(R.id.smartLayout);
       timesLeftImg= (ImageView) findViewById(R.id.times_left_img);
       timesRecyclerview= (RecyclerView) findViewById(R.id.times_recyclerview);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //设置topbar
        timesTopbar.initTopbar(0, getString(R.string.all_time_title),"",new TopbarClick(){
            @Override
            public void leftImgClick() {
                // Runs the default handling first, then closes the page.
                super.leftImgClick();
                finish();
            }
        });
        stateLayout
                .setEmptyButtonIsShow(false)
                .setEmptyTvContent(R.string.all_time_empty)
                .setErrorButtonClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Ignores rapid repeated taps, so one retry does not start two loads.
                        if (DoubleClickUtils.isFastClick()) {
                            return;
                        }
                        // The retry and the first load pass true, while pull-to-refresh passes
                        // false.
                        mPresenter.getFilmRoomData( true);
                    }
                });
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新
                mPresenter.getFilmRoomData( false);
            }
        });
        // The adapter is built before the first load; the presenter delivers it back through
        // setAdapter.
        mPresenter.initAdapter();
        mPresenter.getFilmRoomData( true);
    }

    @Override
    public void showLoading() {
        // Every call creates a new dialog and overwrites the field, so hideLoading only sees the
        // latest one.
        loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(this, getString(R.string.loading_wait_tip));
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Closes the dialog only while it is still showing, so a second hideLoading after the
        // first does nothing.
        if (loadingDialog.isShowing()) {
            LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
        }
    }

    @Override
    public void showMessage(String message) {
        // Throws on a null message, so callers must pass a real string.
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
    public void setAdapter(AllTimesRecyclerViewAdapter adapter) {
        // A vertical, non-reversed layout manager. setAdapter installs it before the adapter so
        // items can be laid out at once.
        WrapContentLinearLayoutManager manager = new  WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        timesRecyclerview.setLayoutManager(manager);
        timesRecyclerview.setAdapter(adapter);
        // Redraws any data the adapter already holds when it is attached.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshComplete() {
        smartLayout.finishRefresh();
    }

    @Override
    public void showViewStatus(int contentType) {
        // Passes contentType straight to the state layout; its accepted values are defined by
        // StateLayout.
        stateLayout.setViewState(contentType);
    }

    @Override
    public void showLeftImg(boolean isshow) {
           // GONE also frees the image's space in the layout, unlike INVISIBLE.
           if(isshow)
           timesLeftImg.setVisibility(View.VISIBLE);
           else
           timesLeftImg.setVisibility(View.GONE);
    }

    @Override
    public void scrollRecyclerToToday(int position) {
        // Jumps to the adapter position without animation.
        timesRecyclerview.scrollToPosition(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTime = System.currentTimeMillis();
        // Stores one analytics map with fixed type, start, event and end values plus the start and
        // stop times as strings. For example, a resume at 1000 and a stop at 6000 give stime
        // "1000" and ltime "6000".
        PointDataUtils.getInstance().insertPointDataEntity(new PointMapUtils()
                .put("type","spt")
                .put("start","spt.qbcc")
                .put("event","4")
                .put("end","0")
                .put("stime",String.valueOf(startTime))
                .put("ltime",String.valueOf(stopTime))
                .getMap());
    }
}
