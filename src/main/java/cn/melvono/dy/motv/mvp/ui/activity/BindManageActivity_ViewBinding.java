/*
 * Binds BindManageActivity's four view fields to views found by id under a root view, which
 * defaults to the window's decor view, and clears them again on unbind.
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

public class BindManageActivity_ViewBinding implements Unbinder {
  private BindManageActivity target;

  public BindManageActivity_ViewBinding(BindManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindManageActivity_ViewBinding(BindManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is absent or of the wrong type, naming the field
    // in the message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    BindManageActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateLayout = null;
  }
}
