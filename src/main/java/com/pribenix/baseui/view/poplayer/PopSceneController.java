/*
 * Shows scene pop-ups for the book and name screens, polling the server every 30 seconds while the
 * activity bound by setContext is alive. Each response's pop-ups go through popDelay, which either
 * builds the dialog at once or schedules it through RxTimerUtil, and createSceneDialog allows at
 * most one showing dialog, portrait only. isPopupEnter limits delayed pop-ups (popType 2) to one
 * per scene until clearAll resets the state.
 */
package com.pribenix.baseui.view.poplayer;

import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pribenix.baseui.bean.PopSceneDataBean;
import com.pribenix.baseui.bean.PopsBean;
import com.pribenix.baseui.core.BaseUiApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import static android.content.res.Configuration.ORIENTATION_PORTRAIT;

/**
 * 描述：场景化弹窗
 */
public class PopSceneController {

    /**
     * Must be set through setContext before any data request; getScenePopData returns without a
     * request while it is null.
     */
    private BaseActivity context;
    private PopSceneDialog lastDialog;
    private boolean isPopupEnter = false;//是否弹过弹窗
    private long sceneEnterTime = 0;//进入时时间（毫秒）
    /**
     * 30秒
     */
    private static final long MILLISECONDS_INTERVAL_POLL = 30 * 1000;

    private static class SingletonHolder {
        static PopSceneController sInstance = new PopSceneController();
    }

    public static PopSceneController getInstance() {
        return SingletonHolder.sInstance;
    }

    private PopSceneController() {

    }

    public void setContext(BaseActivity activity) {
        this.context = activity;
        sceneEnterTime = System.currentTimeMillis();
    }

    /**
     * 场景化弹窗数据
     *
     * @param hallId
     * @param spuId
     */
    public void getBookScenePopData(String hallId, String spuId) {
        GetParamsUtill util = new GetParamsUtill()
                .add("screenType", "2")
                .add("hallId", hallId)
                .add("spuId", spuId);
        getScenePopData(util);
    }

    /**
     * 场景化弹窗数据
     *
     * @param skuId
     */
    public void getNameScenePopData(String skuId) {
        GetParamsUtill utill = new GetParamsUtill()
                .add("screenType", "1")
                .add("skuId", skuId);
        getScenePopData(utill);
    }

    /**
     * repeatWhen re-subscribes 30 seconds after each completed request, and the lifecycle binding
     * ties the polling to the activity.
     */
    private void getScenePopData(GetParamsUtill utill) {
        if (context == null) {
            return;
        }
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(BaseUiApi.class)
                .getScenePopData(utill.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(context))
                .repeatWhen(observable -> observable.flatMap(new Function<Object, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(Object o) throws Exception {
                        return Observable.timer(MILLISECONDS_INTERVAL_POLL, TimeUnit.MILLISECONDS);
                    }
                }))
                .subscribe(new ErrorHandleSubscriber<PopSceneDataBean>(ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNext(PopSceneDataBean popBean) {
                        // Only a successful response with at least one pop-up calls
                        // RxTimerUtil.cancel and schedules the new batch; an empty response leaves
                        // earlier schedules alone.
                        if (popBean.code == 0 && popBean.data!=null && popBean.data.pops!=null && popBean.data.pops.size()>0){
                            RxTimerUtil.cancel();
                            for (final PopsBean pop : popBean.data.pops) {
                                pop.isCommon = false;
                                popDelay(pop);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * 弹窗延迟弹出
     *
     * @param pop
     */
    private void popDelay(final PopsBean pop) {
        // popType 1 waits until a time of day; popType 2 waits delaySeconds after arrival and is
        // dropped once a popType 2 dialog has been created in this scene.
        if (pop == null) {
            return;
        }
        long delayTime = 0;
        if (pop.popType == 1) {//定时弹窗
            delayTime = getDelayByTiming(pop.timing);
        } else if (pop.popType == 2) {
            if (isPopupEnter) {
                return;
            }
            delayTime = pop.delaySeconds * 1000L;
        }
        // More than one second ahead is scheduled; within one second either way shows now; one
        // second or more in the past is dropped. A delay of 30000 ms schedules the dialog, and
        // -500 ms builds it at once.
        if (delayTime > 1000) {//大于1秒钟
            RxTimerUtil.timer(delayTime, new RxTimerUtil.IRxNext() {
                public void doNext(long number) {
                    createSceneDialog(pop);
                }
            });
        } else if (delayTime <= 1000 && delayTime > -1000) {
            createSceneDialog(pop);
        }
    }


    /**
     * 根据时间获取延迟时间
     *
     * @param timing
     * @return
     */
    private long getDelayByTiming(String timing) {
        // Combines today's date with timing in HH:mm:ss form: timing "20:00:00" read at 19:59:30
        // gives 30000 ms. A parse failure sets begin to 0, so the result is far negative and
        // popDelay drops the pop-up.
        Calendar calendar = Calendar.getInstance();
        String strDay = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
        String strDate = strDay + " " + timing;
        long begin;
        try {
            begin = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(strDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            begin = 0;
        }
        return begin - System.currentTimeMillis();
    }

    /**
     * Returns null while another scene dialog is showing, so pop-ups arriving at the same time do
     * not stack. Unlike the general controller, no start and end time is checked here.
     */
    private PopSceneDialog createSceneDialog(PopsBean pop) {
        if (context == null || pop == null || context.isFinishing()) {
            return null;
        }
        if (!isPort()) {
            return null;//暂时先屏蔽横屏
        }
        if (lastDialog != null) {
            if (lastDialog.isShowing()) {
                return null;
            }
        }
        if (pop.popNumType == 1) {//常驻弹窗
            if (!TextUtils.isEmpty(pop.url)) {
                return createDialog(pop);
            }
        } else if (pop.popNumType == 2) {//单次/多次
            // Per-pop-up show count kept under the key "<id>-Ad", raised by the dialog's
            // readCountIncrease call.
            int popCount = BaseSharePreferenceUtill.getIntegerData(context, pop.id + "-Ad", 0);
            if (!TextUtils.isEmpty(pop.url) && popCount < pop.popNum) {
                return createDialog(pop);
            }
        }
        return null;
    }

    private PopSceneDialog createDialog(PopsBean popsBean) {
        // Marked before the finishing and Lollipop checks, so a popType 2 attempt blocks later
        // delayed pop-ups even when no dialog gets built.
        if (popsBean.popType == 2) {
            isPopupEnter = true;
        }
        if (!context.isFinishing()) {
            PopSceneDialog dialog = new PopSceneDialog(context, popsBean);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.create();
                lastDialog = dialog;
            } else {
                return null;
            }
            return dialog;
        }
        return null;

    }

    private boolean isPort() {
        if (context == null) {
            return false;
        }
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration.orientation == ORIENTATION_PORTRAIT) {
            return true;
        }
        return false;
    }

    /**
     * Resets the scene state and the scheduled timers; after this getScenePopData makes no request
     * until setContext is called again.
     */
    public void clearAll() {
        isPopupEnter = false;
        context = null;
        lastDialog = null;
        sceneEnterTime = 0;
        RxTimerUtil.cancel();
    }
}
