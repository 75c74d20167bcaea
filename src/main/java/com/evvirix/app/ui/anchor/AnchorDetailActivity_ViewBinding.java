/*
 * Connects AnchorDetailActivity's view fields and click handlers to views found under a root view,
 * and later undoes that link. The constructor looks up each required view and assigns it to the
 * matching activity field. For each clickable view it also keeps the view in a private field and
 * attaches a debounced listener that forwards the tap to an activity method. unbind then nulls the
 * activity fields and removes those listeners. It must follow the constructor and may run only
 * once per instance.
 */
package com.evvirix.app.ui.anchor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvirix.app.R;
import com.youth.banner.Banner;

public class AnchorDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null once unbind has run, and that null is how a second
   * unbind call is detected.
   */
  private AnchorDetailActivity target;

  /**
   * Views that received click listeners, each stored once in the constructor so that unbind can
   * remove the same listeners later. Lookup-only views are not kept here.
   */
  private View view2131296592;

  private View view2131296633;

  private View view2131296658;

  private View view2131296665;

  private View view2131296629;

  private View view2131296677;

  private View view2131296675;

  private View view2131296627;

  private View view2131296586;

  private View view2131296603;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window
   * hierarchy can be found. The content view must already be set when this runs.
   */
  @UiThread
  public AnchorDetailActivity_ViewBinding(AnchorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if source has no view with that id or if the view is of the wrong
   * type. The quoted text names the field or method in that error, so the layout must contain
   * every id used below.
   */
  @UiThread
  public AnchorDetailActivity_ViewBinding(final AnchorDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener, before it is
    // copied into its stored field.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvWuserNum = Utils.findRequiredViewAsType(source, R.id.tv_wuser_num, "field 'tvWuserNum'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvWuserId = Utils.findRequiredViewAsType(source, R.id.wuser_id, "field 'tvWuserId'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDesc'", TextView.class);
    // For views bound to both a field and a method, the view is found once, cast for the activity
    // field, stored for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'follow'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    view2131296592 = view;
    // The debounced listener filters rapid repeated taps, so follow() is not called many times for
    // one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.follow();
      }
    });
    target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.ivBannerVideo = Utils.findRequiredViewAsType(source, R.id.iv_banner_video, "field 'ivBannerVideo'", ImageView.class);
    // Taps on the gift layout call gift(), which is separate from the rvGift list bound above.
    view = Utils.findRequiredView(source, R.id.layout_gift, "field 'layoutGift' and method 'gift'");
    target.layoutGift = Utils.castView(view, R.id.layout_gift, "field 'layoutGift'", LinearLayout.class);
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gift();
      }
    });
    // The rvVideo() method called here shares its name with the rvVideo RecyclerView field set
    // above. Java keeps field and method names apart, so both exist on the activity.
    view = Utils.findRequiredView(source, R.id.layout_rv_video, "field 'layoutRvVideo' and method 'rvVideo'");
    target.layoutRvVideo = Utils.castView(view, R.id.layout_rv_video, "field 'layoutRvVideo'", LinearLayout.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rvVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_photo, "field 'layoutPhoto' and method 'photo'");
    target.layoutPhoto = Utils.castView(view, R.id.layout_photo, "field 'layoutPhoto'", LinearLayout.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo();
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.layoutGiftLarge = Utils.findRequiredViewAsType(source, R.id.layout_gift_large, "field 'layoutGiftLarge'", LinearLayout.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.layoutVideoPhoneLarge = Utils.findRequiredViewAsType(source, R.id.layout_video_phone_large, "field 'layoutVideoPhoneLarge'", LinearLayout.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvPhotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_photo_title, "field 'tvPhotoTitle'", TextView.class);
    // Three contact layouts follow, each mapped to its own method: chat(), video() and voice().
    view = Utils.findRequiredView(source, R.id.layout_chat, "field 'layoutChat' and method 'chat'");
    target.layoutChat = Utils.castView(view, R.id.layout_chat, "field 'layoutChat'", LinearLayout.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chat();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_video, "field 'layoutVideo' and method 'video'");
    target.layoutVideo = Utils.castView(view, R.id.layout_video, "field 'layoutVideo'", LinearLayout.class);
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_voice, "field 'layoutVoice' and method 'voice'");
    target.layoutVoice = Utils.castView(view, R.id.layout_voice, "field 'layoutVoice'", LinearLayout.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voice();
      }
    });
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.layoutWuserStatus = Utils.findRequiredViewAsType(source, R.id.layout_wuser_status, "field 'layoutWuserStatus'", LinearLayout.class);
    target.tvTongRule = Utils.findRequiredViewAsType(source, R.id.tv_tong_rule, "field 'tvTongRule'", TextView.class);
    target.tvYuRule = Utils.findRequiredViewAsType(source, R.id.tv_yu_rule, "field 'tvYuRule'", TextView.class);
    target.tvJieTong = Utils.findRequiredViewAsType(source, R.id.tv_jietong, "field 'tvJieTong'", TextView.class);
    // Also kept as a plain View, with no click handler attached.
    target.layout_bottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'");
    // Stored without a cast, and its tap calls voice(). It therefore triggers the same activity
    // method as layoutVoice.
    view = Utils.findRequiredView(source, R.id.layout_bottom_shenhe, "field 'layout_bottom_shenhe' and method 'voice'");
    target.layout_bottom_shenhe = view;
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voice();
      }
    });
    // The back and report views get listeners only. The activity has no field for them, so only
    // this binding keeps a reference, which unbind needs to detach them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report, "method 'report'");
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.report();
      }
    });
  }

  /**
   * Clears this.target first, so any later call finds null and throws. It then nulls every
   * activity field set in the constructor. Each anonymous listener captures the activity, so
   * removing the listeners also drops the views' references to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    AnchorDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvStatus = null;
    target.tvName = null;
    target.ivGrade = null;
    target.tvAge = null;
    target.tvWuserNum = null;
    target.ivSex = null;
    target.tvCity = null;
    target.tvWuserId = null;
    target.tvDesc = null;
    target.ivFollow = null;
    target.rvGift = null;
    target.rvVideo = null;
    target.rvPhoto = null;
    target.ivBannerVideo = null;
    target.layoutGift = null;
    target.layoutRvVideo = null;
    target.layoutPhoto = null;
    target.viewLine1 = null;
    target.layoutGiftLarge = null;
    target.viewLine2 = null;
    target.layoutVideoPhoneLarge = null;
    target.tvVideoTitle = null;
    target.tvPhotoTitle = null;
    target.layoutChat = null;
    target.layoutVideo = null;
    target.layoutVoice = null;
    target.tvFollow = null;
    target.layoutWuserStatus = null;
    target.tvTongRule = null;
    target.tvYuRule = null;
    target.tvJieTong = null;
    target.layout_bottom = null;
    target.layout_bottom_shenhe = null;

    // Each stored view has its listener removed before the field is nulled. Skipping this would
    // leave views holding the captured activity.
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
  }
}
