/*
 * Connects a PayCompleteActivity to its layout. It assigns the topbar field and sends taps on the
 * play and home buttons to onViewClicked, which separates them by id. The button views are kept so
 * that unbind can remove their listeners. unbind nulls the target first, so a second call throws.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvono.dy.motv.R;

import com.pribenix.baseui.view.TopBarView;

public class PayCompleteActivity_ViewBinding implements Unbinder {
  private PayCompleteActivity target;

  private View btnGoPlay;
  private View btnBackHome;

  public PayCompleteActivity_ViewBinding(PayCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayCompleteActivity_ViewBinding(final PayCompleteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TopBarView, and the
    // error names field 'topbar'.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBarView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_play, "method 'onViewClicked'");
    btnGoPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_home, "method 'onViewClicked'");
    btnBackHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so that topbar can still be cleared after the field is nulled.
    PayCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field stops the activity from holding the bar after unbinding.
    target.topbar = null;

    btnGoPlay.setOnClickListener(null);
    btnGoPlay = null;
    btnBackHome.setOnClickListener(null);
    btnBackHome = null;
  }
}
