/*
 * Wires clicks on the back text and the go-to-pay button to PayMachineActivity.onClick, keeping
 * both views so unbind can detach them. The one-argument constructor searches the window's decor
 * view. findRequiredView fails if either id is missing from the source. Each listener is a
 * DebouncingOnClickListener, which drops rapid repeat clicks before the activity's own fast-click
 * check runs.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvono.dy.motv.R;

public class PayMachineActivity_ViewBinding implements Unbinder {
  private PayMachineActivity target;

  private View viewTvPayMachineBack;

  private View viewBtnGoToPay;

  public PayMachineActivity_ViewBinding(PayMachineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayMachineActivity_ViewBinding(final PayMachineActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_pay_machine_back, "method 'onClick'");
    viewTvPayMachineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_to_pay, "method 'onClick'");
    viewBtnGoToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayMachineActivity target = this.target;
    // Unbinding is allowed once; target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the listeners and view references so the views no longer hold the activity.
    viewTvPayMachineBack.setOnClickListener(null);
    viewTvPayMachineBack = null;
    viewBtnGoToPay.setOnClickListener(null);
    viewBtnGoToPay = null;
  }
}
