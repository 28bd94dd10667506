/*
 * Screen for the account's VR device. It shows either the bound device with a release button or
 * the code field with a bind button, depending on whether a device is stored. initData asks the
 * presenter for the bound device, and each result callback goes through showDevice, which stores
 * the device and switches between the two sections. After binding, the screen clears the field and
 * queries again, so the bound section shows what the server returns. After a release, it switches
 * straight back to the bind section.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.VRDeviceBean;
import cn.melvono.dy.motv.di.component.DaggerBindVRDeviceComponent;
import cn.melvono.dy.motv.di.module.BindVRDeviceModule;
import cn.melvono.dy.motv.mvp.contract.BindVRDeviceContract;
import cn.melvono.dy.motv.mvp.presenter.BindVRDevicePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;

/**
 * VR设备: the device bound to the account with its release button, or, when none is bound, the
 * field for the code the headset shows and the bind button.
 */
@Route(path = "/passport/BindVRDeviceActivity")
public class BindVRDeviceActivity extends BaseActivity<BindVRDevicePresenter> implements
        BindVRDeviceContract.View, View.OnClickListener {

    private TopBarView topbar;
    private View llBound;
    private View llBind;
    private TextView tvTitle;
    private EditText etCode;
    /**
     * Replaced on each showLoading call; hideLoading closes the dialog stored here.
     */
    private Dialog loadingDialog;
    /**
     * The bound device as the server last answered, or null.
     */
    private VRDeviceBean device;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects mPresenter, which
        // initData and onClick rely on.
        DaggerBindVRDeviceComponent
                .builder()
                .appComponent(appComponent)
                .bindVRDeviceModule(new BindVRDeviceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_bind_vr_device;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        topbar = findViewById(R.id.topbar);
        llBound = findViewById(R.id.ll_vr_bound);
        llBind = findViewById(R.id.ll_vr_bind);
        tvTitle = findViewById(R.id.tv_vr_title);
        etCode = findViewById(R.id.et_vr_code);
        findViewById(R.id.tv_vr_relieve).setOnClickListener(this);
        findViewById(R.id.tv_vr_bind).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topbar.initTopbar(0, getString(R.string.vr_device), "", new TopbarClick() {
            @Override
            public void leftImgClick() {
                finish();
            }
        });
        // The screen shows the server's state once queryMyVRSuccess or queryMyVRError calls back.
        mPresenter.queryMyVRDevice();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_vr_bind) {
            // The code is trimmed before sending; an empty field is still passed on to the
            // presenter.
            mPresenter.bindVRDevice(etCode.getText().toString().trim());
        } else if (view.getId() == R.id.tv_vr_relieve && device != null) {
            mPresenter.relieveVRDevice(device.token);
        }
    }

    /**
     * A null device shows the bind section and hides the bound one; the title is set only when a
     * device is present.
     */
    private void showDevice(VRDeviceBean data) {
        device = data;
        llBound.setVisibility(data == null ? View.GONE : View.VISIBLE);
        llBind.setVisibility(data == null ? View.VISIBLE : View.GONE);
        if (data != null) {
            tvTitle.setText(data.title);
        }
    }

    @Override
    public void queryMyVRSuccess(VRDeviceBean data) {
        showDevice(data);
    }

    @Override
    public void queryMyVRError() {
        // A failed query is shown the same way as having no device, so the user can still bind
        // one.
        showDevice(null);
    }

    @Override
    public void relieveSuccess() {
        showDevice(null);
    }

    @Override
    public void bindSuccess() {
        etCode.setText("");
        // Queries again instead of building the device locally, so the bound section shows the
        // server's title and a token for a later release.
        mPresenter.queryMyVRDevice();
    }

    @Override
    public void bindCodeWrong() {
        ToastUtil.showToast(this, getString(R.string.vr_code_wrong));
    }

    @Override
    public void showLoading() {
        // Creates a new dialog on each call and keeps it for hideLoading.
        loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(this, getString(R.string.loading_wait_tip));
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
    }

    @Override
    public void showMessage(String message) {
        // Preconditions.checkNotNull throws on a null message before the snackbar is shown.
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
}
