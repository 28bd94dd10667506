/*
 * Shows the finish screen after a crowdfunding payment, reusing the PayMachine presenter and
 * contract. initView finds every view by id and makes this activity the listener for both buttons.
 * initData then fills the text views from the optional payVerifyBean extra, so initView must run
 * first. The detail button opens the crowdfunding detail page for the order number, and the
 * comment button opens the comment page for crowdId; each then closes this screen. onResume sets
 * startTime and onStop sets stopTime, and both go into one point record queued on stop.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.PayVerifyBean;
import cn.melvono.dy.motv.di.component.DaggerPayMachineComponent;
import cn.melvono.dy.motv.di.module.PayMachineModule;
import cn.melvono.dy.motv.mvp.contract.PayMachineContract;
import cn.melvono.dy.motv.mvp.presenter.PayMachinePresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.BaseSystemUtils;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.analytics.util.PointMapUtils;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;

public class PayCrowdFinishActivity extends BaseActivity<PayMachinePresenter>
    implements PayMachineContract.View, View.OnClickListener {

  //数据统计
  private long startTime;
  private long stopTime;
  private TopBarView topBarView;
  private View btnDetail;
  private View btnComment;

  @Override
  public int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_pay_crowd_finish;
  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    DaggerPayMachineComponent
        .builder()
        .appComponent(appComponent)
        .payMachineModule(new PayMachineModule(this))
        .build()
        .inject(this);
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    BaseSystemUtils.setStatusBarBg(this, Color.TRANSPARENT);
    topBarView = findViewById(R.id.activity_pay_crowd_finish_topbar);
    btnDetail = findViewById(R.id.activity_pay_crowd_finish_btn_detail);
    btnComment = findViewById(R.id.activity_pay_crowd_finish_btn_comment);
    tvOrderNo = findViewById(R.id.activity_pay_crowd_finish_orderNo);
    tvCreateTime = findViewById(R.id.activity_pay_crowd_finish_createTime);
    tvEndTime = findViewById(R.id.activity_pay_crowd_finish_endTime);
    tvNum = findViewById(R.id.activity_pay_crowd_finish_num);
    tvCard = findViewById(R.id.activity_pay_crowd_finish_card);
    tvPrice = findViewById(R.id.activity_pay_crowd_finish_price);
    // Both buttons share this activity as their listener; onClick separates them by id.
    btnDetail.setOnClickListener(this);
    btnComment.setOnClickListener(this);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    Intent intent = getIntent();
    if (intent.hasExtra("payVerifyBean")) {
      // Read as a Parcelable. Without the extra, payVerifyBean stays null and every text view
      // keeps the text from its layout.
      payVerifyBean = intent.getParcelableExtra("payVerifyBean");
    }
    if (payVerifyBean != null) {
      // Kept for the comment page and for the stop record.
      crowdId = payVerifyBean.crowdId;
      tvOrderNo.setText(payVerifyBean.orderNo);
      // Keeps only the date part and turns dashes into dots: a value shaped like yyyy-MM-dd HH:mm
      // shows as yyyy.MM.dd. A value with no space is shown unchanged, dashes included.
      String createTime = payVerifyBean.getCreateTime();
      if (createTime.contains(" ")) {
        // indexOf finds the first space, so everything from that space on is dropped.
        createTime = createTime.substring(0, payVerifyBean.getCreateTime().indexOf(" "));
        if (createTime.contains("-")) {
          createTime = createTime.replace("-", ".");
        }
      }
      tvCreateTime.setText(createTime);
      tvEndTime.setText(payVerifyBean.getEndTime());
      tvNum.setText(String.valueOf(payVerifyBean.getOrderNumber()));
      // An empty or null coupon name leaves the card view's existing text in place.
      if (!TextUtils.isEmpty(payVerifyBean.couponName)) {
        tvCard.setText(payVerifyBean.couponName);
      }
      // String.valueOf prints amount as it is, with no rounding or padding to fixed decimals.
      tvPrice.setText(String.format("¥%s", String.valueOf(payVerifyBean.amount)));
    }
    topBarView.initTopbar(0, "", "", new TopbarClick() {
      @Override
      public void leftImgClick() {
        // The back icon closes the screen through the same method that outside callers use.
        killMyself();
      }

      @Override
      public void rightClick() {
      }
    });
    topBarView.setBgColor(R.color.color_111111);
  }

  /**
   * Presenter messages and launch requests are ignored on this screen.
   */
  @Override
  public void showMessage(String message) {
  }

  @Override
  public void launchActivity(Intent intent) {
  }

  /**
   * 此方法是让外部调用结束当前 Activity 的
   */
  @Override
  public void killMyself() {
    this.finish();
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reset on each resume, so stime is always the latest resume.
    startTime = System.currentTimeMillis();
    BaseSystemUtils.pageStatistics(this, 0, 0, "sku_pay_success");
  }

  @Override
  protected void onPause() {
    super.onPause();
    BaseSystemUtils.pageStatistics(this, 0, 1, "sku_pay_success");
  }

  @Override
  protected void onStop() {
    super.onStop();
    stopTime = System.currentTimeMillis();
    PointMapUtils pointMapUtils = new PointMapUtils();
    PointDataUtils.getInstance().insertPointDataEntity(
        pointMapUtils.put("type", "fin")
            .put("start", "fin")
            .put("event", "4")
            .put("end", "0")
            .put("skuid", crowdId)
            .put("stime", String.valueOf(startTime))
            .put("ltime", String.valueOf(stopTime))
            .getMap());
  }

  @Override
  public void onClick(View v) {
    // A tap that DoubleClickUtils judges too fast is dropped before any navigation, so the target
    // page is not opened twice.
    if (DoubleClickUtils.isFastClick())
      return;
    int id = v.getId();
    // The detail branch needs the bean for its order number; without the bean the tap does nothing
    // and the screen stays open.
    if (id == R.id.activity_pay_crowd_finish_btn_detail && payVerifyBean != null) {
      ARouter.getInstance()
          .build("/videosession/CrowdfundingDetialActivity")
          .withString("orderNo", payVerifyBean.orderNo)
          .navigation();
      killMyself();
    }
    else if (id == R.id.activity_pay_crowd_finish_btn_comment) {
      // This branch runs with or without the bean and passes crowdId as the comment target.
      ARouter.getInstance()
          .build("/videosession/CrowdCommentActivity")
          .withString("commentTargetId", String.valueOf(crowdId))
          .navigation();
      killMyself();
    }
  }

  /**
   * These fields are declared after the methods; initView and initData fill them.
   */
  private PayVerifyBean payVerifyBean;
  private String crowdId;
  private TextView tvOrderNo;
  private TextView tvCreateTime;
  private TextView tvEndTime;
  private TextView tvNum;
  private TextView tvCard;
  private TextView tvPrice;
}
