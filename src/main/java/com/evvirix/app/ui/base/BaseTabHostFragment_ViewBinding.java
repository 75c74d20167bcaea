/*
 * Binds the tab bar and pager views of BaseTabHostFragment from the given root view and nulls both
 * on unbind. It has no parent binding, so unbind only clears these two fields.
 */
package com.evvirix.app.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvirix.app.R;

public class BaseTabHostFragment_ViewBinding implements Unbinder {
  private BaseTabHostFragment target;

  @UiThread
  public BaseTabHostFragment_ViewBinding(BaseTabHostFragment target, View source) {
    this.target = target;

    target.mainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mainTab'", TabLayout.class);
    target.mainViewpager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mainViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTabHostFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTab = null;
    target.mainViewpager = null;
  }
}
