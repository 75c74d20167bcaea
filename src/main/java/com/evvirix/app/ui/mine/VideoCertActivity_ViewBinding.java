/*
 * Connects VideoCertActivity's fields and click methods to its layout, and undoes that on unbind.
 * The photo text and image both call photo(), the record text and image both call certRecord(),
 * and tv_confirm calls confirm(); every listener is a debouncing one, so rapid repeat taps are
 * dropped. Each of the five clickable views is stored so unbind can later detach its listener.
 * unbind nulls the four view fields and the listeners before the parent binding clears its own,
 * and a second call throws.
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

public class VideoCertActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private VideoCertActivity target;

  private View viewTvPhoto;

  private View viewIvPhoto;

  private View viewTvCertRecord;

  private View viewIvCertRecord;

  private View viewConfirm;

  @UiThread
  public VideoCertActivity_ViewBinding(VideoCertActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's window resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCertActivity_ViewBinding(final VideoCertActivity target, View source) {
    // The parent binding is set up first so toolbar views are bound before these.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'photo'");
    // castView reuses the view already found instead of searching again, since one view serves
    // both the field and the click listener.
    target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    viewTvPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo();
      }
    });
    // The image shares photo() with the text above, so tapping either the label or the picture
    // opens the same sheet.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'photo'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    viewIvPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cert_record, "field 'tvCertRecord' and method 'certRecord'");
    target.tvCertRecord = Utils.castView(view, R.id.tv_cert_record, "field 'tvCertRecord'", TextView.class);
    viewTvCertRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.certRecord();
      }
    });
    // Like the photo pair, the record text and image route to the same certRecord() method.
    view = Utils.findRequiredView(source, R.id.iv_cert_record, "field 'ivCertRecord' and method 'certRecord'");
    target.ivCertRecord = Utils.castView(view, R.id.iv_cert_record, "field 'ivCertRecord'", ImageView.class);
    viewIvCertRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.certRecord();
      }
    });
    // The confirm button is bound only for its click; the activity has no field for it, so none is
    // cleared in unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    VideoCertActivity target = this.target;
    // target is nulled on the next line, so reaching here twice means unbind was already called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoto = null;
    target.ivPhoto = null;
    target.tvCertRecord = null;
    target.ivCertRecord = null;

    // Detaching listeners drops the anonymous classes that capture the activity, so the views no
    // longer reference it.
    viewTvPhoto.setOnClickListener(null);
    viewTvPhoto = null;
    viewIvPhoto.setOnClickListener(null);
    viewIvPhoto = null;
    viewTvCertRecord.setOnClickListener(null);
    viewTvCertRecord = null;
    viewIvCertRecord.setOnClickListener(null);
    viewIvCertRecord = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    super.unbind();
  }
}
