/*
 * Binds PhoneLoginActivity to its views on top of the toolbar binding from the superclass. The
 * constructor calls super first, then fills the two edit fields and finds four clickable views.
 * Two of those views also fill activity fields (ivSee, tvLogin), and the other two only route
 * clicks. unbind undoes this in reverse: it nulls the activity fields, detaches and drops the
 * listeners, then calls super.unbind last.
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
 * @desc    手机号登录
 */

public class PhoneLoginActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    /**
     * Kept apart from the superclass's own reference; null here means this layer is already
     * unbound.
     */
    private PhoneLoginActivity target;

    private View ivSeeView;
    private View tvLoginView;
    private View tvForgetPwdView;
    private View tvRegisterView;

    @UiThread
    public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
        super(target, source);
        this.target = target;
        // Both edit fields are required; a missing id or wrong class throws here while the binding
        // is built.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        View view;
        // One lookup serves both the field and the click handler; castView then checks that the
        // view really is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_see, "field 'ivSee' and method 'see'");
        target.ivSee = Utils.castView(view, R.id.iv_see, "field 'ivSee'", ImageView.class);
        ivSeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.see();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'login'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        // Debouncing means a quick double tap on the login button starts only one login request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        // The forgot-password and register views have click bindings only, so no activity field is
        // set for them.
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'forgetPwd'");
        tvForgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgetPwd();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'register'");
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register();
            }
        });
    }

    @Override
    public void unbind() {
        PhoneLoginActivity target = this.target;
        // A second unbind throws instead of failing on the already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etPwd = null;
        target.ivSee = null;
        target.tvLogin = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // activity.
        ivSeeView.setOnClickListener(null);
        ivSeeView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvForgetPwdView.setOnClickListener(null);
        tvForgetPwdView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;

        // The base layer is cleared last, the reverse of the construction order where super ran
        // first.
        super.unbind();
    }
}
