/*
 * Binds AcceptTicketActivity's topbar, recyclerView and stateLayout fields to views by id and
 * clears them again in unbind. The one-argument constructor searches the activity window's decor
 * view. findRequiredViewAsType fails at bind time if an id is missing or the view has a different
 * type.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melvono.dy.motv.R;

import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.widget.StateLayout;

public class AcceptTicketActivity_ViewBinding implements Unbinder {
  private AcceptTicketActivity target;

  public AcceptTicketActivity_ViewBinding(AcceptTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AcceptTicketActivity_ViewBinding(AcceptTicketActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    AcceptTicketActivity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity no longer holds references to its views.
    target.topbar = null;
    target.recyclerView = null;
    target.stateLayout = null;
  }
}
