/*
 * Wires an AnchorAgreementActivity to its views: the constructor fills webView and makes tv_cert
 * call cert() through a debouncing click listener, and unbind undoes both before the toolbar base
 * binding releases its own. The one-argument constructor binds against the window's decor view;
 * unbind works once, since a second call finds target null and throws.
 */
package com.evvirix.app.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseToolbarActivity_ViewBinding;

public class AnchorAgreementActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private AnchorAgreementActivity target;

  private View tvCertView;

  @UiThread
  public AnchorAgreementActivity_ViewBinding(AnchorAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorAgreementActivity_ViewBinding(final AnchorAgreementActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cert, "method 'cert'");
    tvCertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cert();
      }
    });
  }

  @Override
  public void unbind() {
    AnchorAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // The listener is cleared through the kept view reference because the activity has no field
    // for tv_cert.
    tvCertView.setOnClickListener(null);
    tvCertView = null;

    super.unbind();
  }
}
