/*
 * Shows one web page in a toolbar screen: newIntent packs a title and a URL as extras, getNewTitle
 * reads the title back for the toolbar, and initView loads the URL into the bound WebView.
 */
package com.evvirix.app.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseToolbarActivity;

/**
 * Shows a web page under the given title.
 */
public class WebActivity extends BaseToolbarActivity {

    @BindView(R.id.wv)
    WebView wv;

    /**
     * The extra keys "title" and "url" must stay the same as the ones read in getNewTitle and
     * initView, or those reads return null.
     */
    public static Intent newIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_web;
    }

    @Override
    protected String getNewTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        wv.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen rather than in a browser.
        wv.setWebViewClient(new WebViewClient());
        wv.loadUrl(getIntent().getStringExtra("url"));
    }
}
