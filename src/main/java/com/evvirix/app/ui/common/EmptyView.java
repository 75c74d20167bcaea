/*
 * Inflates the view_empty layout straight into this LinearLayout, so the view can stand in for
 * content that has no data. Each of the three constructors calls init after super, so the layout
 * is attached however the view is created.
 */
package com.evvirix.app.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirix.app.R;

/**
 * 没数据时默认布局
 */
public class EmptyView extends LinearLayout {
    /**
     * Set once in init to the text view inside the inflated layout.
     */
    private TextView tvNoData;

    private Context mCtx;

    public EmptyView(Context context) {
        super(context);
        init(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mCtx = context;
        LayoutInflater inflater = LayoutInflater.from(context);

        // Passing this as root attaches the layout's children to this view, and the returned view
        // is this view itself, so the lookup below searches inside it.
        View view = inflater.inflate(R.layout.view_empty, this);
        tvNoData = (TextView) view.findViewById(R.id.tv_no_data);
    }
}
