/*
 * Binds SetActivity's cache and version labels and four clickable views with ButterKnife. The
 * cache, feedback, logout and version views call cache(), feedBack(), logout() and version(). Each
 * view is found by ID, and the lookup throws if one is missing. The clickable views are kept in
 * fields so unbind() can detach their listeners.
 */
package com.evvirix.app.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseToolbarActivity_ViewBinding;

public class SetActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private SetActivity target;

  private View view7f090174;

  private View view7f090178;

  private View view7f090383;

  private View view7f0901a2;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the search root, so the IDs can be anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_cache, "method 'cache'");
    view7f090174 = view;
    // The debouncing listener drops a tap that follows too closely on the previous one, so a quick
    // double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cache();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feed_back, "method 'feedBack'");
    view7f090178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'logout'");
    view7f090383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_version, "method 'version'");
    view7f0901a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.version();
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // Clearing target first means a second unbind() throws here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.tvCache = null;
    target.tvVersion = null;

    view7f090174.setOnClickListener(null);
    view7f090174 = null;
    view7f090178.setOnClickListener(null);
    view7f090178 = null;
    view7f090383.setOnClickListener(null);
    view7f090383 = null;
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
