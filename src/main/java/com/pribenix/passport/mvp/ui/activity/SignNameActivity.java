/*
 * Edits the user's signature and saves it through the presenter. The intent supplies the current
 * text and a UserInfoBean. The Complete button rejects text that is empty after removing all
 * whitespace, writes the raw text into the bean and asks the presenter to save. When the save
 * finishes, saveSuccess returns the whitespace-stripped text under "signName" with result code 1
 * and closes the screen.
 */
package com.pribenix.passport.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.module_passport.bean.UserInfoBean;
import com.pribenix.passport.R;
import com.pribenix.passport.di.component.DaggerSignNameComponent;
import com.pribenix.passport.di.module.SignNameModule;
import com.pribenix.passport.mvp.contract.SignNameContract;
import com.pribenix.passport.mvp.presenter.SignNamePresenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Route(path = "/passport/SignNameActivity")
public class SignNameActivity extends BaseActivity<SignNamePresenter> implements SignNameContract.View {

    private TopBarView topbar;
    private EditText etSignName;
    private TextView tvSingnameMaxNum;

    /**
     * Null when the intent has no "UserInfoBean" extra. Then tapping Complete saves nothing and
     * the screen stays open.
     */
    private UserInfoBean mUserInfoBean;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSignNameComponent
                .builder()
                .appComponent(appComponent)
                .signNameModule(new SignNameModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_sign_name;
    }

    @Override
    public void initView(Bundle arg0) {
        topbar = (TopBarView) findViewById(R.id.topbar);
        etSignName = (EditText) findViewById(R.id.et_signname);
        tvSingnameMaxNum = (TextView) findViewById(R.id.tv_singname_max_num);
    }

    @Override
    public void initData(Bundle arg0) {
        topbar.initTopbar(0
                , getString(R.string.my_signname)
                , getString(R.string.my_complete), new TopbarClick() {
                    @Override
                    public void leftImgClick() {
                        super.leftImgClick();
                        finish();
                    }

                    @Override
                    public void rightClick() {
                        String mSignName = etSignName.getText().toString();
                        // A signature that is empty or made only of whitespace is rejected.
                        if (TextUtils.isEmpty(replaceBlank(mSignName))) {
                            ToastUtil.showToast(SignNameActivity.this, getString(R.string.my_signname_not_empty));
                            return;
                        }
                        // The bean receives the text as typed, including its whitespace.
                        if (mUserInfoBean != null) {
                            mUserInfoBean.setSignature(mSignName);
                            mPresenter.savePersonalInfo(mUserInfoBean);
                        }
                    }
                });
        topbar.getRightTextView().setTextColor(getResources().getColor(R.color.color_666666));
        // The presenter receives the field, the Complete text view and the counter view. It is
        // called before the field is filled from the intent.
        mPresenter.initView(etSignName, topbar.getRightTextView(), tvSingnameMaxNum);
        Intent intent = getIntent();
        if (intent != null) {
            String signName = intent.getStringExtra("signName");
            mUserInfoBean = (UserInfoBean) intent.getSerializableExtra("UserInfoBean");
            // A missing "signName" extra leaves the field empty.
            etSignName.setText(signName);
        }
    }

    @Override
    public void showLoading() {

    }


    /**
     * Removes every whitespace character, not just leading and trailing ones. For example, " a
     * b\n" becomes "ab", and a null input gives an empty string.
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }

        return dest;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //点击空白区域键盘消失
        if (getCurrentFocus() != null)
            BaseSystemUtils.hideSoft(this, etSignName);
        return super.onTouchEvent(event);
    }

    //保存成功之后的回调
    @Override
    public void saveSuccess() {
        String  mSignName = etSignName.getText().toString();
        // This check tests the raw text, so whitespace-only text passes it. The Complete check has
        // already rejected that case.
        if (TextUtils.isEmpty(mSignName)) {
            ToastUtil.showToast(SignNameActivity.this, getString(R.string.my_signname_not_empty));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("signName", replaceBlank(mSignName));
        // The result code is 1, which is Activity.RESULT_FIRST_USER and not RESULT_OK, so the
        // caller must test for 1.
        setResult(1, intent);
        killMyself();
    }
}
