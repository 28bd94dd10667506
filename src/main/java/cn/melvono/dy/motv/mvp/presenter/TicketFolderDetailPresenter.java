/*
 * Loads one film's ticket folder by its product id and turns it into the rows that
 * TicketFolderDetailAdapter draws. getDetailData runs the model call on an IO thread, makes up to
 * two more attempts after a delay, and delivers on the main thread while bound to the view's
 * lifecycle. On success, onNext rebuilds the shared list through setData, attaches and notifies
 * the adapter, and hands the bean back to the view. A non-zero code shows the error view with the
 * server's message, a null payload shows the empty view, and a failure also shows the error view.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import cn.melvono.dy.motv.bean.TicketFolderDetailBean;
import cn.melvono.dy.motv.mvp.contract.TicketFolderDetailContract;
import cn.melvono.dy.motv.mvp.ui.adapter.TicketFolderDetailAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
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

/**
 * 票夹详情: the tickets of one film, flattened for TicketFolderDetailAdapter as [header, given
 * tickets…, tickets to watch…, bottom]. The view has shown its loading dialog before the call.
 */
@ActivityScope
public class TicketFolderDetailPresenter extends BasePresenter<TicketFolderDetailContract.Model, TicketFolderDetailContract.View> {
    /**
     * The closing row of the list; it carries no data.
     */
    private static final MultiItemEntity BOTTOM_ITEM = () -> TicketFolderDetailAdapter.TYPE_LEVEL_BOTTOM;

    /**
     * Injected through the constructor; onDestroy sets them to null again.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Created on the first successful load and reused afterwards, always over the same list
     * instance.
     */
    private TicketFolderDetailAdapter detailAdapter;
    /**
     * Shared with the adapter, so rebuilding it and notifying shows the new rows.
     */
    private List<MultiItemEntity> list = new ArrayList<>();

    @Inject
    public TicketFolderDetailPresenter(TicketFolderDetailContract.Model model, TicketFolderDetailContract.View rootView,
                                       RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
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

    /**
     * The caller has already shown the loading dialog, and every outcome below hides it.
     * RetryWithDelay(2, 2) resubscribes at most twice, waiting between attempts, before onError is
     * reached.
     */
    public void getDetailData(String spuId) {
        mModel.getTicketFolderDetail(new GetParamsUtill()
                .add("spuId", spuId)
                .getParams())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<TicketFolderDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<TicketFolderDetailBean> bean) {
                        mRootView.hideLoading();
                        // Code 0 is success; any other code shows the error view and toasts
                        // bean.msg.
                        if (bean.code == 0) {
                            if (bean.data != null) {
                                // setData must run before notifyDataSetChanged so that the adapter
                                // draws the new rows. setAdapter runs on every success, even when
                                // the adapter is reused.
                                setData(bean.data);
                                if (detailAdapter == null) {
                                    detailAdapter = new TicketFolderDetailAdapter(list);
                                }
                                mRootView.setAdapter(detailAdapter);
                                detailAdapter.notifyDataSetChanged();
                                mRootView.whenLoadData(bean.data);
                            } else {
                                mRootView.showEmptyView();
                            }
                        } else {
                            mRootView.showErrorView();
                            ToastUtil.showToast(mApplication, bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super passes the failure to the RxErrorHandler. The view then leaves its
                        // loading state for the error state once the retries are used up.
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showErrorView();
                    }
                });
    }

    /**
     * Rebuilds the list in place with clear, not as a new list, because the adapter holds this
     * exact instance. For example, 2 given and 3 to-watch tickets make 7 rows: the bean itself as
     * the header at index 0, the given tickets at 1–2, the to-watch tickets at 3–5 and BOTTOM_ITEM
     * at 6. A null sub-list adds no rows.
     */
    private void setData(TicketFolderDetailBean data) {
        list.clear();
        list.add(data);
        if (data.getGiveList() != null) {
            list.addAll(data.getGiveList());
        }
        if (data.getWatchList() != null) {
            list.addAll(data.getWatchList());
        }
        list.add(BOTTOM_ITEM);
    }
}
