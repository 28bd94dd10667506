/*
 * Binds AcceptTicketRecordActivity's topbar, recyclerView, refreshLayout and stateLayout fields to
 * views by id and clears them on unbind. The one-argument constructor searches the window's decor
 * view, so the content view must already be set. findRequiredViewAsType fails at bind time when an
 * id is missing or its view has a different type, naming the field in the message.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melvono.dy.motv.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.widget.StateLayout;

public class AcceptTicketRecordActivity_ViewBinding implements Unbinder {
  private AcceptTicketRecordActivity target;

  public AcceptTicketRecordActivity_ViewBinding(AcceptTicketRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AcceptTicketRecordActivity_ViewBinding(AcceptTicketRecordActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The id here is refreshLayout, not snake_case like the other three ids, and it must match the
    // layout file exactly.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    AcceptTicketRecordActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all four fields so the activity drops its references to the views.
    target.topbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateLayout = null;
  }
}
