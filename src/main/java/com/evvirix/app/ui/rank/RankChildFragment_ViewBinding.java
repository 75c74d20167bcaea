/*
 * Looks up the required rv_top RecyclerView in the given root and stores it in
 * RankChildFragment.rvTop, leaving the base list's views to BaseListFragment_ViewBinding. unbind
 * clears the field once and then lets the base binding clear its own.
 */
package com.evvirix.app.ui.rank;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseListFragment_ViewBinding;

public class RankChildFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private RankChildFragment target;

  @UiThread
  public RankChildFragment_ViewBinding(RankChildFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RankChildFragment target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTop = null;

    super.unbind();
  }
}
