/*
 * ButterKnife binding for the three version-tip views of SettingActivity. The one-argument
 * constructor binds against the window's decor view; the other looks up each id and casts it.
 * unbind clears the fields and refuses a second call.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melvono.dy.motv.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or has the wrong type; the quoted field name appears in the
    // error message.
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    target.tvVersionTip = Utils.findRequiredViewAsType(source, R.id.tv_version_tip, "field 'tvVersionTip'", TextView.class);
    target.llVersionTip = Utils.findRequiredViewAsType(source, R.id.ll_version_tip, "field 'llVersionTip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is cleared after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentVersion = null;
    target.tvVersionTip = null;
    target.llVersionTip = null;
  }
}
