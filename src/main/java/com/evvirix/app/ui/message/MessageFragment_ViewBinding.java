/*
 * Binds MessageFragment's views from a given root view. Four fields are looked up and
 * type-checked, and three views get debounced click listeners that call right, notice and xms. The
 * clickable views are kept so unbind can detach their listeners. unbind also nulls the fragment's
 * fields and refuses a second call.
 */
package com.evvirix.app.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvirix.app.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View ivRightView;

  private View layoutNoticeView;

  private View layoutXmsView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'right'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // Debouncing ignores a second click that arrives before the first has been handled, so one tap
    // opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // These two layouts are bound only for clicks, so no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.layout_notice, "method 'notice'");
    layoutNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notice();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_xms, "method 'xms'");
    layoutXmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xms();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvContent = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
    layoutNoticeView.setOnClickListener(null);
    layoutNoticeView = null;
    layoutXmsView.setOnClickListener(null);
    layoutXmsView = null;
  }
}
