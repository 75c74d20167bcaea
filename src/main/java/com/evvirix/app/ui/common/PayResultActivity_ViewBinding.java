/*
 * Binds the tvResult field of PayResultActivity to the tv_result view once the base toolbar
 * bindings are in place. It clears that field again on unbind.
 */
package com.evvirix.app.ui.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseToolbarActivity_ViewBinding;

public class PayResultActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private PayResultActivity target;

    @UiThread
    public PayResultActivity_ViewBinding(PayResultActivity target) {
        // Uses the window's decor view as the root for the view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if no view with this id exists or if it is not a TextView.
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    }

    @Override
    public void unbind() {
        PayResultActivity target = this.target;
        // Unbind may run only once; a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This class's field is cleared before the base class clears its own.
        target.tvResult = null;

        super.unbind();
    }
}
