/*
 * Connects a CDKEYActivity to its layout. The constructor looks up the four views by id, assigns
 * them to the activity's fields, and routes clicks on the submit button and root layout to
 * onViewClicked; unbind undoes all of this. The one-argument constructor searches the window's
 * decor view.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melvono.dy.motv.R;

import com.pribenix.baseui.view.TopBarView;

public class CDKEYActivity_ViewBinding implements Unbinder {
  private CDKEYActivity target;

  private View btSubmitView;
  private View rootLayoutView;

  public CDKEYActivity_ViewBinding(CDKEYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CDKEYActivity_ViewBinding(final CDKEYActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, and names
    // the field in its message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBarView.class);
    target.etCdkey = Utils.findRequiredViewAsType(source, R.id.et_cdkey, "field 'etCdkey'", EditText.class);
    // Debouncing listeners drop a second click that arrives before the first has been handled, so
    // a double tap on submit does not call onViewClicked twice.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", TextView.class);
    // The clicked views are kept here so unbind can still detach their listeners after the
    // activity's fields are cleared.
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rootView, "field 'rootView' and method 'onViewClicked'");
    target.rootView = Utils.castView(view, R.id.rootView, "field 'rootView'", LinearLayout.class);
    rootLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CDKEYActivity target = this.target;
    // A second unbind throws instead of clearing twice, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.etCdkey = null;
    target.btSubmit = null;
    target.rootView = null;

    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
