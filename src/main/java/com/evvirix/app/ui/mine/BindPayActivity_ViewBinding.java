/*
 * Binds BindPayActivity's account and name fields and its submit TextView from the source view,
 * and routes debounced clicks on tv_submit to onViewClicked. unbind nulls the three fields,
 * detaches the listener from the stored view and then lets the toolbar base binding release its
 * own; calling it twice throws because target is cleared on the first call.
 */
package com.evvirix.app.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseToolbarActivity_ViewBinding;

public class BindPayActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private BindPayActivity target;

  private View tvSubmitView;

  @UiThread
  public BindPayActivity_ViewBinding(BindPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPayActivity_ViewBinding(final BindPayActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    // tv_submit is looked up once and cast for the field, and the same view also gets the click
    // listener, so a missing id fails with a message naming both uses.
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BindPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etName = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    super.unbind();
  }
}
