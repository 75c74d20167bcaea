package com.evvirix.neliveplay.activity;

import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;

import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.base.BaseActivity;
import com.netease.neliveplayer.sdk.NELivePlayer;

/**
 * Full-screen player for the video CommonUtils.startNeVideo passes as videoPath. Its media_type
 * and decode_type choose modes of the NetEase player that the player here does not have.
 */
public class NEVideoPlayerActivity extends BaseActivity implements SurfaceHolder.Callback {

    private NELivePlayer mPlayer;

    @Override
    protected int getLayoutResID() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The surface is made in initView, so there is no layout to set.
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        SurfaceView surfaceView = new SurfaceView(this);
        setContentView(surfaceView);
        mPlayer = new NELivePlayer();
        mPlayer.setOnPreparedListener(mp -> mp.start());
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            ToastHelper.show(this, "视频播放失败");
            finish();
            return true;
        });
        try {
            mPlayer.setDataSource(getIntent().getStringExtra("videoPath"));
            mPlayer.prepareAsync();
        } catch (Exception e) {
            ToastHelper.show(this, "视频播放失败");
            finish();
        }
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mPlayer.setDisplay(null);
    }

    @Override
    protected void onDestroy() {
        mPlayer.release();
        super.onDestroy();
    }
}
