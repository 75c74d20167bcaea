/*
 * Wires HomeFragment's banner and charm list to the layout and routes clicks on tv_right and
 * iv_right to anchor and right. unbind undoes each of these steps so the views no longer reference
 * the fragment.
 */
package com.evvirix.app.ui.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseTabHostFragment_ViewBinding;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding extends BaseTabHostFragment_ViewBinding {
  private HomeFragment target;

  private View tvRightView;

  private View ivRightView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has another type, and the
    // message names the field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvCharm = Utils.findRequiredViewAsType(source, R.id.rv_charm, "field 'rvCharm'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'anchor'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.anchor();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'right'");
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
    HomeFragment target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rvCharm = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // old fragment.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;

    super.unbind();
  }
}
