/*
 * Connects a LoginActivity to its inflated views. The two-argument constructor finds the VideoView
 * and three clickable views under the given root, and routes each click to a method on the
 * activity. It keeps the clickable views so that unbind can detach their listeners. The
 * one-argument constructor uses the window's decor view as that root. unbind clears everything
 * once; a second call throws.
 */
package com.evvirix.app.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvirix.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View wxView;
    private View phoneView;
    private View protocolView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not a VideoView, so the
        // layout must contain one.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.layout_wx, "method 'wx'");
        wxView = view;
        // The debouncing listener ignores repeat taps that arrive before the first is handled, so
        // a quick double tap calls wx once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.wx();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_phone, "method 'phone'");
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.phone();
            }
        });
        // The quoted string only appears in the exception thrown when the view is missing; the
        // call below is what reaches the activity.
        view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'protococol'");
        protocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.protococol();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // target doubles as the "still bound" flag, cleared on the next line before any other
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;

        // Each anonymous listener holds the activity, so removing it lets the activity be released
        // while the views live on.
        wxView.setOnClickListener(null);
        wxView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        protocolView.setOnClickListener(null);
        protocolView = null;
    }
}
