/*
 * Drives the ticket-gifting screen: it loads gift details for a SKU into an expandable list,
 * creates and revokes give codes, and starts the purchase flow for the same film. getDetailData
 * must run first, because it builds the adapter handed to the view and stores the detail bean that
 * toBuy reads. toBuy then either requests SKU info or sends the user to phone auth or login. Every
 * request runs on the IO scheduler, delivers on the main thread, is bound to the view's lifecycle
 * and is retried through RetryWithDelay before errors reach the ErrorHandleSubscriber.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import cn.melvono.dy.motv.bean.GiveCodeBean;
import cn.melvono.dy.motv.bean.GiveTicketDetailBean;
import cn.melvono.dy.motv.mvp.contract.GiveTicketContract;
import cn.melvono.dy.motv.mvp.ui.adapter.GiveTicketAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.utils.CommentUtils;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.widget.dialog.AlertDialog;
import com.pribenix.mainticket.bean.SkuInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.greenrobot.eventbus.EventBus;

@ActivityScope
public class GiveTicketPresenter extends BasePresenter<GiveTicketContract.Model,
        GiveTicketContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public GiveTicketPresenter(GiveTicketContract.Model model, GiveTicketContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Clears the injected helpers after the base cleanup; the adapter, detail bean and row list
     * are left as they are.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Replaced by a new adapter on each getDetailData call; null before the first call, so
     * getGiveTicketAdapter returns null until then.
     */
    private GiveTicketAdapter giveTicketAdapter;
    /**
     * Last successful detail response; set only when the server answers code 0 with data, and read
     * by toBuy.
     */
    private GiveTicketDetailBean giveTicketDetailBean;



    /**
     * Rows passed to the adapter: the detail bean as header, then watch entries, then give
     * entries. setData refills it in place rather than replacing it.
     */
    private List<MultiItemEntity> list = new ArrayList<>();


    public GiveTicketAdapter getGiveTicketAdapter() {
        return giveTicketAdapter;
    }


    /**
     * Sends the five values as string parameters. The loading indicator shown here is hidden on
     * every outcome. On code 0 with data, a MessageEvent is posted on the default EventBus and the
     * view receives the code. On code 0 without data nothing further happens, and any other code
     * toasts the server message.
     */
    public void createGiveCode(String skuId, int ticketNum, int channelId, int ticketType, int roomId) {
        mRootView.showLoading();
        mModel.createGiveCode(new GetParamsUtill()
                .add("skuId", skuId)
                .add("ticketNum", String.valueOf(ticketNum))
                .add("channelId", String.valueOf(channelId))
                .add("ticketType", String.valueOf(ticketType))
                .add("roomId", String.valueOf(roomId))
                .getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<GiveCodeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<GiveCodeBean> giveCodeBean) {
                        mRootView.hideLoading();
                        if (giveCodeBean.code == 0) {
                            if (giveCodeBean.data != null) {
                                EventBus.getDefault().post(new MessageEvent(119, null, null));
                                mRootView.whenGetCode(giveCodeBean.data);
                            }
                        } else {
                            ToastUtil.showToast(mContext, giveCodeBean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the injected RxErrorHandler process the failure
                        // before the indicator is hidden.
                        super.onError(t);
                        mRootView.hideLoading();
                        LogUtils.d("=====", "发送失败");

                    }
                });

    }


    /**
     * Revokes a give code. Unlike createGiveCode it shows no loading indicator, and the view hears
     * back only through whenDestroyCode on code 0, or through a toast of the server message
     * otherwise.
     */
    public void destroyGiveCode(String giveCode) {
        mModel.destroyGiveCode(new GetParamsUtill()
                .add("giveCode", giveCode)
                .getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean giveCodeBean) {
                        if (giveCodeBean.code == 0) {
                            mRootView.whenDestroyCode();
                        } else {
                            ToastUtil.showToast(mContext, giveCodeBean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LogUtils.d("=====", "发送失败");
                    }
                });
    }




    /**
     * Does nothing until getDetailData has stored a detail bean with SKU info. A logged-in user
     * goes straight to getSKUInfo with the SKU's spuId and the loading indicator. Otherwise the
     * phone-auth route opens when CommentUtils reports it enabled, and the login screen opens in
     * the remaining case. The cast requires mContext to be an Activity.
     */
    public void toBuy() {
        if (giveTicketDetailBean != null && giveTicketDetailBean.getSkuInfo() != null) {
            String filmId = giveTicketDetailBean.getSkuInfo().getSpuId();
            giveTicketDetailBean.getSkuInfo().getFilmName();
            giveTicketDetailBean.getSkuInfo().getIsNarrator();
            if (LoginUtil.haveUser()) {
                getSKUInfo((Activity) mContext,filmId,true);
            } else if (CommentUtils.isOpenPhoneAuth(mContext)){
                ARouter.getInstance().build("/passport/PhoneAuthActivity")
                        .withInt("fromWhere",2)
                        .navigation(mContext);
            } else {
                Nav.toLogin(mContext,2);
            }
        }
    }

    /**
     * loadFlag controls only the loading indicator: when true it is shown here and hidden on
     * success, on a non-zero code and on error. A non-zero code shows the server message in an
     * AlertDialog built on the passed activity, so that activity must still be usable when the
     * response arrives.
     */
    public void getSKUInfo(final Activity activity, String filmId,final boolean loadFlag) {
        if(loadFlag){
            mRootView.showLoading();
        }
        mModel.getSKUInfo(new GetParamsUtill()
                .add("spuId",filmId)
                .add("apiVersion","1.1")
                .getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .doFinally(() -> {

                })
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<SkuInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<SkuInfoBean> infoBean) {
                        if(infoBean.code==0) {
                            mRootView.setSKUInfo(infoBean.data);
                            if(loadFlag) {
                                if (mRootView != null) {
                                    mRootView.hideLoading();
                                }
                            }

                        }else{
                            if(loadFlag) {
                                if (mRootView != null) {
                                    mRootView.hideLoading();
                                }
                            }

                            DialogUtils.showDialog(activity,new AlertDialog(activity,infoBean.msg,"我知道了","",true, null));


                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if(loadFlag){
                            if(mRootView!=null){
                                mRootView.hideLoading();
                            }
                        }
                    }
                });

    }


    /**
     * Builds a fresh adapter over list and gives it to the view before the request starts; the
     * header listener reports the adapter back through whenLoadUISuccess. On code 0 with data the
     * bean is stored, list is refilled and the adapter is notified. Code 0 without data shows the
     * empty view, while other codes and errors show the error view.
     */
    public void  getDetailData(String skuId) {
        giveTicketAdapter = new GiveTicketAdapter(list, new GiveTicketAdapter.OnLoadHeaderListener() {
            @Override
            public void onLoadHeader() {
                mRootView.whenLoadUISuccess(giveTicketAdapter);
            }
        });
        mRootView.setAdapter(giveTicketAdapter);

        mModel.getGiveTicketDetail(new GetParamsUtill()
                .add("skuId", skuId)
                .getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<GiveTicketDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<GiveTicketDetailBean> giveTicketDetailBean) {
                        mRootView.hideLoading();
                        if (giveTicketDetailBean.code == 0) {
                            if (giveTicketDetailBean.data != null) {
                                // Qualified with the outer class because the callback parameter
                                // has the same name as the field.
                                GiveTicketPresenter.this.giveTicketDetailBean = giveTicketDetailBean.data;
                                // Must run before notifyDataSetChanged so that the adapter redraws
                                // with the new rows.
                                setData(giveTicketDetailBean.data);
                                mRootView.whenLoadDataSuccess(giveTicketDetailBean);
                                giveTicketAdapter.notifyDataSetChanged();
                            } else {
                                mRootView.showEmptyView();
                            }
                        } else {
                            mRootView.showErrorView();
                            ToastUtil.showToast(mContext, giveTicketDetailBean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showErrorView();
                        LogUtils.d("=====", "发送失败");
                    }
                });
    }

    /**
     * Rebuilds list in place. Example: a detail with two watch entries and one give entry holding
     * three details yields four rows: detail, watch 1, watch 2, give 1, with the three details
     * attached to give 1 as sub items. Null or empty watch and give lists add nothing, so the
     * header row is the one row always present.
     */
    private void setData(GiveTicketDetailBean giveTicketDetailBean){
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.add(giveTicketDetailBean);
        List<GiveTicketDetailBean.WatchListBean> watchList = giveTicketDetailBean.getWatchList();
        if(watchList!=null&&watchList.size()>0){
            list.addAll(watchList);

        }
        List<GiveTicketDetailBean.GiveListBean> giveList = giveTicketDetailBean.getGiveList();
        if(giveList!=null&&giveList.size()>0){
            for(GiveTicketDetailBean.GiveListBean bean: giveList){
                if(bean.getDetails()!=null&&bean.getDetails().size()>0){
                    for(GiveTicketDetailBean.GiveListDetailBean detailBean: bean.getDetails()){
                        bean.addSubItem(detailBean);
                    }
                }

                list.add(bean);
            }
        }

    }

}
