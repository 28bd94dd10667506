/*
 * Shows the user's watchable tickets as a paged pull-to-refresh list, with a StateLayout for the
 * empty and error views. A refresh sets currentPage to 1 and a load-more increments it, and each
 * asks the presenter for that page. When a page reaches getLoadData, it is merged into showItems,
 * the adapter is notified, and setLoadView ends the loading dialog and any refresh or load
 * animation. Every onResume triggers a refresh, and tapping an item child opens a detail route
 * with that ticket's data.
 */
package cn.melvono.dy.motv.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.DyPlayShowBean;
import cn.melvono.dy.motv.di.component.DaggerDyPlayShowComponent;
import cn.melvono.dy.motv.mvp.contract.DyPlayShowContract;
import cn.melvono.dy.motv.mvp.presenter.DyPlayShowPresenter;
import cn.melvono.dy.motv.mvp.ui.adapter.PlayShowAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.widget.StateLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 播放影片片单
 */
public class DyPlayShowFragment extends BaseFragment<DyPlayShowPresenter> implements DyPlayShowContract.View,OnRefreshListener,
        OnLoadMoreListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView showRecycler;
    private StateLayout stateLayout;
    private Dialog loadingDialog;

    private PlayShowAdapter playShowAdapter;

    /**
     * Page 1 means the next result replaces the list, and any higher page appends to it.
     */
    private int currentPage = 1; //加载页数
    private boolean isFromPlay = false;
    /**
     * The list handed to the adapter. getLoadData edits it in place and then calls
     * notifyDataSetChanged.
     */
    private List<DyPlayShowBean.PlayShowItem> showItems;
    private TopBarView topBarView;

    public static DyPlayShowFragment newInstance() {
        DyPlayShowFragment fragment = new DyPlayShowFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects mPresenter.
        // onRefresh and onLoadMore depend on this having run.
        DaggerDyPlayShowComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dy_play_hall, container, false);
        topBarView = view.findViewById(R.id.top_bar);
        topBarView.initTopbar(-1,getString(R.string.main_bottom_play), "", null);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        stateLayout = view.findViewById(R.id.state_layout);
        showRecycler = view.findViewById(R.id.show_recyclerview);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first resume and on every return, such as coming back from the detail
        // screen. It goes through onRefresh, so the list reloads from page 1 each time.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showItems = new ArrayList<>();
        // 0 is the state getLoadData sets when items exist, so the list view is shown until data
        // arrives.
        stateLayout.setViewState(0);
        playShowAdapter = new PlayShowAdapter(showItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        showRecycler.setLayoutManager(linearLayoutManager);
        showRecycler.setAdapter(playShowAdapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        stateLayout.setEmptyTvContent("您还没有可看的电影")
                .setEmptyButtonContent(R.string.go_buy)
                .setEmptyButtonClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The empty view's button only posts an EventBus MessageEvent with code
                        // 113. Any reaction is up to that event's subscribers.
                        EventBus.getDefault().post(new MessageEvent(113, null, null));
                    }
                })
                .setErrorTvContent(R.string.data_net_error)
                .setErrorButtonClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A retry from the error view shows the dialog again and reloads from page
                        // 1.
                        showLoading();
                        refreshLayout.autoRefresh();
                    }
                });
        playShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter and indexes showItems directly. The size
                // check keeps an empty list from throwing.
                if(showItems.size()>0){
                    DyPlayShowBean.PlayShowItem showItem = showItems.get(position);
                    // Passes the ticket number, film name and sku id as string extras. The
                    // empty-string concatenation turns skuId into a string.
                    ARouter.getInstance().build("/player/VideoDetailActivity")
                            .withString("ticketNum",showItem.ticketNo)
                            .withString("filmName",showItem.skuInfo.filmName)
                            .withString("skuId",showItem.skuInfo.skuId+"")
                            .navigation(getActivity());
                    isFromPlay = true;
                }

            }
        });
        // Covers the wait until onResume's autoRefresh brings back the first page.
        showLoading();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        // Each call builds a new dialog and replaces the stored reference, so hideLoading acts
        // only on the latest one.
        loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(getActivity(), getString(R.string.loading_wait_tip));
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Requires showLoading to have run at least once, because loadingDialog starts null.
        // initData calls it before any response can arrive.
        if (loadingDialog.isShowing()) {
            LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message fails here instead of inside the snackbar call.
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

    }

    @Override
    public void getLoadData(DyPlayShowBean result) {
        // isEnd of 1 turns off load-more, and only onRefresh turns it back on.
        if(result.isEnd == 1){
            refreshLayout.setEnableLoadMore(false);
        }
        // A null or empty page leaves showItems untouched. It shows state 1 unless a later page
        // comes back empty while earlier pages are already listed.
        if (result.list != null && result.list.size() > 0) {
            // For example, a refresh returning 10 items clears the list and holds 10. A following
            // page 2 with 5 items appends them, giving 15.
            if (currentPage == 1) {
                showItems.clear();
            }
            showItems.addAll(result.list);
            playShowAdapter.notifyDataSetChanged();
            if (showItems.size() > 0) {
                setLoadView(0);
            } else {
                setLoadView(1);
            }

        } else if (currentPage > 1 && showItems.size() > 0) {
            setLoadView(0);
        } else {
            setLoadView(1);
        }
    }

    @Override
    public void setLoadView(int loadType) {
        // Every response path ends here. It sets the view state, closes the dialog and finishes
        // whichever refresh or load animation is running.
        stateLayout.setViewState(loadType);
        hideLoading();
        // Checking the state first means only the animation actually in progress is finished.
        if(refreshLayout.getState()== RefreshState.Refreshing){
            refreshLayout.finishRefresh();
        }
        if(refreshLayout.getState()==RefreshState.Loading){
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging and re-enables load-more, because a last page may have disabled it.
        currentPage = 1;
        refreshLayout.setEnableLoadMore(true);
        mPresenter.getTicketList(currentPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number advances before the request is made, and it is not rolled back here.
        currentPage += 1;
        mPresenter.getTicketList(currentPage);
    }
}
