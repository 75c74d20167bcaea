/*
 * Binds the fragment's single image field to the view with id iv_pic under the given root, and
 * clears that field in unbind.
 */
package com.evvirix.app.ui.anchor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvirix.app.R;

public class GalleryImageFragment_ViewBinding implements Unbinder {
  private GalleryImageFragment target;

  @UiThread
  public GalleryImageFragment_ViewBinding(GalleryImageFragment target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryImageFragment target = this.target;
    // Nulling target before clearing the field makes a second unbind call throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
