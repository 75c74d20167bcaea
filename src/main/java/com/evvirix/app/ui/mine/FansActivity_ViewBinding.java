/*
 * Looks up the view with id iv_right and stores it in FansActivity's ivRight field, on top of what
 * BaseListActivity_ViewBinding binds; unbind clears that field and then lets the parent release
 * its own bindings.
 */
package com.evvirix.app.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseListActivity_ViewBinding;

public class FansActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private FansActivity target;

  @UiThread
  public FansActivity_ViewBinding(FansActivity target) {
    // The window's decor view is the root for lookups, so the whole view tree is searched and the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansActivity_ViewBinding(FansActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    FansActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;

    super.unbind();
  }
}
