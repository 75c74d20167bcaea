package com.evvirix.app.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvirix.app.R;
import com.evvirix.app.api.manager.HttpManager;
import com.evvirix.app.ui.base.BaseToolbarActivity;

/**
 * The agreement shown before applying as an anchor. Its button leads to the video certification,
 * and a finished certification closes this screen too.
 */
public class AnchorAgreementActivity extends BaseToolbarActivity {

    private static final int REQUEST_CERT = 1;

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_anchor_agreement;
    }

    @Override
    protected String getNewTitle() {
        return "主播协议";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        webView.setWebViewClient(new WebViewClient());
        // The tree names no page of its own for this agreement; it shows the app's agreement page.
        webView.loadUrl(HttpManager.getInstance().getBaseUrl() + "index.php/index/index/protocol");
    }

    @OnClick(R.id.tv_cert)
    public void cert() {
        startActivityForResult(new Intent(this, VideoCertActivity.class), REQUEST_CERT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CERT && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
