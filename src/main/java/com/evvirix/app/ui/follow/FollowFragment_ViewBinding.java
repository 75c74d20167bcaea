/*
 * Binds the toolbar, title and right-hand text fields of FollowFragment and routes clicks on
 * tv_right to its right method. It keeps the clicked view so that unbind can remove the listener
 * and clear each field.
 */
package com.evvirix.app.ui.follow;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseListFragment_ViewBinding;

public class FollowFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private FollowFragment target;

    /**
     * Held only so unbind can remove the click listener.
     */
    private View tvRightView;

    @UiThread
    public FollowFragment_ViewBinding(FollowFragment target, View source) {
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        // One lookup serves both the field and the click handler; the description names both so a
        // failure message points to each use.
        View view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'right'");
        // Casts the already found view, failing if it is not a TextView.
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;

        // The debouncing listener drops rapid repeat taps, so a double tap opens the fans screen
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.right();
            }
        });
    }

    @Override
    public void unbind() {
        FollowFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.tvRight = null;

        // Removing the listener stops later taps from calling into a fragment whose bindings are
        // cleared.
        tvRightView.setOnClickListener(null);
        tvRightView = null;

        super.unbind();
    }
}
