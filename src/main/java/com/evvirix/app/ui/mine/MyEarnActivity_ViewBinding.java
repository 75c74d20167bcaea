/*
 * Wires MyEarnActivity's bound fields and click handlers to views found under a given root view,
 * and undoes all of it in unbind. Every lookup is required, so a layout that lacks one of the ids
 * fails at bind time, and the error names the quoted field or method. tv_right serves as both a
 * field and a click target, while tv_withdraw is only a click target. Both views are kept in
 * fields so that their listeners can be detached later.
 */
package com.evvirix.app.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseToolbarActivity_ViewBinding;

public class MyEarnActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private MyEarnActivity target;

  private View tvRightView;

  private View withDrawView;

  @UiThread
  public MyEarnActivity_ViewBinding(MyEarnActivity target) {
    // The decor view is the whole window, so the content layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEarnActivity_ViewBinding(final MyEarnActivity target, View source) {
    // The parent class binds the shared toolbar views first.
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, which is why the description string
    // names both of them.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'right'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener stops a quick double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.tvLiaoB = Utils.findRequiredViewAsType(source, R.id.tv_liao_b, "field 'tvLiaoB'", TextView.class);
    target.tvKeYiMoney = Utils.findRequiredViewAsType(source, R.id.tv_keyi_money, "field 'tvKeYiMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'withDraw'");
    withDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withDraw();
      }
    });
  }

  @Override
  public void unbind() {
    MyEarnActivity target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing. The target is
    // cleared right after the check, so that second call does hit it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvFive = null;
    target.tvLiaoB = null;
    target.tvKeYiMoney = null;

    // Removing the listeners leaves the views with no reference back to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    withDrawView.setOnClickListener(null);
    withDrawView = null;

    // The parent's bindings are cleared last, after this class has released its own.
    super.unbind();
  }
}
