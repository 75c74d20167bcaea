/*
 * Binds RegisterActivity to its views after the toolbar binding in the superclass. The constructor
 * finds the two edit fields, the visibility icon and the Next button. The icon and the button both
 * fill activity fields and route clicks to see and next. unbind nulls those fields, detaches both
 * listeners and then clears the base layer.
 */
package com.evvirix.app.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseToolbarActivity_ViewBinding;
import com.evvirix.app.widget.ClearEditText;

/*
 * @desc    注册
 */
public class RegisterActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    /**
     * Non-null while bound; unbind uses it to detect a repeated call.
     */
    private RegisterActivity target;

    private View ivSeeView;
    private View tvNextView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        super(target, source);
        this.target = target;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        View view;
        // Single lookup for both field and handler; castView throws if the view is not an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.iv_see, "field 'ivSee' and method 'see'");
        target.ivSee = Utils.castView(view, R.id.iv_see, "field 'ivSee'", ImageView.class);
        ivSeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.see();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'next'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        // Debouncing keeps a double tap from starting the next step twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // Throws on a second unbind, since the views were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etPwd = null;
        target.ivSee = null;
        target.tvNext = null;

        ivSeeView.setOnClickListener(null);
        ivSeeView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;

        // Called last so the base bindings outlive this layer's, the reverse of the constructor.
        super.unbind();
    }
}
