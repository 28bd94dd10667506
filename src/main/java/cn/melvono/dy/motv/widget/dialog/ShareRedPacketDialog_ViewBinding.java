/*
 * ButterKnife binder for ShareRedPacketDialog. The constructor finds six views in the given view
 * and assigns them to the dialog's package-private fields. It attaches debounced click listeners
 * to the close image and the share row, both calling the dialog's onClick, which tells them apart
 * by id. unbind clears the fields and detaches those two listeners.
 */
package cn.melvono.dy.motv.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvono.dy.motv.R;

public class ShareRedPacketDialog_ViewBinding implements Unbinder {
  private ShareRedPacketDialog target;

  /**
   * Clickable views are held here so unbind can remove their listeners.
   */
  private View viewCombinedShape;

  private View viewShareFriend;

  @UiThread
  public ShareRedPacketDialog_ViewBinding(ShareRedPacketDialog target) {
    // Uses the decor view, so ButterKnife.bind must run after setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareRedPacketDialog_ViewBinding(final ShareRedPacketDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and castView then checks the type; the message
    // string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_combined_shape, "field 'ivCombinedShape' and method 'onClick'");
    target.ivCombinedShape = Utils.castView(view, R.id.iv_combined_shape, "field 'ivCombinedShape'", ImageView.class);
    viewCombinedShape = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_friend, "field 'llShareFriend' and method 'onClick'");
    target.llShareFriend = Utils.castView(view, R.id.ll_share_friend, "field 'llShareFriend'", LinearLayout.class);
    viewShareFriend = view;
    // Same target method as the close image; ShareRedPacketDialog.onClick switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get no listener.
    target.tv_red_packet_money = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_money, "field 'tv_red_packet_money'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.ll_dialog_share_red = Utils.findRequiredViewAsType(source, R.id.ll_dialog_share_red, "field 'll_dialog_share_red'", LinearLayout.class);
    target.tv_share_red_packet_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_share_red_packet_subtitle, "field 'tv_share_red_packet_subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRedPacketDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCombinedShape = null;
    target.llShareFriend = null;
    target.tv_red_packet_money = null;
    target.tv_share = null;
    target.ll_dialog_share_red = null;
    target.tv_share_red_packet_subtitle = null;

    // Detaching the listeners drops the anonymous classes' reference to the dialog.
    viewCombinedShape.setOnClickListener(null);
    viewCombinedShape = null;
    viewShareFriend.setOnClickListener(null);
    viewShareFriend = null;
  }
}
