/*
 * Loads a film's details and its SKU information for a detail screen, and starts watching or
 * buying the film. getVideoDetail and getSKUInfo run their requests on an io thread and deliver
 * results on the main thread; both stay bound to the view's lifecycle and retry failed requests
 * before reporting an error. goToWatch asks the server for an existing ticket for the film: with
 * one it hands off to goToWatchFilm to open the player, and without one it opens the payment page.
 * The view's loading indicator and the status code passed to showViteStatus report the outcome.
 */
package com.pribenix.mainticket.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.NetUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.baseui.view.widget.dialog.AlertDialog;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.GoWatchBean;
import com.pribenix.mainticket.bean.SkuInfoBean;
import com.pribenix.mainticket.bean.VideoDetailBean;
import com.pribenix.mainticket.mvp.contract.VideoDetail2Contract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class VideoDetail2Presenter extends BasePresenter<VideoDetail2Contract.Model, VideoDetail2Contract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Log tag for the getVideoDetail trace messages.
     */
    private String TAG="VideoDetail2TAG";
    private int mIndex=1;

    @Inject
    public VideoDetail2Presenter(VideoDetail2Contract.Model model, VideoDetail2Contract.View rootView) {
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
     * 获取影片详情
     * @param filmId    影片ID
     * @param showLoadingViewFlag   是否显示加载动画
     */
    public void getVideoDetail(String filmId,boolean showLoadingViewFlag){
        // Without a network the request is skipped entirely: a toast appears, status 3 is set and
        // no loading view is shown.
        if (!NetUtils.isAvailable(mContext)){
            Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
            mRootView.showViteStatus(3);
            return;
        }
        // showLoadingViewFlag only controls whether the loader is shown; doFinally below hides it
        // in either case.
        if (null!=mRootView&&showLoadingViewFlag){
            mRootView.showLoading();
        }
        Log.i(TAG,"getVideoDetail_filmId="+filmId);
        GetParamsUtill getParamsUtill = new GetParamsUtill().add("filmId", filmId);
        // With RetryWithDelay(2,2), a request that keeps failing is attempted three times in all,
        // one try plus two retries, before onError runs. doFinally then hides the loader after
        // success, error or disposal.
        mModel.getVideoDetail(getParamsUtill.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁,请不要在构造函数中调用，详细请查看使用说明
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                //设置重试机制（重试次数为2，重试间隔默认为2）
                .retryWhen(new RetryWithDelay(2,2))
                .doFinally(() -> {
                            if (null!=mRootView){
                                mRootView.hideLoading();
                            }
                        }).subscribe(new ErrorHandleSubscriber<BaseDataBean<VideoDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<VideoDetailBean> bean) {
                        // A response that reports success fills the view and sets status 1;
                        // otherwise the server's msg is shown as a toast and the status is left
                        // unchanged.
                        if (bean.success()){
                            if (bean!=null){
                                Log.i(TAG,"getVideoDetail_filmId_onNext");
                                mRootView.setVideoDetail(bean.data);
                                mRootView.showViteStatus(1);
                            }
                        }else{
                            ToastUtil.showToast(mContext,bean.msg);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.i(TAG,"getVideoDetail_filmId_onError_e="+t.getMessage());
                        // A final failure, after the retries, sets status 3, the same status used
                        // when there is no network.
                        mRootView.showViteStatus(3);
                    }
                });
    }

    /**
     * 查询可看电影
     */
    public void goToWatch(String filmName, String filmSku,String filmSpu) {
        // Uses the same decision as the list screen: spuId picks the film, and a non-empty ticket
        // list opens the player via goToWatchFilm. A null or empty list opens the payment page
        // with spuId and skuId, and an unsuccessful response navigates nowhere. onError and
        // onComplete both hide the loading view.
        addSubscribe(mModel.goToWatch(new GetParamsUtill().add("spuId",filmSpu).getParams()),new ErrorHandleSubscriber<BaseDataBean<List<GoWatchBean>>>(mErrorHandler) {
            @Override
            public void onNext(BaseDataBean<List<GoWatchBean>> goWatchBeanBaseDataBean) {
                if (goWatchBeanBaseDataBean!=null&&goWatchBeanBaseDataBean.success()){
                    List<GoWatchBean> list = goWatchBeanBaseDataBean.data;
                    if (list!=null&&list.size()>0){//如果含有值，说明可以直接去看电影
                        String ticketNo = list.get(0).ticketNo;
                        // Navigation happens only when the first entry carries a non-blank ticket
                        // number.
                        if (!TextUtils.isEmpty(ticketNo)){
                            goToWatchFilm(ticketNo,filmName,filmSku);
                        }
                    }else{//去购买电影
                        ARouter.getInstance().build("/pay/PayActivity")
                                .withString("spuId",filmSpu)
                                .withString("skuId",filmSku)
                                .navigation(mContext);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mRootView!=null){
                    mRootView.hideLoading();
                }
                ToastUtil.show(mContext,mContext.getString(R.string.network_error),Toast.LENGTH_SHORT);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mRootView!=null){
                    mRootView.hideLoading();
                }
            }
        });
    }

    /**
     * 去看电影
     */
    public void goToWatchFilm(String ticketNum,String filmName,String skuId){
        // Opens the player route with the ticket number, film name and skuId as string extras,
        // using mContext as the navigation context.
        ARouter.getInstance().build("/player/VideoDetailActivity")
                .withString("ticketNum",ticketNum)
                .withString("filmName",filmName)
                .withString("skuId",skuId)
                .navigation(mContext);

    }


    /**
     * 获取剧详情
     */
    public void getSKUInfo(Activity activity, String spuId, boolean showLoadingView, String skuId) {
        if (showLoadingView){
            mRootView.showLoading();
        }
        // apiVersion is fixed at 1.1 alongside spuId; the skuId argument is not sent and is passed
        // through to setSKUInfo unchanged.
        mModel.getSKUInfo(new GetParamsUtill().add("spuId",spuId).add("apiVersion","1.1").getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2,2))
                .doFinally(() -> {})
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<SkuInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<SkuInfoBean> bean) {
                        // Success is judged here by code 0 rather than by success(). Either branch
                        // hides the loader only when this call showed it, so a caller passing
                        // false keeps its own loading state.
                        if (bean.code==0){
                            mRootView.setSKUInfo(bean.data,skuId);
                            if (showLoadingView&&mRootView!=null){
                                mRootView.hideLoading();
                            }
                        }else{
                            if (showLoadingView&&mRootView!=null){
                                mRootView.hideLoading();
                            }
                            String msg = bean.msg;
                            // For a non-zero code, the server message is shown in an AlertDialog
                            // on the activity passed in.
                            DialogUtils.showDialog(activity,new AlertDialog(activity,msg,"我知道了","",true,null));
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // An error that arrives after the retries hides the loader under the same
                        // flag rule and sets status 3.
                        if (showLoadingView&&mRootView!=null){
                            mRootView.hideLoading();
                        }
                        mRootView.showViteStatus(3);
                    }
                });
    }

}
