/*
 * Loads the detail of one ticket SKU and turns it into a flat list for a grouped adapter.
 * getDetailData builds the adapter over the presenter's list and hands it to the view. It then
 * requests the detail on the IO scheduler and handles the reply on the main thread. A successful
 * reply is unpacked by setData, which refills that same list before the adapter is told to
 * refresh, and the view then gets what it needs to wire the give button. onDestroy drops the
 * framework references after the base cleanup has run.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import cn.melvono.dy.motv.bean.GiveTicketDetailBean;
import cn.melvono.dy.motv.mvp.contract.GivenTicketDetailContract;
import cn.melvono.dy.motv.mvp.ui.adapter.GiveTicketAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class GivenTicketDetailPresenter extends BasePresenter<GivenTicketDetailContract.Model, GivenTicketDetailContract.View> {
    /**
     * Set once by the constructor and nulled in onDestroy. getDetailData hands it to its
     * subscriber, so requests must be started before onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    private GiveTicketAdapter giveTicketAdapter;//出票适配器
    /**
     * The one backing list: setData clears and refills this object in place, and every adapter
     * made in getDetailData is constructed with it.
     */
    private List<MultiItemEntity> list = new ArrayList<>();

    @Inject
    public GivenTicketDetailPresenter(GivenTicketDetailContract.Model model, GivenTicketDetailContract.View rootView,RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getDetailData(String skuId){
        // A new adapter is made on every call, so the view receives a fresh adapter built over the
        // shared list each time a detail is requested.
        giveTicketAdapter = new GiveTicketAdapter(list,null);
        mRootView.setAdapter(giveTicketAdapter);
        // Sends skuId as the only parameter. The reply is produced on the IO scheduler, delivered
        // on the main thread and cut off with the view's lifecycle. A failing request is retried
        // up to 2 times, 2 seconds apart, before onError runs.
        mModel.getGiveTicketDetail(new GetParamsUtill()
        .add("skuId",skuId)
        .getParams()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<GiveTicketDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<GiveTicketDetailBean> bean) {
                        mRootView.hideLoading();
                        // Code 0 means success; any other code shows the error view and toasts the
                        // server's msg. A successful reply with no data shows the empty view
                        // instead of filling the list.
                        if (bean.code==0) {
                            if(bean.data!=null){
                                setData(bean.data);
                                giveTicketAdapter.notifyDataSetChanged();
                                // The give button is wired only when skuInfo is present. A reply
                                // without it still fills and refreshes the list but never calls
                                // setGoToGiveClick.
                                GiveTicketDetailBean.SkuInfoBean skuInfo = bean.data.getSkuInfo();
                                if(skuInfo!=null){
                                    mRootView.setGoToGiveClick(giveTicketAdapter,skuId,bean.data.getTotal(),
                                            bean.data.getAvailableNum(),skuInfo.getFilmPosterUrl(),
                                            skuInfo.getFilmName());
                                }
                            }else{
                                mRootView.showEmptyView();
                            }
                        } else {
                            mRootView.showErrorView();
                            ToastUtil.showToast(mContext, bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber passes the throwable to RxErrorHandler first. The
                        // view then leaves its loading state and shows the error view.
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showErrorView();
                        LogUtils.d("=====", "发送失败");
                    }
                });
    }

    /**
     * Lays out the adapter rows in a fixed order: the detail bean itself as the header row, then
     * every watch record, then each give record. A give record's detail entries become its sub
     * items, not rows of their own. Example: 2 watch records and 1 give record with 3 details give
     * a list of 4 entries, with the 3 details hanging under the last entry.
     */
    private void setData(GiveTicketDetailBean data) {
        if(list==null){
            list = new ArrayList<>();
        }
        // Clearing first keeps rows from an earlier reply from piling up when getDetailData is
        // called again for the same screen.
        list.clear();
        list.add(data);
        //观影记录
        List<GiveTicketDetailBean.WatchListBean> watchList = data.getWatchList();
        if(watchList!=null&&watchList.size()>0){
            list.addAll(watchList);
        }
        //出票记录
        List<GiveTicketDetailBean.GiveListBean> giveList = data.getGiveList();
        if(giveList!=null&&giveList.size()>0){
            for (GiveTicketDetailBean.GiveListBean giveListBean:giveList){
                // A give record with a null or empty details list is still added as a row, just
                // without sub items.
                if(giveListBean.getDetails()!=null&&giveListBean.getDetails().size()>0){
                    for (GiveTicketDetailBean.GiveListDetailBean detailBean :giveListBean.getDetails()){
                        giveListBean.addSubItem(detailBean);
                    }
                }
                list.add(giveListBean);
            }

        }
    }
}
