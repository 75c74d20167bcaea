/*
 * Binds ImgBannerActivity's banner field to the MyBanner view with id banner, and clears it in
 * unbind.
 */
package com.evvirix.app.ui.anchor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvirix.app.R;
import com.evvirix.app.widget.MyBanner;

public class ImgBannerActivity_ViewBinding implements Unbinder {
  private ImgBannerActivity target;

  /**
   * Searches the activity's whole window hierarchy by using the decor view as the root.
   */
  @UiThread
  public ImgBannerActivity_ViewBinding(ImgBannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgBannerActivity_ViewBinding(ImgBannerActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MyBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgBannerActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
