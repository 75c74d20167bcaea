/*
 * Connects CallHistoryActivity to its layout on top of the inherited list bindings, which the base
 * binding class sets up first. It finds the right-hand toolbar icon, stores it in ivRight and
 * routes its clicks to right(). unbind undoes this and then lets the base class clear its own
 * bindings.
 */
package com.evvirix.app.ui.message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseListActivity_ViewBinding;

public class CallHistoryActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private CallHistoryActivity target;

  private View ivRightView;

  @UiThread
  public CallHistoryActivity_ViewBinding(CallHistoryActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallHistoryActivity_ViewBinding(final CallHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Binding fails at once if the layout lacks iv_right, and the quoted text names what needed it
    // in the error.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'right'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Kept so unbind can detach the click listener.
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
  }

  @Override
  public void unbind() {
    CallHistoryActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;

    super.unbind();
  }
}
