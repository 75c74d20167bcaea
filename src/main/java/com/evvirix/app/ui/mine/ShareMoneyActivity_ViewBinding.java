/*
 * Connects ShareMoneyActivity's annotated fields and click methods to the views of its layout, and
 * undoes that on unbind. The constructor looks up each id under the source view, casting where a
 * type is expected, and gives tv_share and tv_withdraw debouncing click listeners that call
 * share() and withdraw(). Those two views are kept in fields so unbind can detach their listeners.
 * unbind clears the activity's fields and listeners before handing over to the parent binding, and
 * may run only once.
 */
package com.evvirix.app.ui.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseToolbarActivity_ViewBinding;

public class ShareMoneyActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private ShareMoneyActivity target;

  private View viewShare;

  private View viewWithdraw;

  @UiThread
  public ShareMoneyActivity_ViewBinding(ShareMoneyActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareMoneyActivity_ViewBinding(final ShareMoneyActivity target, View source) {
    // The parent binding runs first so the toolbar views it handles are bound before this class's
    // own.
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is absent; the quoted text names the field in that error.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvKeTiMoney = Utils.findRequiredViewAsType(source, R.id.tv_keti_money, "field 'tvKeTiMoney'", TextView.class);
    target.tvLeiJiMoney = Utils.findRequiredViewAsType(source, R.id.tv_leiji_money, "field 'tvLeiJiMoney'", TextView.class);
    target.tvUserNum = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'tvUserNum'", TextView.class);
    target.rvRule = Utils.findRequiredViewAsType(source, R.id.rv_rule, "field 'rvRule'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'share'");
    viewShare = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so one burst of taps
    // starts only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'withdraw'");
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
  }

  @Override
  public void unbind() {
    ShareMoneyActivity target = this.target;
    // Because target is nulled right after this check, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.tvRight = null;
    target.tvKeTiMoney = null;
    target.tvLeiJiMoney = null;
    target.tvUserNum = null;
    target.rvRule = null;
    target.rvList = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold it.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;

    super.unbind();
  }
}
