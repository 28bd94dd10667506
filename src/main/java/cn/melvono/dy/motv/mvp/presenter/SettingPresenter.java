/*
 * Drives a settings screen. initView binds switches and labels to stored boolean preferences and
 * to the cache size. The show…Dialog methods open dialogs for logout, cache clearing,
 * mobile-network playback and an EggDialog, and checkVersion asks the model for version info and
 * passes a usable result to the view. Preferences are read once in initView and written by each
 * switch listener as it changes; the gesture, auto-play and mobile-network switches also record an
 * analytics point. The operatorDialog field is shared by the mobile-network listener and
 * showOperatorNetDialog, so turning the switch off can close an open dialog.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.app.MyApplication;
import cn.melvono.dy.motv.mvp.contract.SettingContract;
import cn.melvono.dy.motv.utils.SystemCacheUtils;
import cn.melvono.dy.motv.widget.dialog.EggDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.igexin.sdk.PushManager;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.VersionBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.SystemUtils;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.widget.SwitchButton;
import com.pribenix.baseui.view.widget.dialog.AlertDialog;
import com.pribenix.passport.mvp.ui.activity.LoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.greenrobot.eventbus.EventBus;

@ActivityScope
public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {
    /**
     * These fields are set after construction rather than through the constructor, so they are
     * null inside the constructor and again after onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Holds the most recent mobile-network dialog so that switching the option off can close it;
     * it keeps its value after the dialog is dismissed.
     */
    private AlertDialog operatorDialog;

    @Inject
    public SettingPresenter(SettingContract.Model model, SettingContract.View rootView) {
        super(model, rootView);
    }

    /**
     * super.onDestroy runs first, then the injected references are dropped; a later call such as
     * checkVersion would hand a null error handler to its subscriber.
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
     * Only sb_gesture, sb_operatornetwork and sb_notify are null-checked; tv_logout, sb_auto,
     * tvCache and tv_version_value must be non-null or this throws. Each switch gets its stored
     * value before its listener is attached, so that initial setChecked never reaches the new
     * listener.
     */
    public void initView(Activity activity, TextView tv_logout, SwitchButton sb_gesture,
                         SwitchButton sb_operatornetwork, SwitchButton sb_auto, SwitchButton sb_notify, TextView tv_pos,
                         TextView tvCache, TextView tv_version_value) {


        //登录状态才显示退出登录功能
        if (LoginUtil.haveUser()) {
            tv_logout.setVisibility(View.VISIBLE);
        } else {
            tv_logout.setVisibility(View.GONE);
        }
        //默认true
        if (sb_gesture != null) {
            sb_gesture.setChecked(BaseSharePreferenceUtill.getBooleanData(mContext, "IS_ALLOW_GESTURES", true));
            sb_gesture.setOnCheckedChangeListener((buttonView, isChecked) -> {
                BaseSharePreferenceUtill.saveBooleanData(mContext, "IS_ALLOW_GESTURES", isChecked);
                PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.set.bf", "2", "0");
            });
        }
        //默认true
        sb_auto.setChecked(BaseSharePreferenceUtill.getBooleanData(mContext, "IS_AUTO_PLAY", true));
        sb_auto.setOnCheckedChangeListener((buttonView, isChecked) -> {
            BaseSharePreferenceUtill.saveBooleanData(mContext, "IS_AUTO_PLAY", isChecked);
            // The static MyApplication.isAutoPlay is updated alongside the preference, so after
            // each toggle both hold the same value.
            MyApplication.isAutoPlay = isChecked;
            PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.set.wf", "2", "0");
        });
        if (sb_operatornetwork != null) {
            //默认false
            sb_operatornetwork.setChecked(BaseSharePreferenceUtill.getBooleanData(mContext, "IS_ALLOW_4G", false));
            sb_operatornetwork.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Turning the option on only opens the confirmation dialog. The true value is
                // still saved below right away, before the user answers, and the dialog's cancel
                // button turns the switch back off.
                if (isChecked) {
                    showOperatorNetDialog(activity, sb_operatornetwork);
                } else {
                    //通知播放器不允许使用4g，将移动网播放状态改为暂停状态
                    EventBus.getDefault().post(new MessageEvent(135, null, null));
                    // operatorDialog is null until the dialog has been shown once, hence the
                    // check.
                    if (operatorDialog != null)
                        operatorDialog.dismiss();
                }
                // Runs in both branches, so the stored flag follows the switch state at the moment
                // of each change.
                BaseSharePreferenceUtill.saveBooleanData(mContext, "IS_ALLOW_4G", isChecked);
                PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.set.yy", "2", "0");
            });
        }
        //默认true
        if (sb_notify != null) {
            sb_notify.setChecked(BaseSharePreferenceUtill.getBooleanData(mContext, "IS_ALLOW_NOTIFY", true));
            sb_notify.setOnCheckedChangeListener((buttonView, isChecked) -> {
                BaseSharePreferenceUtill.saveBooleanData(mContext, "IS_ALLOW_NOTIFY", isChecked);
                // Push delivery changes only on a toggle; initView itself never calls turnOnPush
                // or turnOffPush, even when the stored value is false.
                if (isChecked) {
                    PushManager.getInstance().turnOnPush(mContext);
                } else {
                    PushManager.getInstance().turnOffPush(mContext);
                }
            });
        }
        //显示缓存大小
        try {
            String cacheSize = SystemCacheUtils.getCacheSize();
            LogUtils.d("======Cache:" + cacheSize);
            tvCache.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result of SystemUtils.getVersion fills the format placeholder in the
        // my_newest_version string.
        tv_version_value.setText(String.format(mContext.getString(R.string.my_newest_version), SystemUtils.getVersion(mContext)));
    }

    /**
     * Confirming logs the user out, finishes every activity except LoginActivity and opens the
     * login screen. The right button never calls dismissDialog, while cancel only dismisses.
     */
    public void showLogoutDialog(Activity activity) {
        AlertDialog dialog = new AlertDialog(activity, mContext.getResources().getString(R.string.my_logout_dialog_tip),
                mContext.getResources().getString(R.string.alert_cancel), mContext.getResources().getString(R.string.my_login_out), false,
                new AlertDialog.ClickListener() {
                    @Override
                    public void onLeftClick() {
                        DialogUtils.dismissDialog();
                    }

                    @Override
                    public void onRightClick() {
                        LoginUtil.loginOut(mContext);
                        ActivityUtils.finishOtherActivities(LoginActivity.class, true);
                        Nav.toLogin(mContext, 1);
                    }
                }).setCanNotDismiss();
        DialogUtils.showDialog(activity, dialog);
    }

    public void showClearCacheDialog(Activity activity, TextView tvCache) {
        AlertDialog dialog = new AlertDialog(activity, mContext.getResources().getString(R.string.my_clear_cache_dialog_tip),
                mContext.getResources().getString(R.string.alert_cancel), mContext.getResources().getString(R.string.alert_ok), false,
                new AlertDialog.ClickListener() {
                    @Override
                    public void onLeftClick() {
                        DialogUtils.dismissDialog();
                    }

                    @Override
                    public void onRightClick() {
                        // The label is set to the fixed zero-size string rather than measured
                        // again after clearing.
                        SystemCacheUtils.clear();
                        tvCache.setText(mContext.getString(R.string.my_system_cache_0kb));
                        DialogUtils.dismissDialog();
                    }
                });
        DialogUtils.showDialog(activity, dialog);
    }

    /**
     * Replaces any earlier dialog in operatorDialog before showing the new one. Both buttons set
     * the switch explicitly, cancel to off and confirm to on, before dismissing. initView ignores
     * the returned dialog.
     */
    private AlertDialog showOperatorNetDialog(Activity activity, SwitchButton sbOperatorNetwork) {
        operatorDialog = new AlertDialog(activity, mContext.getResources().getString(R.string.my_operator_network_tip),
                mContext.getResources().getString(R.string.alert_cancel), mContext.getResources().getString(R.string.alert_open), false,
                new AlertDialog.ClickListener() {
                    @Override
                    public void onLeftClick() {
                        sbOperatorNetwork.setChecked(false);
                        DialogUtils.dismissDialog();
                    }

                    @Override
                    public void onRightClick() {
                        sbOperatorNetwork.setChecked(true);
                        DialogUtils.dismissDialog();
                    }
                }).setCanNotDismiss();
        DialogUtils.showDialog(activity, operatorDialog);
        return operatorDialog;
    }

    public void showEggDialog(Activity activity) {
        EggDialog eggDialog = new EggDialog(activity);
        DialogUtils.showDialog(activity, eggDialog);
    }

    /**
     * Sends platform, version code, package name and channel, runs the request on an io thread and
     * delivers on the main thread. The loading flag only decides whether the loading indicator is
     * shown and hidden.
     */
    public void checkVersion(boolean loading) {
        //App版本号
        int version = SystemUtils.getVersionCode(mContext);
        String pkg = SystemUtils.getPackageName();
        // String concatenation turns the channel into a String; a null result becomes "null".
        String channel = "" + SystemUtils.getChannel();
        LogUtils.i("SettingActivityPresenter", "version = " + version + ",appId = " + pkg + ",channel = " + channel);
        if (loading) mRootView.showLoading();
        mModel.checkVersion(new GetParamsUtill()
                .add("platform", BaseSystemUtils.getPlatformType())
                .add("version", String.valueOf(version))
                .add("appId", pkg)
                .add("channel", "" + channel)
                .getParams()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .doFinally(() -> {
                    if (loading && mRootView != null)
                        mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<VersionBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<VersionBean> t) {
                        // Only a response with code 0 and non-null data reaches the view; any
                        // other code is dropped without a message.
                        if (t.code == 0 && t.data != null) {
                            mRootView.setVersionReminder(t.data);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Passes the error to ErrorHandleSubscriber, which forwards it to
                        // mErrorHandler.
                        super.onError(t);
                    }
                });
    }
}
