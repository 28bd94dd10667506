/*
 * Feedback form. initView finds the top bar and the two text fields. initData gives the top bar a
 * back action and a right-side commit action, then hands both fields and the commit text view to
 * the presenter. Commit strips spaces, checks lengths and passes contact and content to the
 * presenter's feedBack. The loading methods do nothing.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.di.component.DaggerFeedbackComponent;
import cn.melvono.dy.motv.di.module.FeedbackModule;
import cn.melvono.dy.motv.mvp.contract.FeedbackContract;
import cn.melvono.dy.motv.mvp.presenter.FeedbackPresenter;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View {

    private TopBarView topbar;
    private EditText etContent;
    private EditText etContactWay;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFeedbackComponent
                .builder()
                .appComponent(appComponent)
                .feedbackModule(new FeedbackModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initData uses all three fields without null checks, so they must be set here first.
        topbar = (TopBarView) findViewById(R.id.topbar);
        etContent = findViewById(R.id.et_content);
        etContactWay = findViewById(R.id.et_contact_way);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        topbar.initTopbar(0, getString(R.string.my_i_want_to_feedback), getString(R.string.my_commit), new TopbarClick(){

            @Override
            public void leftImgClick() {
                super.leftImgClick();
                finish();
            }

            @Override
            public void rightClick() {
                // replace removes every space, not just those at the ends, so "a b c" becomes
                // "abc" with length 3; tabs and newlines stay.
                String contacts = etContactWay.getText().toString().replace(" ", "");
                String content = etContent.getText().toString().replace(" ", "");

                // A contact longer than 50 characters after space removal shows a toast and stops;
                // an empty contact passes.
                if(contacts.length()>50){
                    ToastUtil.showToast(FeedbackActivity.this, FeedbackActivity.this.getString(R.string.my_feedback_contact_out));
                    return;
                }

                // Empty content ends the commit with no toast, and content over 1000 characters
                // shows a toast, so only content of 1 to 1000 characters reaches feedBack.
                if(!TextUtils.isEmpty(content)){
                    if(content.length()>1000){
                        ToastUtil.showToast(FeedbackActivity.this, FeedbackActivity.this.getString(R.string.my_feedback_content_out));
                        return;
                    }
                }else{
                    return;
                }

                mPresenter.feedBack(contacts, content);

            }
        });
        topbar.getRightTextView().setTextColor(getResources().getColor(R.color.color_666666));

        // Runs after the top bar is set up and recoloured, so the presenter gets the same commit
        // text view shown on screen, along with both input fields.
        mPresenter.initView(etContactWay, etContent, topbar.getRightTextView());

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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
