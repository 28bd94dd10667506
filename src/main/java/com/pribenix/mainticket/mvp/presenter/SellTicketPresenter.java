/*
 * Drives the ticket-selling film list: getFilmList fetches one page of films by page number,
 * refreshUI replaces or extends the shared dataList and redraws the adapter, and the view is told
 * when refresh and load-more finish. initAdapter must run before the first page arrives, because
 * refreshUI calls notifyDataSetChanged on the adapter that initAdapter creates. Clicks on list
 * entries either open the film detail page or, through goToWatch, ask the server whether the film
 * can be watched and then open the player or the payment page. Every view callback checks
 * mRootView for null first, so a response that arrives after the view is gone skips the view.
 */
package com.pribenix.mainticket.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.GoWatchBean;
import com.pribenix.mainticket.bean.TicketShowBean;
import com.pribenix.mainticket.mvp.contract.SellTicketContract;
import com.pribenix.mainticket.mvp.ui.adapter.TicketRecyclerTypeAdapter;
import com.pribenix.module_passport.service.ModulePassportService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class SellTicketPresenter extends BasePresenter<SellTicketContract.Model, SellTicketContract.View> {
    /**
     * These four fields are set after construction by SellTicketPresenter_MembersInjector and
     * cleared again in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Backing list for the adapter and for both click listeners, which look entries up by adapter
     * position; refreshUI clears and fills it in place.
     */
    private List<TicketShowBean.IndexBean> dataList = new ArrayList<>();
    private TicketRecyclerTypeAdapter ticketRecyclerTypeAdapter;

    @Inject
    public SellTicketPresenter(SellTicketContract.Model model, SellTicketContract.View rootView) {
        super(model, rootView);
    }

    ModulePassportService loginService  =ARouter.getInstance().navigation(ModulePassportService.class);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are cleared after the base cleanup, so the destroyed presenter
        // no longer holds the application, the image loader or the managers.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * 初始化列表Adapter
     */
    public  void initAdapter(){
        // The adapter is created only once, so repeated calls reuse the same adapter and list; the
        // listeners below are registered again on each call.
        if (ticketRecyclerTypeAdapter ==null){
            ticketRecyclerTypeAdapter = new TicketRecyclerTypeAdapter(dataList);
        }
        mRootView.setTicketRecyclerTypeAdapter(ticketRecyclerTypeAdapter);
        ticketRecyclerTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               LogUtils.i("---->"+position);
                TicketShowBean.IndexBean indexBean = dataList.get(position);
                // Only entries whose filmDrawerType is 300 react, and other rows ignore the click;
                // the first element of the entry's nested list supplies the film data.
                if (indexBean!=null&&indexBean.filmDrawerType==300){//跳转到看电影的
                    if (mRootView!=null){
                        // The loading view shown here is hidden by goToWatch in its onError or
                        // onComplete.
                        mRootView.showLoading();
                    }
                    TicketShowBean.IndexBean indexBean1 = indexBean.list.get(0);
                    goToWatch(indexBean1);
                }
            }
        });
        ticketRecyclerTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            TicketShowBean.IndexBean indexBean = dataList.get(position);
            if (indexBean!=null&&indexBean.filmDrawerType==300){//跳转到影片详情
                // Passes the id, name and spu of the first nested film to the detail route; an
                // empty nested list would make get(0) throw.
                ARouter.getInstance().build("/sellticket/VideoDetailActivity")
                        .withString("film_id", indexBean.list.get(0).filmId)
                        .withString("film_name_cn",indexBean.list.get(0).filmName)
                        .withString("film_spu",indexBean.list.get(0).filmSpu)
                        .navigation();
            }
        });
    }

    /**
     * 获取待售电影列表
     * @param page 页码
     */
    public void getFilmList(int page) {
        // The page number is sent as a string parameter; page 1 means a fresh load, and later
        // pages append (see refreshUI).
        GetParamsUtill getParamsUtill = new GetParamsUtill().add("page", String.valueOf(page));

        // The subscription is handed to addDispose, so the presenter's disposables keep track of
        // it.
        mModel.getFilmList(getParamsUtill.getParams())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .subscribe(new ErrorHandleSubscriber<TicketShowBean>(mErrorHandler) {
                    @Override
                    public void onNext(TicketShowBean bean) {
                        // The pull-to-refresh indicator stops on every delivered response, even a
                        // null one.
                        if (mRootView!=null){
                            mRootView.onRefreshComplete();
                        }
                        if (bean != null) {

                            if (mRootView!=null) {
                                // An isEnd of 0 passes false to onLoadMoreComplete; any other
                                // value passes true.
                                if (bean.isEnd == 0) {
                                    mRootView.onLoadMoreComplete(false);
                                } else {
                                    mRootView.onLoadMoreComplete(true);
                                }
                            }
                            // Data is applied before getFilmListFinish, so the view receives an
                            // adapter that already holds the new rows.
                            refreshUI(bean,page);
                            if (mRootView!=null){
                                mRootView.getFilmListFinish(ticketRecyclerTypeAdapter);
                            }
                        }else{
                            if(null!=mRootView){
                                // A null body leaves the list untouched and only sets view status
                                // 1.
                                mRootView.showViteStatus(1);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // All three indicators are reset and status 2 is shown, so the screen does
                        // not stay in a loading state; load-more is closed with true.
                        if (mRootView!=null){
                            mRootView.hideLoading();
                            mRootView.onRefreshComplete();
                            mRootView.onLoadMoreComplete(true);
                            mRootView.showViteStatus(2);
                        }
                        ToastUtil.showToast(mContext,mContext.getResources().getString(R.string.data_net_error));
                    }
                });

    }

    /**
     * 刷新UI
     * @param data  数据
     * @param page  页码
     */
    private void refreshUI(TicketShowBean data, int page) {
        //当是刷新的时候  设置顶部view的值
        if (null!=mRootView&&1==page){
            // Only the first page updates the header and sets status 0; later pages leave the top
            // view as it is.
            mRootView.showViteStatus(0);
            mRootView.showTopViewData(data);
        }
        //当是刷新的时候 需先清空数据
        if (1==page){
            // Example: page 1 with 5 films in orderBy leaves 5 rows, and a following page 2 with 4
            // films appends them for 9. A null or empty orderBy adds nothing but still triggers a
            // redraw.
            dataList.clear();
        }
        //拿到销售中电影列表
        if (data.orderBy!=null&&data.orderBy.size()>0){
            dataList.addAll(data.orderBy);
        }

        //刷新列表
        ticketRecyclerTypeAdapter.notifyDataSetChanged();
    }

    //首页的看电影
    private void goToWatch(TicketShowBean.IndexBean indexBean) {
        // Asks the server for watchable tickets for the film's spuId. A successful response with
        // at least one entry opens the player with the first entry's ticket number. A null or
        // empty list opens the payment page instead, and an unsuccessful response navigates
        // nowhere. Film name and skuId come from the nested entry passed in by the click listener.
        addSubscribe(mModel.goToWatch(new GetParamsUtill().add("spuId",indexBean.filmSpu).getParams()),new ErrorHandleSubscriber<BaseDataBean<List<GoWatchBean>>>(mErrorHandler) {
            @Override
            public void onNext(BaseDataBean<List<GoWatchBean>> goWatchBeanBaseDataBean) {
                if (goWatchBeanBaseDataBean!=null&&goWatchBeanBaseDataBean.success()){
                    List<GoWatchBean> list = goWatchBeanBaseDataBean.data;
                    if (list!=null&&list.size()>0){
                        String ticketNo = list.get(0).ticketNo;
                        // If the first entry's ticket number is blank, no navigation happens.
                        if (!TextUtils.isEmpty(ticketNo)){
                            ARouter.getInstance().build("/player/VideoDetailActivity")
                                    .withString("ticketNum",ticketNo)
                                    .withString("filmName",indexBean.filmName)
                                    .withString("skuId",indexBean.skuId)
                                    .navigation(mContext);
                        }

                    }else{//去支付页面购买
                        ARouter.getInstance().build("/pay/PayActivity")
                                .withString("spuId",indexBean.filmSpu)
                                .withString("skuId",indexBean.skuId)
                                .navigation(mContext);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // On a failure the loading view is hidden and a short network error toast is
                // shown.
                if (mRootView!=null){
                    mRootView.hideLoading();
                }
                ToastUtil.show(mContext,mContext.getString(R.string.network_error),Toast.LENGTH_SHORT);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // onComplete also hides loading, so the spinner started by the child click ends on
                // both the success path and the failure path.
                if (mRootView!=null){
                    mRootView.hideLoading();
                }
            }
        });


    }



}
