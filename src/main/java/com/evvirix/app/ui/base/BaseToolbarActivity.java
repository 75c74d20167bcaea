/*
 * Activity base that sets up a toolbar during onCreate: the toolbar becomes the action bar with
 * its built-in title blanked, the subclass's title text goes into a separate TextView, and the
 * navigation button finishes the activity.
 */
package com.evvirix.app.ui.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvirix.app.R;

public abstract class BaseToolbarActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // toolbar and tvTitle are used here, so they must already be bound when super.onCreate
        // returns.
        initTitle();
    }

    private void initTitle() {
        setSupportActionBar(toolbar);
        // The built-in title is blanked so only tvTitle shows a title.
        getSupportActionBar().setTitle("");
        tvTitle.setText(getNewTitle());
        toolbar.setNavigationOnClickListener(v -> BaseToolbarActivity.this.finish());
    }

    protected abstract String getNewTitle();
}
