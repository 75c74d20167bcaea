/*
 * Binds the activity's iv_right image view and its click handler, and undoes both on unbind. The
 * constructor looks up the required view, casts it into target.ivRight, keeps a reference so the
 * listener can be cleared later, and routes debounced clicks to target.right().
 */
package com.evvirix.app.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseTabHostActivity_ViewBinding;

public class AnchorActivity_ViewBinding extends BaseTabHostActivity_ViewBinding {
  private AnchorActivity target;

  private View view2131296604;

  @UiThread
  public AnchorActivity_ViewBinding(AnchorActivity target) {
    // Uses the window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorActivity_ViewBinding(final AnchorActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'right'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
  }

  @Override
  public void unbind() {
    AnchorActivity target = this.target;
    // Clearing target makes a second unbind call throw instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;

    view2131296604.setOnClickListener(null);
    view2131296604 = null;

    // Base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
