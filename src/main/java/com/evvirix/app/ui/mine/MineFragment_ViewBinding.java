/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required view by ID
 * in source and casts it into the fragment's field. For the clickable views it also installs a
 * debouncing click listener that calls status() or onViewClicked(). It keeps its own reference to
 * every view that got a listener so that unbind() can remove those listeners later. unbind() sets
 * the fragment's fields back to null and works only once; a second call throws
 * IllegalStateException.
 */
package com.evvirix.app.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvirix.app.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(). Null means the bindings have already been cleared.
   */
  private MineFragment target;

  /**
   * These are the fourteen views that get click listeners. Four of them (iv_set, iv_right,
   * layout_share_money, layout_black_list) have no field in the fragment and are kept only here.
   */
  private View ivStatusView;
  private View ivAvatarView;
  private View tvFansView;
  private View layoutRechargeView;
  private View layoutWithdrawView;
  private View layoutBillView;
  private View layoutEarnView;
  private View layoutAlbumView;
  private View layoutVideoView;
  private View tvAnchorView;
  private View ivSetView;
  private View ivRightView;
  private View layoutShareMoneyView;
  private View layoutBlackListView;

  /**
   * Must run on the main thread. The text passed with each lookup names the field or method, for
   * the error raised when that view is missing from the layout.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The view is found first and cast afterwards. The uncast view is needed both for the field
    // and as the holder of the listener.
    view = Utils.findRequiredView(source, R.id.iv_status, "field 'ivStatus' and method 'status'");
    target.ivStatus = Utils.castView(view, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    ivStatusView = view;
    // Debouncing means a fast double tap runs status() only once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.status();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onViewClicked switches on its ID to choose the
        // screen.
        target.onViewClicked(p0);
      }
    });
    // These views only fill fields and get no listener, so a single typed lookup is enough.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onViewClicked'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    tvFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLiaoMoney = Utils.findRequiredViewAsType(source, R.id.tv_liao_money, "field 'tvLiaoMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_recharge, "field 'layoutRecharge' and method 'onViewClicked'");
    target.layoutRecharge = Utils.castView(view, R.id.layout_recharge, "field 'layoutRecharge'", LinearLayout.class);
    layoutRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_withdraw, "field 'layoutWithdraw' and method 'onViewClicked'");
    target.layoutWithdraw = Utils.castView(view, R.id.layout_withdraw, "field 'layoutWithdraw'", LinearLayout.class);
    layoutWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider field is a plain View, so no cast is needed.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    view = Utils.findRequiredView(source, R.id.layout_bill, "field 'layoutBill' and method 'onViewClicked'");
    target.layoutBill = Utils.castView(view, R.id.layout_bill, "field 'layoutBill'", LinearLayout.class);
    layoutBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    view = Utils.findRequiredView(source, R.id.layout_earn, "field 'layoutEarn' and method 'onViewClicked'");
    target.layoutEarn = Utils.castView(view, R.id.layout_earn, "field 'layoutEarn'", LinearLayout.class);
    layoutEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLine3 = Utils.findRequiredView(source, R.id.view_line3, "field 'viewLine3'");
    view = Utils.findRequiredView(source, R.id.layout_album, "field 'layoutAlbum' and method 'onViewClicked'");
    target.layoutAlbum = Utils.castView(view, R.id.layout_album, "field 'layoutAlbum'", LinearLayout.class);
    layoutAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLine4 = Utils.findRequiredView(source, R.id.view_line4, "field 'viewLine4'");
    view = Utils.findRequiredView(source, R.id.layout_video, "field 'layoutVideo' and method 'onViewClicked'");
    target.layoutVideo = Utils.castView(view, R.id.layout_video, "field 'layoutVideo'", LinearLayout.class);
    layoutVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anchor, "field 'tvAnchor' and method 'onViewClicked'");
    target.tvAnchor = Utils.castView(view, R.id.tv_anchor, "field 'tvAnchor'", TextView.class);
    tvAnchorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two fields get no listener, so they have no entry among the views that unbind()
    // clears.
    target.tv_registration_id = Utils.findRequiredViewAsType(source, R.id.tv_registration_id, "field 'tv_registration_id'", TextView.class);
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
    // This view is bound only to the method, so its description names no field and the fragment
    // gets no reference to it.
    view = Utils.findRequiredView(source, R.id.iv_set, "method 'onViewClicked'");
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Share-money and black-list are also bound only to onViewClicked, which starts their screens
    // directly.
    view = Utils.findRequiredView(source, R.id.layout_share_money, "method 'onViewClicked'");
    layoutShareMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_black_list, "method 'onViewClicked'");
    layoutBlackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Setting this.target to null first makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set back to null, so the fragment does not hold the
    // old views.
    target.ivStatus = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvId = null;
    target.tvFans = null;
    target.tvLiaoMoney = null;
    target.layoutRecharge = null;
    target.layoutWithdraw = null;
    target.viewLine1 = null;
    target.layoutBill = null;
    target.viewLine2 = null;
    target.layoutEarn = null;
    target.viewLine3 = null;
    target.layoutAlbum = null;
    target.viewLine4 = null;
    target.layoutVideo = null;
    target.tvAnchor = null;
    target.tv_registration_id = null;
    target.ivGrade = null;

    // Each listener captures the fragment. Removing it stops a view that is still alive from
    // keeping the fragment reachable. The reference is dropped after its listener is removed.
    ivStatusView.setOnClickListener(null);
    ivStatusView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvFansView.setOnClickListener(null);
    tvFansView = null;
    layoutRechargeView.setOnClickListener(null);
    layoutRechargeView = null;
    layoutWithdrawView.setOnClickListener(null);
    layoutWithdrawView = null;
    layoutBillView.setOnClickListener(null);
    layoutBillView = null;
    layoutEarnView.setOnClickListener(null);
    layoutEarnView = null;
    layoutAlbumView.setOnClickListener(null);
    layoutAlbumView = null;
    layoutVideoView.setOnClickListener(null);
    layoutVideoView = null;
    tvAnchorView.setOnClickListener(null);
    tvAnchorView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    layoutShareMoneyView.setOnClickListener(null);
    layoutShareMoneyView = null;
    layoutBlackListView.setOnClickListener(null);
    layoutBlackListView = null;
  }
}
