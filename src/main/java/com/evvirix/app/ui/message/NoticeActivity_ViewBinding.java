/*
 * Binds NoticeActivity's iv_right view to the ivRight field and its click to right(); unbind
 * reverses both. The one-argument constructor binds against the window's decor view, and the
 * two-argument one lets the caller pass the root to search.
 */
package com.evvirix.app.ui.message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseListActivity_ViewBinding;

public class NoticeActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private NoticeActivity target;
    /**
     * The bound view is kept here so unbind can remove its click listener.
     */
    private View view2131296604;

    @UiThread
    public NoticeActivity_ViewBinding(NoticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the layout has no iv_right, so a missing view fails at bind
        // time, not on first use.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'right'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view2131296604 = view;
        // The debouncing listener ignores taps that arrive while a previous click is still
        // pending, so right() is not run twice for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.right();
            }
        });
    }

    @Override
    public void unbind() {
        NoticeActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivRight = null;

        view2131296604.setOnClickListener(null);
        view2131296604 = null;

        // The superclass unbinds its own views only after this class has cleared its field and
        // listener.
        super.unbind();
    }
}
