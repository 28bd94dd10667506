/*
 * Shows a pull-to-refresh, paged list of films with a banner header, and the methods of
 * SellTicketContract.View let the presenter push the adapter, header data, view state and paging
 * results back. initView finds the views. initData then builds the header, asks the presenter for
 * its adapter and for page 1, and wires refresh, load-more and error-retry to the same page-based
 * fetch. Each fetch either resets currentPage to 1 or advances it, and onLoadMoreComplete reports
 * whether paging has ended. EventBus messages with certain codes also reload page 1, and one of
 * them can open a coupon dialog.
 */
package com.pribenix.mainticket.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.NetUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.widget.StateLayout;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.SkuInfoBean;
import com.pribenix.mainticket.bean.TicketShowBean;
import com.pribenix.mainticket.di.component.DaggerSellTicketComponent;
import com.pribenix.mainticket.di.module.SellTicketModule;
import com.pribenix.mainticket.mvp.contract.SellTicketContract;
import com.pribenix.mainticket.mvp.presenter.SellTicketPresenter;
import com.pribenix.mainticket.mvp.ui.adapter.TicketRecyclerTypeAdapter;
import com.pribenix.mainticket.view.FilmBuyComponent;
import com.pribenix.mainticket.view.SellTicketTopBannerView;
import com.pribenix.mainticket.view.WatchFilmDialog;
import com.pribenix.mainticket.view.recyclingpageradapter.WrapContentLinearLayoutManager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path, so the fragment can be created by path lookup; callers
 * must use the path string exactly as written.
 */
@Route(path = "/sellticket/SellTikcetFragment")
public class SellTicketFragment extends BaseFragment<SellTicketPresenter> implements SellTicketContract.View {

	/**
	 * These are static, so every instance shares them and other classes can read them without a
	 * reference; of the three, only isVisible is written here, in setUserVisibleHint.
	 */
	public static boolean isMute = true; // 是否关闭声音
	public static boolean isVisible = false; // false viewpage不会刷新
	public static boolean isActiviy = false; //  true mainactivity可视

	private Dialog loadingDialog;
	private StateLayout stateLayout;
	private SmartRefreshLayout smartLayout;
	private RecyclerView showingRecyclerview;
	private WrapContentLinearLayoutManager linearLayoutManager;
	private SellTicketTopBannerView sellTopview;
	private View topView;
	/**
	 * Set by onLoadMoreComplete; while it is true, a load-more pull ends at once without a
	 * request.
	 */
	private boolean isEndType;  // 是否分页加载完毕
	private BaseActivity baseActivity;
	/**
	 * Page number sent to getFilmList: refresh, error retry and the handled events reset it to 1,
	 * and only load-more raises it.
	 */
	private int currentPage = 1;
	String tempNetWorkType;

	public SellTicketFragment() {}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast is needed because the loading dialog, header inflation and layout manager all
		// use the host as a BaseActivity; attaching to any other host throws ClassCastException.
		this.baseActivity = (BaseActivity) context;
	}

	@Override
	public void setupFragmentComponent(AppComponent appComponent) {
		DaggerSellTicketComponent
				.builder()
				.appComponent(appComponent)
				.sellTicketModule(new SellTicketModule(this))
				.build()
				.inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Registering here and unregistering in onDestroyView means events reach the fragment only
		// while it has a view; onEvent then runs on the main thread.
		EventBus.getDefault().register(this);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Before attach, the hint only goes to the superclass and the shared flag keeps its old
		// value.
		if(getContext() == null) {
			return;
		}
		isVisible = isVisibleToUser;
	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_sell_ticket, container, false);
		stateLayout = view.findViewById(R.id.state_layout);
		smartLayout = view.findViewById(R.id.smartLayout);
		showingRecyclerview = view.findViewById(R.id.showing_recyclerview);
		return view;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		tempNetWorkType = NetUtils.getNetWorkTypeName(getContext());
		// The header must exist before the adapter is handed over, because
		// setTicketRecyclerTypeAdapter adds topView as the header; without it a null header would
		// be added.
		initTopViewData();
		mPresenter.initAdapter();
		mPresenter.getFilmList(currentPage);
		showLoading();
		stateLayout.setEmptyButtonIsShow(true)
				.setEmptyTvContent(R.string.empty_ticket_showing)
				.setErrorTvContent(R.string.data_net_error)
				.setErrorButtonClick(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Repeated quick taps are dropped, so one retry sends one request.
						if(DoubleClickUtils.isFastClick()) {
							return;
						}
						currentPage = 1;
						mPresenter.getFilmList(currentPage);
					}
				});
		smartLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				currentPage = 1;
				mPresenter.getFilmList(currentPage);
			}
		});
		smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// Example: after pages 1 and 2 have loaded, a pull asks for page 3; once the
				// presenter reports the end, further pulls only close the footer.
				if(!isEndType) {
					currentPage++;
					mPresenter.getFilmList(currentPage);
				}else {
					smartLayout.finishLoadMore();
				}
			}
		});
	}

	@Override
	public void showLoading() {
		// Each call makes a new dialog and replaces the stored one, so hideLoading can only close
		// the most recent dialog.
		loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(baseActivity, getString(R.string.loading_wait_tip));
		loadingDialog.show();
	}

	@Override
	public void hideLoading() {
		// Closing only when the dialog is showing makes repeat calls do nothing; this relies on
		// showLoading having run first, which initData ensures.
		if(loadingDialog.isShowing()) {
			LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
		}
	}

	@Override
	public void showMessage(String message) {
		// A null message or intent fails here before it reaches ArmsUtils.
		Preconditions.checkNotNull(message);
		ArmsUtils.snackbarText(message);
	}

	@Override
	public void launchActivity(Intent intent) {
		Preconditions.checkNotNull(intent);
		ArmsUtils.startActivity(intent);
	}

	@Override
	public void killMyself() {}

	private void initTopViewData() {
		topView = LayoutInflater.from(baseActivity).inflate(R.layout.sell_ticket_topview, null);
		sellTopview = topView.findViewById(R.id.sell_topview);
	}

	@Override
	public void setTicketRecyclerTypeAdapter(TicketRecyclerTypeAdapter adapter) {
		// The header goes onto the adapter first, then a vertical, non-reversed layout manager is
		// set, then the adapter.
		adapter.addHeaderView(this.topView);
		linearLayoutManager = new WrapContentLinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false);
		showingRecyclerview.setLayoutManager(linearLayoutManager);
		showingRecyclerview.setAdapter(adapter);
	}

	@Override
	public void setSKUInfo(SkuInfoBean skuInfoBean) {
		 // 展示购买窗口
		FilmBuyComponent.getInstance().createSKUWindow(getActivity(), skuInfoBean);
	}

	@Override
	public void getFilmListFinish(TicketRecyclerTypeAdapter adapter) {
		// Only dismisses the loading dialog; the adapter argument is not read.
		hideLoading();
	}

	@Override
	public void onRefreshComplete() {
		// The null check lets a refresh or load-more result arrive before initView has set the
		// field without failing.
		if(smartLayout != null) {
			smartLayout.finishRefresh();
		}
	}

	@Override
	public void onLoadMoreComplete(boolean isEndType) {
		// The flag is stored before the footer closes, so the next onLoadMore reads the new value.
		this.isEndType = isEndType;
		if(smartLayout != null) {
			smartLayout.finishLoadMore();
		}
	}

	@Override
	public void showViteStatus(int status) {
		// StateLayout interprets the status value, and the empty and error screens set up in
		// initData appear through it.
		stateLayout.setViewState(status);
	}

	@Override
	public void showTopViewData(TicketShowBean ticketShowBean) {
		sellTopview.setTopViewData(ticketShowBean);
	}

	@Override
	public void setData(Object data) {}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MessageEvent messageEvent) {
		// The page is reset only for codes that fetch.
		if(108 == messageEvent.code || 104 == messageEvent.code || 105 == messageEvent.code) {
			currentPage = 1;
			mPresenter.getFilmList(currentPage);
		}else if(125 == messageEvent.code) {
			currentPage = 1;
			mPresenter.getFilmList(currentPage);
			// The dialog opens only when arg is a HashMap whose couponFlag equals this class's
			// full name; ticketNo, skuId and spuId are passed on as read, even when absent (null).
			if(messageEvent.arg instanceof HashMap) {
				HashMap<String, String> tempMap = (HashMap<String, String>)messageEvent.arg;
				if(SellTicketFragment.class.getName().equals(tempMap.get("couponFlag"))) { // 优惠券兑换
					DialogUtils.showDialog(baseActivity, new WatchFilmDialog(baseActivity, 0, getString(R.string.coupon_exchange_success_tip), tempMap.get("ticketNo"), tempMap.get("skuId"), tempMap.get("spuId"), null));
				}
			}
		}
	}

}
