/*
 * Lets the user type a code and send it to the presenter's addCoupon. Dagger injects the
 * presenter, and ButterKnife binds the top bar, input, submit button and root layout. initData
 * sets up the back button, keeps submit off until the trimmed input is non-empty, and raises the
 * keyboard on the input. Taps on submit and on the root layout both reach onViewClicked, which
 * either sends the trimmed code or hides the keyboard. The presenter drives loading, messages,
 * launches and closing through the contract view methods.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.di.component.DaggerCDKEYComponent;
import cn.melvono.dy.motv.di.module.CDKEYModule;
import cn.melvono.dy.motv.mvp.contract.CDKEYContract;
import cn.melvono.dy.motv.mvp.presenter.CDKEYPresenter;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.SystemUtils;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.widget.EdTextChangeListener;
import com.pribenix.baseui.view.widget.TextChange;

public class CDKEYActivity extends BaseActivity<CDKEYPresenter> implements CDKEYContract.View {
    @BindView(R.id.topbar)
    TopBarView topbar;

    @BindView(R.id.et_cdkey)
    EditText etCdkey;

    @BindView(R.id.bt_submit)
    TextView btSubmit;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity into the module as the contract view and injects the presenter that
        // onViewClicked later calls.
        DaggerCDKEYComponent
                .builder()
                .appComponent(appComponent)
                .cDKEYModule(new CDKEYModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if(topbar !=null){
            // Passes 0 as the first argument, the title from resources and an empty right text.
            // Only the left image click is overridden, and it finishes the screen after the
            // default handling.
            topbar.initTopbar(0, getString(R.string.cdkey_act_topbar_text), "", new TopbarClick(){

                @Override
                public void leftImgClick() {
                    super.leftImgClick();
                    finish();
                }

            });
        }

        // Submit is made both disabled and unclickable here; a typed code turns it back on.
        btSubmit.setEnabled(false);
        btSubmit.setClickable(false);
        etCdkey.addTextChangedListener(new TextChange(new EdTextChangeListener() {
            @Override
            public void setEdTextChangeListener(View view) {
            }

            @Override
            public void setEdTextChangeListener() {
                // Trimming means input made only of spaces, such as "   ", counts as empty and
                // leaves submit off, while "AB12 " turns it on.
                boolean typed = !TextUtils.isEmpty(etCdkey.getText().toString().trim());
                btSubmit.setEnabled(typed);
                btSubmit.setClickable(typed);
            }
        }));

        showSoftInputFromWindow(this, etCdkey);
    }


    /**
     * Makes the field focusable in normal and touch mode first, because requestFocus does nothing
     * on a view that cannot take focus. It then asks the window to keep the soft keyboard visible.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    /**
     * Holds the dialog from the latest showLoading so hideLoading closes that one; each
     * showLoading call replaces it with a new dialog.
     */
    private Dialog loadingDialog;
    @Override
    public void showLoading() {
        loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(this, getString(R.string.loading_wait_tip));
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if(loadingDialog.isShowing()){
            LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
        }
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    private void closeKeyboard(){
        // Hides the keyboard tied to the code field; a tap on the background layout calls it.
        SystemUtils.hideSoft(this, etCdkey);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_cdkey;
    }

    @OnClick({R.id.bt_submit, R.id.rootView})
    public void onViewClicked(View view) {
        // Dispatches by view id: the background only hides the keyboard, and submit sends the
        // code.
        switch (view.getId()) {
            case R.id.rootView:
                closeKeyboard();
                break;

            case R.id.bt_submit:
                // Trimmed the same way as the enabling check, so " AB12 " is sent as "AB12".
                String cdkey = etCdkey.getText().toString().trim();
                mPresenter.addCoupon(cdkey);
                break;
        }
    }

}
