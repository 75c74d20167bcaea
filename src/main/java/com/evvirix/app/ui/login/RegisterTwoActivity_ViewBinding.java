/*
 * Binds RegisterTwoActivity's views and click handlers to its layout, on top of the toolbar
 * bindings of the base class. The constructor looks up each required view by id, stores it in the
 * activity's fields, and routes taps on the submit view and the sex row to submit() and
 * layoutSex(). unbind reverses this: it clears the fields, removes both listeners and then lets
 * the base class unbind, and calling it a second time throws.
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

public class RegisterTwoActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private RegisterTwoActivity target;

  /**
   * Kept so unbind can remove the submit view's listener.
   */
  private View view2131297191;

  private View view2131296668;

  @UiThread
  public RegisterTwoActivity_ViewBinding(RegisterTwoActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterTwoActivity_ViewBinding(final RegisterTwoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etVerCode'", EditText.class);
    target.tvVerCode = Utils.findRequiredViewAsType(source, R.id.tv_ver_code, "field 'tvVerCode'", TextView.class);
    target.etYaoQingCode = Utils.findRequiredViewAsType(source, R.id.et_yaoqing_code, "field 'etYaoQingCode'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'submit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131297191 = view;
    // Debounced listener, so a burst of taps runs submit once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sex, "method 'layoutSex'");
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutSex();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so a second unbind fails the check above.
    this.target = null;

    target.etVerCode = null;
    target.tvVerCode = null;
    target.etYaoQingCode = null;
    target.tvSex = null;
    target.tvSubmit = null;

    view2131297191.setOnClickListener(null);
    view2131297191 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;

    super.unbind();
  }
}
