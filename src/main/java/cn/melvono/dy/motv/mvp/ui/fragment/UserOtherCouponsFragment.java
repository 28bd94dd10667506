/*
 * Shows a list of records for one category key, with pull-to-refresh and load-more, as the view
 * side of UserOherCouponsContract for an injected UserOtherCouponsPresenter. The key arrives
 * through setData and is passed with every presenter request. initData first has the presenter set
 * up the adapter and then asks for the first page. The refresh layout's pull and load-more
 * gestures ask for a refresh and for further pages. The contract callbacks put the adapter into
 * the RecyclerView, switch the StateLayout between states, stop the refresh and load-more
 * indicators, and turn loading more on or off.
 */
package cn.melvono.dy.motv.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.di.component.DaggerUserOherCouponsComponent;
import cn.melvono.dy.motv.mvp.contract.UserOherCouponsContract;
import cn.melvono.dy.motv.mvp.presenter.UserOtherCouponsPresenter;
import cn.melvono.dy.motv.mvp.ui.adapter.UserOtherCouponAdapter;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribenix.baseui.view.widget.StateLayout;

public class UserOtherCouponsFragment extends BaseFragment<UserOtherCouponsPresenter> implements UserOherCouponsContract.View, OnRefreshListener, OnLoadMoreListener {
    private SmartRefreshLayout mRefreshLayout;
    private StateLayout mStateLayout;
    private RecyclerView mRecyclerView;
    /**
     * Category key set by setData; it stays null until setData is called, and then every presenter
     * request gets null.
     */
    private String keyStr;
    /**
     * Context captured in onAttach and used only to build the LinearLayoutManager, so
     * setRecyclerAdapter needs the fragment to be attached first.
     */
    private Context baseActivity;
    private String emptyStr;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.baseActivity = context;
    }


    public static UserOtherCouponsFragment newInstance() {
        UserOtherCouponsFragment fragment = new UserOtherCouponsFragment();
        return fragment;
    }

    /**
     * Builds the component from the app component with this fragment as the contract view, then
     * injects the presenter into this fragment.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerUserOherCouponsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up once here, and the later callbacks use these fields without null
        // checks, so none of them may run before initView.
        View view = inflater.inflate(R.layout.fragment_user_oher_coupons, container, false);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mStateLayout = view.findViewById(R.id.state_layout);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The adapter is set up before the first request. The initial load passes false as its
        // second argument, while the pull gesture passes true.
        mPresenter.initRecyclerAdapter(keyStr);
        mPresenter.getRefreshPrizeRecordList(keyStr, false);

        // Key "3" selects a different empty-state text; every other key, including a null one,
        // gets the default text.
        if ("3".equals(keyStr)) {
            emptyStr = "暂无积分";
        } else {
            emptyStr ="暂无其它";
        }

        mStateLayout.setEmptyTvContent(emptyStr)
                .setEmptyIvRes(R.drawable.img_ticketsblank)
                .setEmptyButtonIsShow(false)
                .setErrorButtonClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retrying from the error state repeats the initial request with false,
                        // just as initData does.
                        mPresenter.getRefreshPrizeRecordList(keyStr, false);
                    }
                });
        // The listeners are registered after the first request is issued, and this fragment
        // handles both gestures itself.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

    }

    @Override
    public void setData(@Nullable Object data) {
        // The cast throws ClassCastException if data is not a String, and a null data leaves
        // keyStr null.
        keyStr = (String) data;

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    }

    @Override
    public void setRecyclerAdapter(UserOtherCouponAdapter adapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showViewStatus(int viewStatus) {
        // viewStatus is passed straight to StateLayout, so it must be one of the values that
        // widget accepts.
        mStateLayout.setViewState(viewStatus);
    }

    @Override
    public void onRefreshComplete() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMoreComplete() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void setEnableLoadMoreData(boolean enable) {
        mRefreshLayout.setEnableLoadMore(enable);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Load-more calls a different presenter method from refresh but passes the same key and
        // the same true flag.
        mPresenter.getLoadMorePrizeRecordList(keyStr, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getRefreshPrizeRecordList(keyStr, true);
    }
}
