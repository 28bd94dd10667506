/*
 * Shows the payment-success screen. initData reads an optional payVerifyBean extra and sets up the
 * top bar, whose back icon closes the screen. The view binder sends the two button clicks to
 * onViewClicked. One opens the main screen through Nav with a "PaySuccess" flag and then finishes;
 * the other routes to /app/MainActivity through ARouter. Each logs a custom event and queues a
 * point record. onResume stamps startTime and onStop stamps stopTime, and onStop queues a record
 * carrying both times, which span the period from the last resume to the stop.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.PayVerifyBean;
import cn.melvono.dy.motv.di.component.DaggerPayCompleteComponent;
import cn.melvono.dy.motv.di.module.PayCompleteModule;
import cn.melvono.dy.motv.mvp.contract.PayCompleteContract;
import cn.melvono.dy.motv.mvp.presenter.PayCompletePresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.Preconditions;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.analytics.util.PointMapUtils;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;

/**
 * 支付完成页面
 */
public class PayCompleteActivity extends BaseActivity<PayCompletePresenter>
    implements PayCompleteContract.View {

  //数据统计
  private long startTime;
  private long stopTime;

  /**
   * PayCompleteActivity_ViewBinding assigns this field, which is why it is not private; initData
   * dereferences it, so the binding must already be in place.
   */
  TopBarView topbar;

  private PayVerifyBean payVerifyBean;
  private String skuId;

  @Override
  public int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_pay_complete;
  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    DaggerPayCompleteComponent
        .builder()
        .appComponent(appComponent)
        .payCompleteModule(new PayCompleteModule(this))
        .build()
        .inject(this);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    Intent intent = getIntent();
    // The extra is optional; when it is absent, payVerifyBean stays null.
    if (intent.hasExtra("payVerifyBean")) {
      payVerifyBean = (PayVerifyBean) intent.getSerializableExtra("payVerifyBean");
    }
    topbar.initTopbar(0, getString(R.string.pay), "", new TopbarClick() {
      @Override
      public void leftImgClick() {
        // Runs the TopbarClick default before closing, so the base behaviour is kept.
        super.leftImgClick();
        PayCompleteActivity.this.finish();
      }

      @Override
      public boolean shwoDivider() {
        // Returning true asks the top bar to draw its divider.
        return true;
      }
    });
  }

  @Override
  public void showLoading() {
  }

  @Override
  public void hideLoading() {
  }

  @Override
  public void showMessage(String message) {
    // A null message fails here, before any snackbar is attempted.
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
    // Reset on every resume. A return from another screen moves the reported start to the latest
    // resume, not the first one.
    startTime = System.currentTimeMillis();
    BaseSystemUtils.pageStatistics(this, 0, 0, "sku_pay_success");
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Uses the same page key as onResume, with 1 here where onResume passes 0, so the two calls
    // pair up for each visit.
    BaseSystemUtils.pageStatistics(this, 0, 1, "sku_pay_success");
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Taken at stop rather than at pause. For example, a resume at 1000 ms and a stop at 6000 ms
    // give stime 1000 and ltime 6000, a 5000 ms span.
    stopTime = System.currentTimeMillis();
    PointMapUtils pointMapUtils = new PointMapUtils();
    PointDataUtils.getInstance().insertPointDataEntity(
        pointMapUtils.put("type", "fin")
            .put("start", "fin")
            .put("event", "4")
            .put("end", "spt")
            .put("skuid", skuId)
            .put("stime", String.valueOf(startTime))
            .put("ltime", String.valueOf(stopTime))
            .getMap());
  }

  public void onViewClicked(View view) {
    int id = view.getId();
    // The view id picks the branch; any other id does nothing.
    if (id == R.id.btn_go_play) {
      BaseSystemUtils.customEvent(this, "sku_pay_success_show_click",
          getString(R.string.pay_complete_to_play));
      // Navigation starts before the record is queued. This record and the home branch's record
      // both carry event "1" and differ only in their end value.
      Nav.toMainWithFLag(this, "PaySuccess");
      PointMapUtils pointMapUtils = new PointMapUtils();
      PointDataUtils.getInstance().insertPointDataEntity(
          pointMapUtils.put("type", "fin")
              .put("start", "fin")
              .put("event", "1")
              .put("end", "fyt")
              .put("skuid", skuId)
              .getMap());
      // Only this branch finishes the activity; the home branch leaves it open.
      finish();
    } else if (id == R.id.btn_back_home) {
      BaseSystemUtils.customEvent(this, "sku_pay_success_spu_click",
          getString(R.string.pay_complete_to_home));
      // The route is a path string, so it has to match the path registered on the main activity.
      ARouter.getInstance().build("/app/MainActivity").navigation(this);
      PointMapUtils pointMapUtils = new PointMapUtils();
      PointDataUtils.getInstance().insertPointDataEntity(
          pointMapUtils.put("type", "fin")
              .put("start", "fin")
              .put("event", "1")
              .put("end", "spt")
              .put("skuid", skuId)
              .getMap());
    }
  }
}
