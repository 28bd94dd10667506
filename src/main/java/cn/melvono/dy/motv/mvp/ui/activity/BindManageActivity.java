/*
 * Lists the user's linked third-party accounts and lets each row be bound or unbound. The
 * presenter loads the status list and supplies the adapter. Tapping a bound row asks the presenter
 * for an unbind dialog. Tapping an unbound row starts a third-party login through ThirdUtil, and
 * its success callback sends the account details to the presenter to complete binding. The
 * callback is also shared through MMDataUtils under this class's simple name and removed on
 * destroy if it is still there. Analytics record entry, exit, row taps and time on screen.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.di.component.DaggerBindManageComponent;
import cn.melvono.dy.motv.mvp.contract.BindManageContract;
import cn.melvono.dy.motv.mvp.model.ThirdAccountBean;
import cn.melvono.dy.motv.mvp.presenter.BindManagePresenter;
import cn.melvono.dy.motv.mvp.ui.adapter.BindManageAdapter;
import cn.melvono.dy.motv.utils.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.app.MMDataUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.widget.StateLayout;
import com.pribenix.share.third.ThirdLoginCallback;
import com.pribenix.share.third.ThirdUtil;

public class BindManageActivity extends BaseActivity<BindManagePresenter> implements
        BindManageContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * Package-visible so BindManageActivity_ViewBinding can assign these views.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    StateLayout stateLayout;
    TopBarView topbar;
    private ThirdUtil thirdUtil;
    private ThirdLoginCallback mThirdLoginCallback;
    private static final String TAG = "BindManageActivity";
    private Dialog loadingDialog;
    /**
     * Set on each resume and reported with stopTime in onStop, giving the span the screen was
     * shown.
     */
    private long startTime;
    private long stopTime;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger injects mPresenter with this activity bound as the contract view.
        DaggerBindManageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the page-view event once per creation.
        PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.set.bd.pv", "4", "0");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The same event as the top bar's back button, so both ways out are recorded identically.
        PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.set.bd", "1", "grzx.set");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topbar.initTopbar(0, getString(R.string.bind_manage), "", new TopbarClick() {
            @Override
            public void leftImgClick() {
                PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.set.bd", "1", "grzx.set");
                finish();
            }

            @Override
            public boolean shwoDivider() {
                return false;
            }
        });
        // Loads the bind status list; the error button below repeats this same call to retry.
        if (mPresenter != null) {
            mPresenter.thirdAccountBindStatus(true);
        }
        thirdUtil = new ThirdUtil(this);
        // On success the account type is turned into a string and the returned identity data go to
        // the presenter to bind; cancel and error only write to the log.
        mThirdLoginCallback = new ThirdLoginCallback() {
            @Override
            public void success(int accountType, String openId, String userEncryptId, String nickname, String headImg) {
                Log.d(TAG, "绑定成功success: " + accountType);
                if (mPresenter != null) {
                    mPresenter.thirdAccountBind(String.valueOf(accountType),openId,userEncryptId,nickname,headImg,true);
                }
            }

            @Override
            public void cancel() {
                Log.d(TAG, "绑定取消cancel: ");
            }

            @Override
            public void error(String desc) {
                Log.d(TAG, "绑定错误error: ");
            }
        };
        // Registered with ThirdUtil and also stored in MMDataUtils under this class's simple name,
        // so code that holds only the shared map can reach this callback.
        thirdUtil.registerLoginCallBack(mThirdLoginCallback);
        MMDataUtils.getInstance().mLoginCallbacks.put(getClass().getSimpleName(),mThirdLoginCallback);
        // Pull-to-refresh is off; the list reloads through the error button instead.
        refreshLayout.setEnableRefresh(false);
        stateLayout.setEmptyTvContent(R.string.data_empty_default)
                .setEmptyButtonIsShow(false)
                .setErrorButtonClick(view -> {
                    if (mPresenter != null) {
                        mPresenter.thirdAccountBindStatus(true);
                    }
                });
    }

    private void wxBind() {
        // Does nothing until initData has created thirdUtil.
        if (thirdUtil == null) {
            return;
        }
        // The type 3 login starts only if the matching app is installed; otherwise a toast says it
        // is missing.
        if (thirdUtil.isWeixinAppInstalled()) {
            // Records this screen's name in MMDataUtils before starting the login; it is the same
            // name used as the callback key.
            MMDataUtils.getInstance().mActivityName = getClass().getSimpleName();
            thirdUtil.login(3);
        } else {
            ToastUtil.showToast(this, getString(R.string.uninstall_wechat));
        }
    }

    /**
     * Same flow as wxBind, for type 4 and without an installation check.
     */
    private void qqBind() {
        if (thirdUtil != null) {
            MMDataUtils.getInstance().mActivityName = getClass().getSimpleName();
            thirdUtil.login(4);
        }
    }

    /**
     * Same flow as wxBind, for type 5 and without an installation check.
     */
    private void weiboBind() {
        if (thirdUtil != null) {
            MMDataUtils.getInstance().mActivityName = getClass().getSimpleName();
            thirdUtil.login(5);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ThirdUtil gets the result first, before the base class handles it.
        if (thirdUtil != null) {
            thirdUtil.activityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setAdapter(BindManageAdapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Row taps come back to onItemClick below.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void showViteStatus(int vitestatus) {
        stateLayout.setViewState(vitestatus);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's uType picks the account kind: 3, 4 or 5, matching the login types used by
        // wxBind, qqBind and weiboBind. A bindStatus of 1 with a presenter present opens the
        // unbind dialog, and anything else starts the bind flow. The tap is logged either way, and
        // other types are ignored.
        ThirdAccountBean bean = (ThirdAccountBean) adapter.getData().get(position);
        switch (bean.getUType()) {
            case 3:
                if (bean.getBindStatus() == 1 && mPresenter != null) {
                    mPresenter.showUnbindDialog(this, bean.getId(),3);
                } else {
                        wxBind();
                }
                PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.set.bd.wx", "2", "0");
                break;
            case 4:
                if (bean.getBindStatus() == 1 && mPresenter != null) {
                    mPresenter.showUnbindDialog(this, bean.getId(),4);
                } else {
                        qqBind();
                }
                PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.set.bd.qq", "2", "0");
                break;
            case 5:
                if (bean.getBindStatus() == 1 && mPresenter != null) {
                    mPresenter.showUnbindDialog(this, bean.getId(),5);
                } else {
                        weiboBind();
                }
                PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.set.bd.wb", "2", "0");
                break;
        }

    }

    @Override
    public void showLoading() {
        // Each call creates a fresh dialog and stores it, and hideLoading closes the one stored.
        loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(this, getString(R.string.loading_wait_tip));
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (thirdUtil != null) {
            thirdUtil.destroy();
        }
        // Removes the shared entry only while it still holds this instance's callback, so a newer
        // instance of this screen that re-registered under the same key keeps its entry.
        if (MMDataUtils.getInstance().mLoginCallbacks.get(getClass().getSimpleName()) == mThirdLoginCallback) {
            MMDataUtils.getInstance().mLoginCallbacks.remove(getClass().getSimpleName());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Logs the span from the last resume up to this stop.
        stopTime = System.currentTimeMillis();
        PointDataUtils.getInstance().insertPointDataEntity("grzx",
                "grzx.set.bd.ts",
                "4",
                "0",
                String.valueOf(startTime),
                String.valueOf(stopTime));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_bind_manage;
    }


}
