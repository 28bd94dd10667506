/*
 * Connects the WeChat and Alipay payment rows of a PayActivity layout to its single onViewClicked
 * handler, which tells them apart by view id. The row views are kept so that unbind can detach
 * their listeners. unbind clears the target first, so it can run only once.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvono.dy.motv.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View rlPayWechat;
  private View rlPayAli;

  public PayActivity_ViewBinding(PayActivity target) {
    // Searches the window's decor view, so the activity's content must already be set;
    // findRequiredView throws if a row id is not found there.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_pay_wechat, "method 'onViewClicked'");
    rlPayWechat = view;
    // DebouncingOnClickListener ignores a repeat tap that comes before the previous click has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_ali, "method 'onViewClicked'");
    rlPayAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here instead of calling setOnClickListener on row views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rlPayWechat.setOnClickListener(null);
    rlPayWechat = null;
    rlPayAli.setOnClickListener(null);
    rlPayAli = null;
  }
}
