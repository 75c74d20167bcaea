/*
 * Binds the five views of ForgetPwdActivity from a root view into its fields and routes submit
 * clicks to onViewClicked; unbind reverses both and may run only once.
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

public class ForgetPwdActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private ForgetPwdActivity target;

  /**
   * Keeps the submit view so unbind can remove its click listener after the field is cleared.
   */
  private View view2131297191;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as root, so it finds the views only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etVerCode'", EditText.class);
    target.tvVerCode = Utils.findRequiredViewAsType(source, R.id.tv_ver_code, "field 'tvVerCode'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131297191 = view;
    // Forwards each click to onViewClicked with the submit view, whose id matches the case handled
    // there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerCode = null;
    target.tvVerCode = null;
    target.etPwd = null;
    target.tvSubmit = null;

    view2131297191.setOnClickListener(null);
    view2131297191 = null;

    super.unbind();
  }
}
