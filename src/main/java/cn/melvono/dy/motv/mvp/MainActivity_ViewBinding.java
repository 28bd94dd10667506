/*
 * Connects MainActivity's eleven tab view fields to the views with matching ids, looked up under a
 * root view. The one-argument constructor uses the activity window's decor view as that root.
 * findRequiredViewAsType throws when a view is missing or has another type, so the layout must
 * contain every id. unbind clears the fields and the target, and a second call throws.
 */
package cn.melvono.dy.motv.mvp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melvono.dy.motv.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the window's top-level view, so every id in the activity layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each field gets the view with the same-named id; the quoted text only names the field in the
    // error message.
    target.homeTab1Image = Utils.findRequiredViewAsType(source, R.id.homeTab1Image, "field 'homeTab1Image'", ImageView.class);
    target.homeTab1Txt = Utils.findRequiredViewAsType(source, R.id.homeTab1Txt, "field 'homeTab1Txt'", TextView.class);
    target.homeTab1Container = Utils.findRequiredViewAsType(source, R.id.homeTab1Container, "field 'homeTab1Container'", LinearLayout.class);
    target.homeTab2Image = Utils.findRequiredViewAsType(source, R.id.homeTab2Image, "field 'homeTab2Image'", ImageView.class);
    target.homeTab2Redpot = Utils.findRequiredViewAsType(source, R.id.homeTab2Redpot, "field 'homeTab2Redpot'", ImageView.class);
    target.homeTab2Txt = Utils.findRequiredViewAsType(source, R.id.homeTab2Txt, "field 'homeTab2Txt'", TextView.class);
    target.homeTab2Container = Utils.findRequiredViewAsType(source, R.id.homeTab2Container, "field 'homeTab2Container'", LinearLayout.class);
    target.homeTab3Image = Utils.findRequiredViewAsType(source, R.id.homeTab3Image, "field 'homeTab3Image'", ImageView.class);
    target.homeTab3Redpot = Utils.findRequiredViewAsType(source, R.id.homeTab3Redpot, "field 'homeTab3Redpot'", ImageView.class);
    target.homeTab3Txt = Utils.findRequiredViewAsType(source, R.id.homeTab3Txt, "field 'homeTab3Txt'", TextView.class);
    target.homeTab3Container = Utils.findRequiredViewAsType(source, R.id.homeTab3Container, "field 'homeTab3Container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared before the fields, so any later unbind call fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views.
    target.homeTab1Image = null;
    target.homeTab1Txt = null;
    target.homeTab1Container = null;
    target.homeTab2Image = null;
    target.homeTab2Redpot = null;
    target.homeTab2Txt = null;
    target.homeTab2Container = null;
    target.homeTab3Image = null;
    target.homeTab3Redpot = null;
    target.homeTab3Txt = null;
    target.homeTab3Container = null;
  }
}
