/*
 * Binds IntroduceActivity's editor, counter and confirm icon to its fields, and sends taps on the
 * icon to right() through a debouncing listener. The icon view is also kept in ivRightView so
 * unbind can remove the listener. unbind nulls the activity's fields and the listener, and then
 * hands over to the toolbar base binding.
 */
package com.evvirix.app.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseToolbarActivity_ViewBinding;

public class IntroduceActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private IntroduceActivity target;

  private View ivRightView;

  @UiThread
  public IntroduceActivity_ViewBinding(IntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroduceActivity_ViewBinding(final IntroduceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup feeds both the ivRight field and the click method, so the description names both
    // in the error raised if iv_right is missing.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'right'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // A tap that closely follows another is dropped, so a fast double tap submits the description
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroduceActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.etContent = null;
    target.tvCount = null;

    // Removing the listener stops a later tap from calling right() once the activity's fields are
    // null.
    ivRightView.setOnClickListener(null);
    ivRightView = null;

    super.unbind();
  }
}
