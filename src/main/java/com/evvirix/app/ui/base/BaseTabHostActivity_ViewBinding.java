/*
 * Binds the tab bar and pager views for BaseTabHostActivity after the toolbar binding of the
 * parent class has run, and clears them on unbind. Views are looked up under the given source
 * view, which the one-argument constructor sets to the activity's decor view.
 */
package com.evvirix.app.ui.base;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.evvirix.app.R;

public class BaseTabHostActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private BaseTabHostActivity target;

  @UiThread
  public BaseTabHostActivity_ViewBinding(BaseTabHostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTabHostActivity_ViewBinding(BaseTabHostActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mainTab'", TabLayout.class);
    target.mainViewpager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mainViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BaseTabHostActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTab = null;
    target.mainViewpager = null;

    // Child fields are cleared before the parent binding clears its own.
    super.unbind();
  }
}
