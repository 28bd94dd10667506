/*
 * Drives a list of purchasable video SKUs. getToShowList fetches the items for one spu_id off the
 * main thread and refills the shared list, while the adapter built by initAdapter renders that
 * list and routes taps. A tap on an item's child view reads the item's button code and then either
 * opens the payment screen, warns about the remaining time first, or disables the view. A tap on
 * the row itself opens the detail screen, and every buy or detail tap records an analytics point
 * keyed by film and SKU id. initAdapter has to run before a non-empty result arrives, because
 * onNext notifies the adapter directly.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import cn.melvono.dy.motv.bean.VideoListBean;
import cn.melvono.dy.motv.mvp.contract.VideoBuyContract;
import cn.melvono.dy.motv.mvp.ui.activity.PayActivity;
import cn.melvono.dy.motv.mvp.ui.activity.VideoCommentaryDetailActivity;
import cn.melvono.dy.motv.mvp.ui.adapter.VideoSkuBuyAdapter;
import cn.melvono.dy.motv.mvp.ui.adapter.VideoSkuBuyCommentaryAdapter;
import cn.melvono.dy.motv.utils.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.SystemUtils;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.analytics.util.PointMapUtils;
import com.pribenix.baseui.view.utils.DateUtil;
import com.pribenix.baseui.view.widget.dialog.AlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class VideoBuyPresenter extends BasePresenter<VideoBuyContract.Model, VideoBuyContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Created only by the first initAdapter call, so its kind (buy or commentary) is fixed by the
     * type passed then; later calls only set new listeners on it.
     */
    private BaseQuickAdapter adapter;
    /**
     * The list handed to the adapter's constructor. onNext clears and refills this same instance
     * in place, and both listeners index into it by adapter position.
     */
    private List<VideoListBean> list = new ArrayList<>();

    @Inject
    public VideoBuyPresenter(VideoBuyContract.Model model, VideoBuyContract.View rootView) {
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
     * Type "1" picks VideoSkuBuyAdapter; any other value, null included, picks the commentary
     * adapter. Both listeners also capture type for the pay flow, the detail intent and the
     * analytics labels.
     */
    public void initAdapter(final String type) {
        if (adapter == null) {
            if ("1".equals(type)) {
                adapter = new VideoSkuBuyAdapter(list);
                mRootView.setAdapter(adapter);
            } else {
                adapter = new VideoSkuBuyCommentaryAdapter(list);
                mRootView.setAdapter(adapter);
            }
        }
        // Set on every call. The branch is chosen by the tapped item's button code, and codes
        // other than "1", "2" and "4" do nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Button "1" goes straight to payment and records a buy point whose start is
                // "sku.fea".
                if ("1".equals(list.get(position).button)) {
                    view.setEnabled(true);
                    toPayAcitivity(position,type);
                    PointDataUtils.getInstance().insertPointDataEntity(new PointMapUtils().put("type", "sku")
                            .put("start", "sku.fea")
                            .put("event", "1")
                            .put("end", "buy")
                            .put("filmid", list.get(position).film_id)
                            .put("skuid", list.get(position).sku_id )
                            .getMap()
                    );
                } else if ("2".equals(list.get(position).button)) {
                    view.setEnabled(true);
                    // Less than 3 hours left: confirm first; between 3 and 24 hours: just warn
                    if (3 > DateUtil.secondToHours(list.get(position).end_time)) {
                        // Under 3 hours, the item's time_explain is shown in a dialog. Payment
                        // starts only from onLeftClick, because onRightClick is empty. For
                        // example, a result of 2 hours lands here.
                        DialogUtils.showDialog(mAppManager.getCurrentActivity(), new AlertDialog(mAppManager.getCurrentActivity(), list.get(position).time_explain, "确定", "", true, new AlertDialog.ClickListener() {
                            @Override
                            public void onLeftClick() {
                                toPayAcitivity(position,type);
                            }
                            @Override
                            public void onRightClick() {
                            }
                        }));
                    } else if (24 > DateUtil.secondToHours(list.get(position).end_time) && DateUtil.secondToHours(list.get(position).end_time) >= 3) {
                        ToastUtil.showToast(mAppManager.getCurrentActivity(),list.get(position).time_explains);
                        toPayAcitivity(position,type);
                    } else {
                        toPayAcitivity(position,type);
                    }
                        // Recorded at tap time with start "sku.com", so it is written even when
                        // the dialog path never reaches payment.
                        PointDataUtils.getInstance().insertPointDataEntity(new PointMapUtils().put("type", "sku")
                                .put("start", "sku.com")
                                .put("event", "1")
                                .put("end", "buy")
                                .put("filmid", list.get(position).film_id)
                                .put("skuid", list.get(position).sku_id )
                                .getMap()
                        );

                } else if ("4".equals(list.get(position).button)) {
                    // Button "4" disables the tapped child view so it takes no more clicks; the
                    // "1" and "2" branches set it enabled again.
                    view.setEnabled(false);
                }
            }
        });
        // Tapping the row opens the detail screen with the whole item and the type. When no
        // activity is current, nothing is opened or recorded.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Activity currentActivity = mAppManager.getCurrentActivity();
                if (currentActivity == null) return;
                Intent intent = new Intent(currentActivity, VideoCommentaryDetailActivity.class);
                // Sent as a Serializable extra, so this cast throws unless VideoListBean
                // implements Serializable.
                intent.putExtra("model", (Serializable) list.get(position));
                intent.putExtra("type", type);
                currentActivity.startActivity(intent);
                // Type "1" logs end "fdet" from "sku.fea", and any other type logs "cdet" from
                // "sku.com", matching the adapter kind chosen above.
                if ("1".equals(type)) {
                    SystemUtils.customEvent(mContext, "sku_detail_click", "点击购买");
                    PointDataUtils.getInstance().insertPointDataEntity(new PointMapUtils().put("type", "sku")
                            .put("start", "sku.fea")
                            .put("event", "1")
                            .put("end", "fdet")
                            .put("filmid", list.get(position).film_id)
                            .put("skuid", list.get(position).sku_id )
                            .getMap()
                    );
                } else {
                    SystemUtils.customEvent(mContext, "sku_comment_detail_click", "点击购买");
                    PointDataUtils.getInstance().insertPointDataEntity(new PointMapUtils().put("type", "sku")
                            .put("start", "sku.com")
                            .put("event", "1")
                            .put("end", "cdet")
                            .put("filmid", list.get(position).film_id)
                            .put("skuid", list.get(position).sku_id)
                            .getMap()
                    );

                }
            }
        });

    }

    /**
     * 获取列表数据
     */
    public void getToShowList(String spuId, String type, boolean isH) {
        // A true isH means a full-screen load: the loading view is shown here and hidden after the
        // request ends. A false isH is a refresh, ended with onRefreshFinish instead.
        if (isH)
            mRootView.showLoading();
        // lng and lat come from shared preferences and are sent as empty strings when never
        // stored. The request runs on the io scheduler and delivers on the main thread. A failure
        // is retried up to 2 times with a 2 second delay before onError is reached.
        mModel.getVideoListSku(new GetParamsUtill()
                .add("spu_id", spuId)
                .add("type", type)
                .add("lng", BaseSharePreferenceUtill.getStringData(mAppManager.getCurrentActivity(), "lng", ""))
                .add("lat", BaseSharePreferenceUtill.getStringData(mAppManager.getCurrentActivity(), "lat", ""))
                .getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs once after completion or the final error, so the indicator is
                        // cleared even when all retries fail. The null checks skip a view that is
                        // already gone.
                        if (isH) {
                            if (mRootView != null)
                                mRootView.hideLoading();
                        } else {
                            if (mRootView != null)
                                mRootView.onRefreshFinish();
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<List<VideoListBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<List<VideoListBean>> result) {
                        // Only code 0 touches the list; any other code leaves the previous items
                        // and view status as they were. Status 0 is set first and replaced by 1
                        // when data is null or empty, and in that case the list stays cleared.
                        if (result.code == 0) {
                            mRootView.showViewStaus(0);
                            list.clear();
                            if (result.data != null && result.data.size() > 0) {
                                list.addAll(result.data);
                                adapter.notifyDataSetChanged();
                            } else {
                                mRootView.showViewStaus(1);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler reports the failure first, then status 2 is shown; the
                        // list keeps its previous items.
                        super.onError(t);
                        mRootView.showViewStaus(2);
                    }
                });
    }

    /**
     * Opens PayActivity with the item's sku_id and spu_id as extras, and does nothing when no
     * activity is current. position must be a valid index into list.
     */
    private void toPayAcitivity(int position, String type) {
        Activity currentActivity = mAppManager.getCurrentActivity();
        if (currentActivity == null) return;
        Intent in = new Intent();
        in.setClass(currentActivity, PayActivity.class);
        in.putExtra("skuId", list.get(position).sku_id);
        in.putExtra("spuId", list.get(position).spu_id);
        currentActivity.startActivity(in);
    }
}
