/*
 * Presenter for a horizontal film list screen. It owns a list that a single adapter displays by
 * reference, so each load clears and refills that list and then notifies the adapter.
 * getDrawerList fetches the list for a film list type through the model and drives the view's
 * loading, refresh and status states. Item clicks open a detail route and report an analytics
 * event.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;
import android.view.View;

import cn.melvono.dy.motv.bean.DrawerListBean;
import cn.melvono.dy.motv.bean.TicketShowBean;
import cn.melvono.dy.motv.mvp.contract.TicketDrawerListContract;
import cn.melvono.dy.motv.mvp.ui.adapter.TicketHorizontalBigRecyclerViewAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pribenix.analytics.PribenixAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class TicketDrawerListPresenter extends BasePresenter<TicketDrawerListContract.Model, TicketDrawerListContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Shared with the adapter by reference; must be changed in place (clear/addAll) rather than
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<TicketShowBean.IndexBean> mList = new ArrayList<>();
    private TicketHorizontalBigRecyclerViewAdapter drawerAdapter;

    @Inject
    public TicketDrawerListPresenter(TicketDrawerListContract.Model model, TicketDrawerListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Must run before getDrawerList returns data, since onNext calls drawerAdapter directly. The
     * adapter is built only once, and later filmListType values are ignored, but the click
     * listener is installed again on every call.
     */
    public void initAdapter(String filmListType) {
        if (drawerAdapter == null) {
            drawerAdapter = new TicketHorizontalBigRecyclerViewAdapter(mList, filmListType);
            mRootView.setRecyclerAdapter(drawerAdapter);
        }
        drawerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList, which is the adapter's own data, so the clicked row
                // and the extras passed to the detail screen match.
                ARouter.getInstance().build("/sellticket/VideoDetailActivity")
                        .withString("film_name_cn", mList.get(position).filmName)
                        .withString("film_id", mList.get(position).filmId)
                        .withString("film_spu", mList.get(position).filmSpuId)
                        .navigation();
                HashMap<String, String> params = new HashMap<>();
                params.put("type", "fimllist");
                // Records the clicked index, e.g. position 3 is sent as "fimllist=3".
                params.put("start", "fimllist=" + position);
                params.put("event", "1");
                params.put("end", "det");
                params.put("filmid", mList.get(position).filmId);
                PribenixAgent.montiorYT().onEvent(params);
            }
        });
    }

    /**
     * refreshFLag true means a first or full load that shows a loading view; false means a
     * pull-to-refresh that ends with onRefreshComplete instead.
     */
    public void getDrawerList(String filmListType, boolean refreshFLag) {
        if (refreshFLag) mRootView.showLoading();
        GetParamsUtill getParamsUtill = new GetParamsUtill();
        getParamsUtill.add("filmListType", filmListType);
        ((TicketDrawerListContract.Model) mModel).getDrawerList(getParamsUtill.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<DrawerListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<DrawerListBean> bean) {
                        // The loading or refresh indicator is closed before the code is checked,
                        // so it ends even when the server reports failure.
                        if (refreshFLag) {
                            mRootView.hideLoading();
                        }else {
                            mRootView.onRefreshComplete();
                        }
                        // On a non-zero code the list and status are left unchanged.
                        if (bean.code == 0) {
                            mRootView.showViteStatus(0);
                            // The list is cleared before the null check, so a response without
                            // list data empties the screen and reports status 1.
                            mList.clear();
                            if (bean.data != null && bean.data.list != null) {
                                mList.addAll(bean.data.list);
                                drawerAdapter.notifyDataSetChanged();
                                mRootView.setData(bean.data);
                            } else {
                                drawerAdapter.notifyDataSetChanged();
                                mRootView.showViteStatus(1);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // hideLoading runs in both modes; onRefreshComplete is added only for a
                        // pull refresh. super.onError passes the error on to mErrorHandler before
                        // status 2 is shown.
                        mRootView.hideLoading();
                        if (!refreshFLag) mRootView.onRefreshComplete();
                        super.onError(e);
                        mRootView.showViteStatus(2);
                    }
                });
    }

}
