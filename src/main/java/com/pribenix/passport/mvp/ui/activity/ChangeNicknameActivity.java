/*
 * Edits the user's nickname and saves it through ChangeNicknamePresenter. initData fills the field
 * from the intent's nickName extra and keeps the intent's UserInfoBean. The top bar's right text
 * strips all whitespace, rejects an empty result, writes the rest into that bean and calls
 * savePersonalInfo. When the presenter reports saveSuccess, the activity returns result code 1
 * with the stripped nickname and closes. The field, the right text view and the max-count view are
 * handed to the presenter's initView.
 */
package com.pribenix.passport.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.module_passport.bean.UserInfoBean;
import com.pribenix.passport.R;
import com.pribenix.passport.di.component.DaggerChangeNicknameComponent;
import com.pribenix.passport.di.module.ChangeNicknameModule;
import com.pribenix.passport.mvp.contract.ChangeNicknameContract;
import com.pribenix.passport.mvp.presenter.ChangeNicknamePresenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Route(path = "/passport/ChangeNicknameActivity")
public class ChangeNicknameActivity extends BaseActivity<ChangeNicknamePresenter> implements ChangeNicknameContract.View {
    private TopBarView topbar;
    private EditText etNickName;
    private TextView tvNicknameMaxNum;
    private UserInfoBean mUserInfoBean;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerChangeNicknameComponent
                .builder()
                .appComponent(appComponent)
                .changeNicknameModule(new ChangeNicknameModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_change_nickname;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        topbar = findViewById(R.id.topbar);
        etNickName = findViewById(R.id.et_nickname);
        tvNicknameMaxNum = findViewById(R.id.tv_nickname_max_num);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topbar.initTopbar(0, getString(R.string.my_nickname), getString(R.string.my_complete), new TopbarClick() {
            @Override
            public void leftImgClick() {
                super.leftImgClick();
                finish();
            }

            @Override
            public void rightClick() {
                String nickname = etNickName.getText().toString();
                // A field that is empty once all whitespace is removed is rejected here. Other text
                // is saved with all whitespace removed.
                if(TextUtils.isEmpty(replaceBlank(nickname))){
                    ToastUtil.showToast(ChangeNicknameActivity.this,getString(R.string.my_nickname_not_empty));
                    return;
                }

                try{
                    // With no UserInfoBean in the intent nothing is saved and no message is shown.
                    if(mUserInfoBean != null){
                        mUserInfoBean.setUserName(replaceBlank(nickname));
                        mPresenter.savePersonalInfo(mUserInfoBean);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        topbar.getRightTextView().setTextColor(getResources().getColor(R.color.color_666666));
        mPresenter.initView(etNickName, topbar.getRightTextView(), tvNicknameMaxNum);

        Intent intent = getIntent();
        if(intent != null) {
            String nickname = intent.getStringExtra("nickName");
            // A missing extra leaves mUserInfoBean null, which turns the save action into a no-op.
            mUserInfoBean = (UserInfoBean) intent.getSerializableExtra("UserInfoBean");
            etNickName.setText(nickname);
        }
    }

    /**
     * Removes every whitespace character, not just the ends, because the \s* alternative matches
     * spaces, tabs and line breaks anywhere; for example " a b\n" becomes "ab", and null gives an
     * empty string. The pattern is compiled again on each call.
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\t|\r|\n" + "|\\s*");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * 显示信息
     *
     * @param message
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * 跳转页面
     *
     * @param intent
     */
    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 关闭页面
     */
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent runs only for touches no view consumed, so tapping empty space
        // hides the keyboard while some view has focus.
        if (getCurrentFocus() != null) {
            BaseSystemUtils.hideSoft(this, etNickName);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void saveSuccess() {
        try {
            Intent intent = new Intent();
            // The nickname is read from the field again at this point, not taken from the value
            // that was sent to the presenter.
            if(etNickName.getText() != null){
                intent.putExtra("nickName",replaceBlank(etNickName.getText().toString()));
            }
            // The result code is 1, not RESULT_OK (-1), so the caller must compare against 1; any
            // exception is printed and the screen stays open.
            setResult(1,intent);
            killMyself();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
