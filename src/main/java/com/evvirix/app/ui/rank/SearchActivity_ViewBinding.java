/*
 * Wires SearchActivity's views on top of the base bindings. It finds et_content and stores it in
 * etContent, and it makes iv_right call right() through a debouncing click listener. unbind()
 * undoes both, and a second call throws IllegalStateException because target is cleared on the
 * first.
 */
package com.evvirix.app.ui.rank;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseListActivity_ViewBinding;

public class SearchActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private SearchActivity target;

  private View view2131296604;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be in
    // that tree for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view2131296604 = Utils.findRequiredView(source, R.id.iv_right, "method 'right'");
    view2131296604.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    // Drops the listener first, because it captures target and would otherwise keep the activity
    // reachable from the view.
    view2131296604.setOnClickListener(null);
    view2131296604 = null;

    super.unbind();
  }
}
