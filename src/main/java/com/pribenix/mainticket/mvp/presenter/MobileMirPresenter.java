/*
 * Loads the short-video list of one drawer into a RecyclerView adapter and relays network changes
 * to it. initAdapter() must run first: it builds the adapter on the shared dataList and hands it
 * to the view. getList() then fetches through the model on an IO thread, refills dataList in place
 * on the main thread and tells the adapter. changeNetState() passes later network types to the
 * adapter.
 */
package com.pribenix.mainticket.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.MobileMirBean;
import com.pribenix.mainticket.mvp.contract.MobileMirContract;
import com.pribenix.mainticket.mvp.ui.adapter.MobileMirAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 短视频列表: loads the videos of one drawer and keeps the adapter told about the network type,
 * which decides whether videos start by themselves.
 */
@ActivityScope
public class MobileMirPresenter extends BasePresenter<MobileMirContract.Model, MobileMirContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * The adapter shows this list; it is refilled in place.
     */
    private List<MobileMirBean.ListBean> dataList = new ArrayList<>();
    /**
     * Null until initAdapter() runs. onNext uses it without a check, so initAdapter() has to come
     * before getList().
     */
    private MobileMirAdapter mobileMirAdapter;

    @Inject
    public MobileMirPresenter(MobileMirContract.Model model, MobileMirContract.View rootView) {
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

    public void initAdapter(RecyclerView recyclerView, Context context) {
        // The adapter receives the same list object, so what later clear() and addAll() calls
        // leave in dataList is what it shows. The network type is read once here, and later
        // changes come through changeNetState().
        mobileMirAdapter = new MobileMirAdapter(recyclerView, context, dataList, mRootView.getNetWorkType());
        mRootView.setMobileMirAdapter(mobileMirAdapter);
    }

    /**
     * 获取短视频列表
     *
     * @param drawerId    the drawer
     * @param showLoading true for the first load and the retry button, false for pull-to-refresh
     */
    public void getList(String drawerId, boolean showLoading) {
        if (showLoading) {
            mRootView.showLoading();
        }
        mModel.getMobileMirList(new GetParamsUtill().add("drawerId", drawerId == null ? "" : drawerId).getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<MobileMirBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<MobileMirBean> bean) {
                        // Any response ends the dialog and the pull-to-refresh indicator,
                        // whichever mode started the request.
                        if (showLoading) {
                            mRootView.hideLoading();
                        }
                        mRootView.onRefreshComplete();
                        // A non-zero code returns before dataList is cleared, so the items already
                        // shown stay in place behind status 2.
                        if (bean.code != 0) {
                            mRootView.showViteStatus(2);
                            ToastUtil.showToast(mContext, bean.msg);
                            return;
                        }
                        // Clearing before adding makes a refresh replace the list: 10 shown items
                        // followed by a response with 4 leave exactly 4.
                        dataList.clear();
                        if (bean.data != null) {
                            // The view gets the whole payload even when its list is null; a null
                            // payload or a null list leaves dataList empty.
                            mRootView.setData(bean.data);
                            if (bean.data.getList() != null) {
                                dataList.addAll(bean.data.getList());
                            }
                        }
                        mobileMirAdapter.notifyDataSetChanged();
                        // An empty result gives status 1 and anything else gives 0; with null
                        // data, the cleared list yields 1.
                        mRootView.showViteStatus(dataList.isEmpty() ? 1 : 0);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (showLoading) {
                            mRootView.hideLoading();
                        }
                        // A failed request leaves dataList and the adapter untouched, so the
                        // previous items remain visible.
                        mRootView.onRefreshComplete();
                        mRootView.showViteStatus(2);
                        ToastUtil.showToast(mContext, mContext.getString(R.string.data_net_error));
                    }
                });
    }

    /**
     * The network changed: the adapter decides autoplay with the new type.
     */
    public void changeNetState(String netWorkType) {
        // Calls made before initAdapter() has built the adapter are dropped; the adapter instead
        // reads the type from the view when it is created.
        if (mobileMirAdapter != null) {
            mobileMirAdapter.changetNetWorkType(netWorkType);
        }
    }
}
