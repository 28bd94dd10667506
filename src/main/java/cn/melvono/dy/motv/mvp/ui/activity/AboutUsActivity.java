/*
 * Shows the about page: the app version, a service phone number, and rows that open feedback, dial
 * the service phone, show the user and privacy agreements, or open the market rating page. The
 * presenter is injected in setupActivityComponent. initView binds the views and initData fills
 * them, so initView has to run first. initData reads the phone number and the agreement URLs from
 * shared preferences into fields that onClick uses later. Lifecycle callbacks report page-view and
 * visit-timing events through PointDataUtils and BaseSystemUtils.pageStatistics.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.app.MyApplication;
import cn.melvono.dy.motv.di.component.DaggerAboutUsComponent;
import cn.melvono.dy.motv.di.module.AboutUsModule;
import cn.melvono.dy.motv.mvp.contract.AboutUsContract;
import cn.melvono.dy.motv.mvp.presenter.AboutUsPresenter;
import cn.melvono.dy.motv.utils.GoToScoreUtils;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.Utils;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity<AboutUsPresenter> implements AboutUsContract.View, View.OnClickListener {

    private TopBarView topbar;
    private TextView tvVersion;
    private TextView tvPhone;
    private String userAgreementUrl;
    private String privacyAgreementUrl;
    /**
     * Both are epoch milliseconds. startTime is reset on every onResume and stopTime is taken in
     * onStop, so the pair sent is the span from the latest resume to the stop.
     */
    private long startTime;
    private long stopTime;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds a component from the app-wide AppComponent and a module holding this view, then
        // injects the presenter into this activity.
        DaggerAboutUsComponent
                .builder()
                .appComponent(appComponent)
                .aboutUsModule(new AboutUsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged in onCreate, so this page-view event fires once per creation, not once per return
        // to the page.
        PointDataUtils.getInstance().insertPointDataEntity("grzx","grzx.set.fg.pv","4", "0");
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        topbar = findViewById(R.id.topbar);
        tvVersion = findViewById(R.id.tv_version);
        tvPhone = findViewById(R.id.tv_phone);
        // All five rows share this activity as listener; onClick tells them apart by view id.
        findViewById(R.id.ll_feedback).setOnClickListener(this);
        findViewById(R.id.ll_service).setOnClickListener(this);
        findViewById(R.id.ll_protocol).setOnClickListener(this);
        findViewById(R.id.ll_privacy).setOnClickListener(this);
        findViewById(R.id.ll_feedback_ratings).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only topbar is null-checked; tvVersion and tvPhone are used directly below, so the
        // layout must contain tv_version and tv_phone.
        if (topbar != null) {
            topbar.initTopbar(
                    0,
                    String.format(getString(R.string.my_about_us), "&"),
                    "", new TopbarClick() {
                        @Override
                        public void leftImgClick() {
                            super.leftImgClick();
                            finish();
                        }
                    });
        }
        // Puts the version string from BaseSystemUtils.getVersion into the my_version_n format.
        tvVersion.setText(String.format(getString(R.string.my_version_n), BaseSystemUtils.getVersion(this)));
        // An empty or missing stored phone falls back to the fixed number. The text shown here is
        // also the number that onClick dials.
        if (TextUtils.isEmpty(BaseSharePreferenceUtill.getStringData(MyApplication.getInstance(), "getServicePhone", ""))) {
            tvPhone.setText("400-000-0000");
        } else {
            tvPhone.setText(BaseSharePreferenceUtill.getStringData(MyApplication.getInstance(), "getServicePhone", "400-000-0000"));
        }
        // Both URLs default to an empty string when nothing is stored, and are passed as they are
        // to Nav.geToWEB on click.
        userAgreementUrl = BaseSharePreferenceUtill.getStringData(MyApplication.getInstance(), "userAgreementUrl", "");
        privacyAgreementUrl = BaseSharePreferenceUtill.getStringData(MyApplication.getInstance(), "privacyAgreementUrl", "");
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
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
    protected void onResume() {
        super.onResume();
        BaseSystemUtils.pageStatistics(AboutUsActivity.this, 0, 0, "me_about");
        // Example: resume at 1000 and stop at 5000 sends "1000" and "5000" in onStop's timing
        // event.
        startTime=System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTime=System.currentTimeMillis();
        PointDataUtils.getInstance().insertPointDataEntity("grzx","grzx.set.fg.ts","4", "0",String.valueOf(startTime),String.valueOf(stopTime));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same "me_about" key as onResume, with 1 here and 0 there, so the two calls
        // bracket the visible time.
        BaseSystemUtils.pageStatistics(AboutUsActivity.this, 0, 1, "me_about");
    }


    @Override
    public void onClick(View v) {
        // Drops a tap that follows the previous one too quickly, so a double tap does not open two
        // pages or place two calls.
        if (DoubleClickUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ll_feedback_ratings:
                GoToScoreUtils.goToMarket(AboutUsActivity.this, AboutUsActivity.this.getPackageName());
                break;
            case R.id.ll_feedback:
                // With no stored feedbackUrl the native FeedbackActivity opens; otherwise that URL
                // opens in a web page titled my_feedback.
                if (TextUtils.isEmpty(BaseSharePreferenceUtill.getStringData(MyApplication.getInstance(), "feedbackUrl", ""))) {
                    startActivity(new Intent(AboutUsActivity.this, FeedbackActivity.class));
                } else {
                    String feedbackUrlSP = BaseSharePreferenceUtill.getStringData(MyApplication.getInstance(), "feedbackUrl", "");
                    Nav.geToWEB(this, getString(R.string.my_feedback), feedbackUrlSP);
                }
                PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.set.fg.fk", "1", "grzx.set.fg.fk.xq");//打点了
                break;
            case R.id.ll_service:
                // Dials whatever tvPhone shows, either the stored number or the fallback set in
                // initData.
                Utils.call(AboutUsActivity.this, tvPhone.getText().toString());
                PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.set.fg.dh", "2", "0");//打点了
                break;
            case R.id.ll_protocol:
                Nav.geToWEB(this, getString(R.string.my_service_agreement), userAgreementUrl);
                PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.set.fg.fu", "1", "grzx.set.fg.fu.xq");//打点了
                break;
            case R.id.ll_privacy:
                Nav.geToWEB(this, getString(R.string.my_privacy_agreement), privacyAgreementUrl);
                // Logs the same event id and values as the service-agreement row.
                PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.set.fg.fu", "1", "grzx.set.fg.fu.xq");//打点了
                break;
            default:
                break;
        }

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sent only for the system back action; the top bar's back icon calls finish directly and
        // does not log this event.
        PointDataUtils.getInstance().insertPointDataEntity("grzx","grzx.set.fg.fh","1", "grzx.set");
    }

}
