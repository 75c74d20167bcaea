/*
 * Fills GradeDetailActivity's eight view fields from the layout and attaches debouncing click
 * listeners that call left1() and right1() on the two arrow views. The arrows have no field in the
 * activity, so their views are kept here only so unbind can remove the listeners. unbind must run
 * once: it nulls the target, clears the fields and listeners, then calls the toolbar base
 * binding's unbind.
 */
package com.evvirix.app.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseToolbarActivity_ViewBinding;
import com.evvirix.app.widget.ProgressView;

public class GradeDetailActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private GradeDetailActivity target;

  private View ivLeft1View;

  private View ivRight1View;

  @UiThread
  public GradeDetailActivity_ViewBinding(GradeDetailActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradeDetailActivity_ViewBinding(final GradeDetailActivity target, View source) {
    // The base binding runs first, so its own views are bound before this class binds the detail
    // views.
    super(target, source);

    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'progressView'", ProgressView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.ivVipLeft = Utils.findRequiredViewAsType(source, R.id.iv_vip_left, "field 'ivVipLeft'", ImageView.class);
    target.ivVipRight = Utils.findRequiredViewAsType(source, R.id.iv_vip_right, "field 'ivVipRight'", ImageView.class);
    target.tvNowGrade = Utils.findRequiredViewAsType(source, R.id.tv_now_grade, "field 'tvNowGrade'", TextView.class);
    target.tvTotalGrade = Utils.findRequiredViewAsType(source, R.id.tv_total_grade, "field 'tvTotalGrade'", TextView.class);
    // Only the click is bound for this arrow, so the view is looked up without a cast and the
    // description names just the method for the missing-view error.
    view = Utils.findRequiredView(source, R.id.iv_left1, "method 'left1'");
    ivLeft1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right1, "method 'right1'");
    ivRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right1();
      }
    });
  }

  @Override
  public void unbind() {
    GradeDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.progressView = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.ivVipLeft = null;
    target.ivVipRight = null;
    target.tvNowGrade = null;
    target.tvTotalGrade = null;

    // Removing both listeners stops a tap after unbind from calling left1 or right1 on the
    // released activity.
    ivLeft1View.setOnClickListener(null);
    ivLeft1View = null;
    ivRight1View.setOnClickListener(null);
    ivRight1View = null;

    super.unbind();
  }
}
