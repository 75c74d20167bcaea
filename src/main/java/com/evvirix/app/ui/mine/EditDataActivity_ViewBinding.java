/*
 * Binds the profile edit screen's views into the activity and connects seven clickable views to
 * the activity's handler methods. Each view is looked up once in the constructor. Views that only
 * need a click handler are kept in this class's own fields, so unbind can detach their listeners.
 * unbind clears the activity's fields, removes all listeners and then calls the base unbind. It
 * may run only once.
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

public class EditDataActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private EditDataActivity target;

  /**
   * These references exist only so unbind can remove the click listeners. The activity does not
   * see them.
   */
  private View ivRightView;
  private View layoutIntroduceView;
  private View layoutNameView;
  private View layoutSexView;
  private View layoutAgeView;
  private View layoutSrcView;
  private View layoutGradeView;

  @UiThread
  public EditDataActivity_ViewBinding(EditDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDataActivity_ViewBinding(final EditDataActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // iv_right is both a field and a click target, so one lookup serves both: castView types it
    // for the field and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'right'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // ButterKnife's debouncing listener drops a click that comes before the main thread has
    // re-enabled clicks after the previous one. This holds across all such listeners, so a fast
    // double tap on confirm calls right() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
    target.ivSrc = Utils.findRequiredViewAsType(source, R.id.iv_src, "field 'ivSrc'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    // The layout rows are looked up only for their clicks; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.layout_introduce, "method 'introduce'");
    layoutIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.introduce();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_name, "method 'name'");
    layoutNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.name();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sex, "method 'sex'");
    layoutSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sex();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_age, "method 'age'");
    layoutAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.age();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_src, "method 'src'");
    layoutSrcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.src();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_grade, "method 'grade'");
    layoutGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.grade();
      }
    });
  }

  @Override
  public void unbind() {
    EditDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check instead of touching
    // views that were already released.
    this.target = null;

    target.ivRight = null;
    target.ivSrc = null;
    target.etName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvDescription = null;
    target.tvGrade = null;

    // Removing each listener stops the row views from calling into the activity after unbinding.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    layoutIntroduceView.setOnClickListener(null);
    layoutIntroduceView = null;
    layoutNameView.setOnClickListener(null);
    layoutNameView = null;
    layoutSexView.setOnClickListener(null);
    layoutSexView = null;
    layoutAgeView.setOnClickListener(null);
    layoutAgeView = null;
    layoutSrcView.setOnClickListener(null);
    layoutSrcView = null;
    layoutGradeView.setOnClickListener(null);
    layoutGradeView = null;

    super.unbind();
  }
}
