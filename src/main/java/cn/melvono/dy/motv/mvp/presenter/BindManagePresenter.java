/*
 * Shows and changes the account's third-party bindings. thirdAccountBindStatus loads the slots
 * into a list shared with the adapter and sets the content, empty or error state.
 * thirdAccountBind, and thirdAccountUnbind (reached only through the confirmation of
 * showUnbindDialog), each send one request without retry and, on code 0, reload the slots with
 * showLoading false. Every request runs on the io scheduler, answers on the main thread and is
 * tied to the view's lifecycle.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.mvp.contract.BindManageContract;
import cn.melvono.dy.motv.mvp.model.ThirdAccountBean;
import cn.melvono.dy.motv.mvp.model.ThirdAccountListBean;
import cn.melvono.dy.motv.mvp.ui.adapter.BindManageAdapter;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.baseui.view.widget.dialog.AlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 账号绑定: the WeChat (3), QQ (4) and Weibo (5) slots of the account. Binding sends the identity
 * that the platform's login returned; unbinding releases a binding by its id after a confirmation.
 * Either one reloads the slots. State 0 is content, 1 empty, 2 error.
 */
@ActivityScope
public class BindManagePresenter extends BasePresenter<BindManageContract.Model, BindManageContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private BindManageAdapter bindManageAdapter;
    /**
     * Refilled in place by each successful status load; the adapter reads this same object.
     */
    private List<ThirdAccountBean> list = new ArrayList<>();

    /**
     * Dagger supplies the activity's model and view plus the error handler and Application used by
     * the requests.
     */
    @Inject
    public BindManagePresenter(BindManageContract.Model model, BindManageContract.View rootView,
                               RxErrorHandler handler, Application application) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mApplication = null;
    }

    /**
     * showLoading decides both whether the dialog is shown and whether doFinally hides it, so a
     * call never hides a dialog it did not show; reloads after bind or unbind pass false and leave
     * the dialog to the request that opened it.
     */
    public void thirdAccountBindStatus(boolean showLoading) {
        if (showLoading) {
            mRootView.showLoading();
        }
        mModel.thirdAccountBindStatus(new GetParamsUtill().getParams())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    // doFinally runs on success, error or disposal; the null check covers a view
                    // the base presenter may have released by then.
                    if (showLoading && mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<ThirdAccountListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<ThirdAccountListBean> bean) {
                        // On a nonzero code the current rows stay on screen behind the error
                        // state.
                        if (bean.code != 0) {
                            mRootView.showViteStatus(2);
                            ToastUtil.showToast(mApplication, bean.msg);
                            return;
                        }
                        // Cleared before the null checks, so an answer without a list shows the
                        // empty state, not stale slots.
                        list.clear();
                        if (bean.data != null && bean.data.getList() != null) {
                            list.addAll(bean.data.getList());
                        }
                        // Created once around the shared list and set on the view once; later
                        // loads only notify.
                        if (bindManageAdapter == null) {
                            bindManageAdapter = new BindManageAdapter(list);
                            mRootView.setAdapter(bindManageAdapter);
                        }
                        bindManageAdapter.notifyDataSetChanged();
                        mRootView.showViteStatus(list.isEmpty() ? 1 : 0);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showViteStatus(2);
                    }
                });
    }

    /**
     * Takes the values in the order ThirdLoginCallback.success delivers them.
     *
     * @param uType          3 WeChat, 4 QQ, 5 Weibo
     * @param openId         the user's id on the platform
     * @param userEncryptId  the platform's cross-app id (the Weibo uid), when it has one
     */
    public void thirdAccountBind(String uType, String openId, String nickname, String headImg, String userEncryptId, boolean showLoading) {
        if (showLoading) {
            mRootView.showLoading();
        }
        // Example: a QQ login with a nickname and head image but no cross-app id sends uType "4",
        // uIdentity, uNickname and uImage, and no uWbId.
        GetParamsUtill params = new GetParamsUtill()
                .add("uType", uType)
                .add("uIdentity", openId);
        // A platform without a cross-app id (WeChat, QQ) or without a profile sends only what it has.
        if (userEncryptId != null) {
            params.add("uWbId", userEncryptId);
        }
        if (nickname != null) {
            params.add("uNickname", nickname);
        }
        if (headImg != null) {
            params.add("uImage", headImg);
        }
        // RetryWithDelay(0, 0) makes no retry, so a bind is sent once; failures reach only the
        // RxErrorHandler, since onError is not overridden.
        mModel.thirdAccountBind(params.getParams())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    if (showLoading && mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseDataBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean bean) {
                        // The server's message is shown whatever the code; only code 0 reloads the
                        // slots, without a second loading dialog.
                        ToastUtil.showToast(mApplication, bean.msg);
                        if (bean.code == 0) {
                            thirdAccountBindStatus(false);
                        }
                    }
                });
    }

    /**
     * Asks for confirmation before releasing the binding id of the platform type (3, 4 or 5).
     */
    public void showUnbindDialog(Activity activity, String id, int type) {
        String platform;
        // Any type other than 3 or 4, not only 5, is labelled as Weibo.
        switch (type) {
            case 3:
                platform = activity.getString(R.string.bind_wx);
                break;
            case 4:
                platform = activity.getString(R.string.bind_qq);
                break;
            default:
                platform = activity.getString(R.string.bind_weibo);
                break;
        }
        // The title joins the unbind text and the platform name with a space; the left button
        // cancels and the right one confirms.
        AlertDialog dialog = new AlertDialog(activity, activity.getString(R.string.bind_unbind) + " " + platform,
                activity.getString(R.string.alert_cancel), activity.getString(R.string.alert_ok), false,
                new AlertDialog.ClickListener() {
                    @Override
                    public void onLeftClick() {
                        DialogUtils.dismissDialog();
                    }

                    @Override
                    public void onRightClick() {
                        DialogUtils.dismissDialog();
                        thirdAccountUnbind(id);
                    }
                });
        DialogUtils.showDialog(activity, dialog);
    }

    /**
     * Always shows the loading dialog and hides it in doFinally; like thirdAccountBind it makes no
     * retry, toasts the server's message and reloads on code 0.
     */
    private void thirdAccountUnbind(String id) {
        mRootView.showLoading();
        mModel.thirdAccountUnbind(new GetParamsUtill()
                .add("id", id)
                .getParams())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseDataBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean bean) {
                        ToastUtil.showToast(mApplication, bean.msg);
                        if (bean.code == 0) {
                            thirdAccountBindStatus(false);
                        }
                    }
                });
    }
}
