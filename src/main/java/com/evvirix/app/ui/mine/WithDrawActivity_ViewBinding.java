/*
 * Connects WithDrawActivity's annotated fields and click methods to views in the given root. It
 * looks up each required view, stores it in the activity's field, and wraps the right and submit
 * clicks in DebouncingOnClickListener, which drops repeat taps that arrive too quickly. unbind
 * reverses this step by step, clearing fields and listeners, and may run only once per binding.
 */
package com.evvirix.app.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseToolbarActivity_ViewBinding;

public class WithDrawActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private WithDrawActivity target;

  /**
   * Kept only so that unbind can detach the click listeners from these views.
   */
  private View tvRightView;

  private View submitView;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the tvRight field and the right click handler; if the view is
    // missing, this throws with the given description.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'right'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tv_name = null;
    target.tv_money = null;
    target.tv_total_money = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // Runs last, so the base binding clears its own fields after this class's fields.
    super.unbind();
  }
}
