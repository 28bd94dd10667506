/*
 * Fills the activity's top bar, list and state layout fields with views found by id, and sets
 * those fields back to null on unbind.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melvono.dy.motv.R;

import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.widget.StateLayout;

public class GivenTicketDetailActivity_ViewBinding implements Unbinder {
  private GivenTicketDetailActivity target;

  @UiThread
  public GivenTicketDetailActivity_ViewBinding(GivenTicketDetailActivity target) {
    // The one-argument form searches the window's decor view, so the content layout must already
    // be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GivenTicketDetailActivity_ViewBinding(GivenTicketDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view has another type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    GivenTicketDetailActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.recyclerView = null;
    target.stateLayout = null;
  }
}
