/*
 * Shows the intent's image list as a full-screen banner, starting near a given position, and
 * closes when any image is tapped. newIntent stores the list as a Serializable extra, initData
 * reads it back, and initBanner wires the click handler, the image loader and the start index.
 */
package com.evvirix.app.ui.anchor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.evvirix.app.R;
import com.evvirix.app.adapter.MyGlideImageLoader;
import com.evvirix.app.ui.base.BaseActivity;
import com.evvirix.app.widget.MyBanner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.List;

public class ImgBannerActivity extends BaseActivity {

    @BindView(R.id.banner)
    MyBanner banner;
    private List<String> mImgs;
    private int mPos;

    public static Intent newIntent(Context context, List<String> list, int position) {
        Intent intent = new Intent(context, ImgBannerActivity.class);
        intent.putExtra("position", position);
        // Cast to Serializable, so the list passed in must be serializable for the extra to be
        // stored.
        intent.putExtra("list", (Serializable) list);
        return intent;
    }

    @Override
    protected int getLayoutResID() {
        // Android requires window features and flags like these to be set before the content view
        // is installed, which is why they are set here rather than in initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_img_banner;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initData();
        initBanner();
    }

    private void initData() {
        mPos = getIntent().getIntExtra("position", 0);
        // Read back as Serializable to match how newIntent stored it. If the extra is absent, this
        // yields null.
        mImgs = (List<String>) getIntent().getSerializableExtra("list");
    }

    private void initBanner() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                finish();
            }
        });
        // The start value is one more than the intent's position, so a position of 0 is passed as
        // 1.
        banner.setImages(mImgs)
                .setImageLoader(new MyGlideImageLoader())
                .start(mPos + 1);
    }
}
