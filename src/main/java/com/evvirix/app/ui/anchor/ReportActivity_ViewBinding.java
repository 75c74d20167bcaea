/*
 * Ties ReportActivity's annotated fields and click methods to views in its layout, after the base
 * toolbar binding has run. The constructor finds each required view by id and casts it to its
 * field type. It keeps the two clickable views so unbind can detach their listeners. Clicks pass
 * through DebouncingOnClickListener before reaching report() and img(). unbind nulls every field
 * and listener and works once, and a second call throws.
 */
package com.evvirix.app.ui.anchor;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseToolbarActivity_ViewBinding;

public class ReportActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private ReportActivity target;

    private View tvReportView;
    private View ivImgView;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target) {
        // The window's decor view is the lookup root, so the activity's content must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        // The base binding runs first, so the toolbar views are bound before this class's fields.
        super(target, source);

        this.target = target;

        View view;
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        // The description string names both the field and the method, and it appears in the error
        // if the view is absent.
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'report'");
        target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
        // The view is kept here so unbind can remove its listener after the target's field has
        // been nulled.
        tvReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.report();
            }
        });
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'img'");
        target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
        ivImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.img();
            }
        });
    }

    @Override
    public void unbind() {
        ReportActivity target = this.target;
        // Nulling target marks the binding as cleared, so a repeated unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.tvReport = null;
        target.etDescription = null;
        target.tvCount = null;
        target.ivImg = null;

        tvReportView.setOnClickListener(null);
        tvReportView = null;
        ivImgView.setOnClickListener(null);
        ivImgView = null;

        // The base unbind runs last, after this class has released its own views.
        super.unbind();
    }
}
