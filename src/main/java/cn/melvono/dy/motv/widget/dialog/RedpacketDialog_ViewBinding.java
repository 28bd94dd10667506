/*
 * ButterKnife binder for RedpacketDialog. The constructor looks up title, desc, submit and close
 * in the given view, writes them into the dialog's fields and wires close to the dialog's onClick;
 * unbind undoes all of that.
 */
package cn.melvono.dy.motv.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvono.dy.motv.R;

public class RedpacketDialog_ViewBinding implements Unbinder {
  private RedpacketDialog target;

  private View viewClose;

  @UiThread
  public RedpacketDialog_ViewBinding(RedpacketDialog target) {
    // Dialog form that searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedpacketDialog_ViewBinding(final RedpacketDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with a message naming the field, if the id is missing or the
    // view has the wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", Button.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onClick'");
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
    viewClose = view;
    // The debouncing wrapper filters rapid repeats before the dialog's own onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedpacketDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDesc = null;
    target.mSubmit = null;
    target.mClose = null;

    // viewClose is kept so its listener can be detached here, dropping the listener's reference to
    // the dialog.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
