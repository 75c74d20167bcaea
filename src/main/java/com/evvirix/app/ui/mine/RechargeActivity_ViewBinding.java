/*
 * Binds RechargeActivity's balance text, tab strip and pager to their views with ButterKnife, and
 * sends a debounced tap on the pay view to target.pay(). The constructor finds each view by ID and
 * throws if one is missing. It keeps the pay view so unbind() can detach its listener. unbind() is
 * meant to run once, and afterwards the activity's bound fields are null.
 */
package com.evvirix.app.ui.mine;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseToolbarActivity_ViewBinding;

public class RechargeActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private RechargeActivity target;

  private View view7f090393;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the search root, so the IDs may sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvYu = Utils.findRequiredViewAsType(source, R.id.tv_yu, "field 'tvYu'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'pay'");
    view7f090393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.tvYu = null;
    target.tabLayout = null;
    target.viewPager = null;

    view7f090393.setOnClickListener(null);
    view7f090393 = null;

    super.unbind();
  }
}
