/*
 * Drives the all-sessions screen: initAdapter binds an adapter to a list the presenter owns, and
 * getFilmRoomData fetches every session, refills that list and sets the screen's status.
 * initAdapter must run before the first response arrives, since onNext notifies the adapter field.
 * The request runs on the io scheduler, is handled on the main thread, bound to the View's
 * lifecycle and retried. Tapping an item asks the passport module, found through ARouter, to enter
 * that session's room.
 */
package com.pribenix.mainticket.mvp.presenter;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.AllTimesRoomBean;
import com.pribenix.mainticket.mvp.contract.AllTimesContract;
import com.pribenix.mainticket.mvp.ui.adapter.AllTimesRecyclerViewAdapter;
import com.pribenix.module_passport.service.ModulePassportService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 所有场次: loads every session into one list and opens the room of a tapped session.
 */
@ActivityScope
public class AllTimesPresenter extends BasePresenter<AllTimesContract.Model, AllTimesContract.View> {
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
    private List<AllTimesRoomBean.FilmRoomByPeriod> dataList = new ArrayList<>();
    /**
     * Created once in initAdapter around dataList; null until then.
     */
    private AllTimesRecyclerViewAdapter adapter;

    @Inject
    public AllTimesPresenter(AllTimesContract.Model model, AllTimesContract.View rootView) {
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
     * 初始化列表Adapter
     */
    public void initAdapter() {
        adapter = new AllTimesRecyclerViewAdapter(dataList);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // Drops rapid repeat taps and positions no longer inside dataList; e.g. a stale
            // position 6 after a refresh shrank the list to 4 items is ignored.
            if (DoubleClickUtils.isFastClick() || position >= dataList.size()) {
                return;
            }
            AllTimesRoomBean.FilmRoomByPeriod room = dataList.get(position);
            ModulePassportService passportService = ARouter.getInstance().navigation(ModulePassportService.class);
            // When no passport service is found, the tap does nothing.
            if (passportService != null) {
                passportService.roomAccess(mAppManager.getTopActivity(), room.roomId, room.roomType, room.filmId);
            }
        });
        mRootView.setAdapter(adapter);
    }

    /**
     * 获取全部场次
     *
     * @param showLoading true for the first load and the retry button, false for pull-to-refresh
     */
    public void getFilmRoomData(boolean showLoading) {
        // Only the blocking loader follows showLoading; onRefreshComplete ends the pull-to-refresh
        // indicator on every path.
        if (showLoading) {
            mRootView.showLoading();
        }
        mModel.getFilmRoomData(new GetParamsUtill().getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<AllTimesRoomBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<AllTimesRoomBean> bean) {
                        if (showLoading) {
                            mRootView.hideLoading();
                        }
                        mRootView.onRefreshComplete();
                        // A non-zero code leaves the old list in place but switches to the error
                        // state (2) and shows the server's message.
                        if (bean.code != 0) {
                            mRootView.showViewStatus(2);
                            ToastUtil.showToast(mContext, bean.msg);
                            return;
                        }
                        // Refilled in place because the adapter holds this same list; a null data
                        // or list leaves it empty.
                        dataList.clear();
                        if (bean.data != null && bean.data.list != null) {
                            dataList.addAll(bean.data.list);
                        }
                        adapter.notifyDataSetChanged();
                        if (dataList.isEmpty()) {
                            mRootView.showLeftImg(false);
                            mRootView.showViewStatus(1);
                            return;
                        }
                        mRootView.showLeftImg(true);
                        mRootView.showViewStatus(0);
                        // Today's first session carries the divider; the list opens there.
                        for (int i = 0; i < dataList.size(); i++) {
                            // Only the first match scrolls; e.g. hasLine values 0, 0, 1, 1 scroll
                            // to index 2, and with no match the list keeps its position.
                            if ("1".equals(dataList.get(i).hasLine)) {
                                mRootView.scrollRecyclerToToday(i);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the error to RxErrorHandler first; then both
                        // loaders end and the error state (2) shows with a generic network
                        // message.
                        super.onError(t);
                        if (showLoading) {
                            mRootView.hideLoading();
                        }
                        mRootView.onRefreshComplete();
                        mRootView.showViewStatus(2);
                        ToastUtil.showToast(mContext, mContext.getString(R.string.data_net_error));
                    }
                });
    }
}
