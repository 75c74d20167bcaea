/*
 * Binds BindActivity's two input fields and two buttons to the activity layout and routes button
 * clicks to verCode and submit. unbind clears each reference and listener and then hands over to
 * the base binding.
 */
package com.evvirix.app.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseToolbarActivity_ViewBinding;
import com.evvirix.app.widget.ClearEditText;

public class BindActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private BindActivity target;

  private View tvVerCodeView;

  private View tvSubmitView;

  @UiThread
  public BindActivity_ViewBinding(BindActivity target) {
    // The activity form uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindActivity_ViewBinding(final BindActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etVerCode'", EditText.class);
    // tv_ver_code is both a field and a click target, so one lookup serves the listener, and
    // castView checks that it is a TextView before assigning the field.
    view = Utils.findRequiredView(source, R.id.tv_ver_code, "field 'tvVerCode' and method 'verCode'");
    target.tvVerCode = Utils.castView(view, R.id.tv_ver_code, "field 'tvVerCode'", TextView.class);
    tvVerCodeView = view;
    // Debounced click handling filters out a tap that is repeated at once, so one press makes one
    // verCode call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'submit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    BindActivity target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerCode = null;
    target.tvVerCode = null;
    target.tvSubmit = null;

    tvVerCodeView.setOnClickListener(null);
    tvVerCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    super.unbind();
  }
}
