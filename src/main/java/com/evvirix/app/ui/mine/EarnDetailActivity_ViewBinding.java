/*
 * Binds the earnings detail screen's image view and six text views into the activity's fields, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one accepts any root view. Each lookup throws if the id is missing from
 * the layout or the view has another type, so the layout must hold all seven ids. unbind may run
 * only once per binding.
 */
package com.evvirix.app.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseToolbarActivity_ViewBinding;

public class EarnDetailActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private EarnDetailActivity target;

  @UiThread
  public EarnDetailActivity_ViewBinding(EarnDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarnDetailActivity_ViewBinding(EarnDetailActivity target, View source) {
    // The base binding handles its own views before this class fills the activity's fields.
    super(target, source);

    this.target = target;

    target.ivSrc = Utils.findRequiredViewAsType(source, R.id.iv_src, "field 'ivSrc'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDealIndent = Utils.findRequiredViewAsType(source, R.id.tv_deal_indent, "field 'tvDealIndent'", TextView.class);
  }

  @Override
  public void unbind() {
    EarnDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call fail at the null check above,
    // instead of clearing things twice.
    this.target = null;

    target.ivSrc = null;
    target.tvName = null;
    target.tvId = null;
    target.tvMoney = null;
    target.tvDesc = null;
    target.tvTime = null;
    target.tvDealIndent = null;

    // The base class releases its views only after this class has cleared its own fields.
    super.unbind();
  }
}
