/*
 * Connects RankFragment's toolbar, title and search button to views in the given root, and
 * forwards search taps through a DebouncingOnClickListener to right. Every lookup is required, so
 * a layout missing any of these ids throws during binding. unbind clears the fields, detaches the
 * listener, then defers to the base tab binding, and it may run only once.
 */
package com.evvirix.app.ui.rank;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseTabHostFragment_ViewBinding;

public class RankFragment_ViewBinding extends BaseTabHostFragment_ViewBinding {
  private RankFragment target;

  private View ivRightView;

  @UiThread
  public RankFragment_ViewBinding(final RankFragment target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'right'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Held so that unbind can remove the listener from the same view.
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
    RankFragment target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.ivRight = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;

    super.unbind();
  }
}
