/*
 * Runs the settings screen: it shows the cache size and app version, clears the cache, opens
 * feedback, logs out after a confirmation, and starts an update check. Download progress and the
 * finished APK arrive as EventBus events on the main thread, and they are acted on only while this
 * screen is on top. On Android 8.0 and later the install goes through a chain: check the install
 * permission, request it, fall back to the unknown-sources settings screen, and retry when the
 * user returns.
 */
package com.evvirix.app.ui.mine;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvirix.app.R;
import com.evvirix.app.api.type.event.AutoInstallEvent;
import com.evvirix.app.api.type.event.DownloadEvent;
import com.evvirix.app.api.type.event.LogoutEvent;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.base.BaseToolbarActivity;
import com.evvirix.app.update.UpdateHelper;
import com.evvirix.app.util.CleanMessageUtil;
import com.evvirix.app.util.CommonUtils;
import com.evvirix.app.widget.MyAlertDialog;
import com.netease.nim.uikit.support.permission.MPermission;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    // 开启安装未知来源权限的请求码
    private static final int GET_UNKNOWN_APP_SOURCES = 102;
    private static final int INSTALL_APK_REQUESTCODE = 101;

    private File mApkFile;
    private ProgressDialog mDownloadPd;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setNeedOnBus(true);
        initCache();
        tvVersion.setText("V" + CommonUtils.getVersionName(this));
    }

    private void initCache(){
        // Computing the size can fail; then the label keeps its previous text and the error is
        // only printed.
        try {
            tvCache.setText(CleanMessageUtil.getTotalCacheSize(this));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.layout_cache)
    public void cache() {
        CleanMessageUtil.clearAllCache(this);
        ToastHelper.show(this, getString(R.string.suc_clean_cash));
        // Recomputes the size after clearing, so the label shows what remains rather than the old
        // figure.
        initCache();
    }

    @OnClick(R.id.layout_feed_back)
    public void feedBack() {
        startActivity(new Intent(this, FeedBackActivity.class));
    }

    @OnClick(R.id.tv_logout)
    public void logout() {
        new MyAlertDialog(this).builder().setMsg(getString(R.string.confirm_logout)).setPositiveButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the session first, then posts LogoutEvent so other subscribers can react,
                // then closes this screen.
                CommonUtils.logout(SetActivity.this);
                EventBus.getDefault().post(new LogoutEvent());
                finish();
            }
        }).setNegativeButton("", null).show();
    }

    @OnClick(R.id.layout_version)
    public void version() {
        UpdateHelper.getInstance().doUpdateCheckRequest(this, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(DownloadEvent downloadEvent) {
        // Ignores progress while another activity is in front, so the dialog only appears over
        // this screen.
        boolean isTop = CommonUtils.isTop(this, new Intent(this, SetActivity.class));
        if (!isTop) {
            return;
        }
        showDownloadPd(downloadEvent.mProgress);
    }

    private void showDownloadPd(final int progress) {
        // The dialog is created once and reused for every later event; a maximum of 100 makes
        // progress a percentage.
        if (mDownloadPd == null) {
            mDownloadPd = new ProgressDialog(this);
            mDownloadPd.setTitle("正在下载...");
            mDownloadPd.setCanceledOnTouchOutside(true);
            mDownloadPd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); //水平
            mDownloadPd.setMax(100);
        }
        // The value is applied through the view's message queue, so it lands after the show or
        // dismiss below has run.
        tvCache.post(new Runnable() {
            @Override
            public void run() {
                mDownloadPd.setProgress(progress);
            }
        });


        // For example, 40 shows the dialog with the bar at 40 of 100, while 100 or more dismisses
        // it.
        if (progress < 100) {
            mDownloadPd.show();
        } else {
            mDownloadPd.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoInstallEvent(AutoInstallEvent autoInstallEvent) {
        Intent intent = new Intent(this, SetActivity.class);
        boolean isTop = CommonUtils.isTop(this, intent);
        if (!isTop) {
            return;
        }
        // Kept in a field so the permission and settings callbacks, which arrive later, can still
        // reach the file.
        mApkFile = autoInstallEvent.mApkFile;

        autoInstallEvent();

    }

    private void autoInstallEvent() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0 以上系统设置安装未知应用权限
            // Without this per-app grant the permission request below starts, and
            // onRequestPermissionsResult answers it.
            boolean canRequestPackageInstalls = getPackageManager().canRequestPackageInstalls();
            if (canRequestPackageInstalls) {
                autoInstall(mApkFile);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, INSTALL_APK_REQUESTCODE);
            }
        } else {
            autoInstall(mApkFile);
        }
    }

    private void autoInstall(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7.0 a file URI may not be handed to another app, so FileProvider builds
            // a content URI. The authority must match the app's declared provider, or
            // getUriForFile throws.
            uri = FileProvider.getUriForFile(this, "com.evvirix.app.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is also forwarded to MPermission before this screen's own request code is
        // checked.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        switch (requestCode) {
            case INSTALL_APK_REQUESTCODE: {
                // An empty result array, as when the request is interrupted, counts as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    autoInstall(mApkFile);
                } else {
                    // Returning from this settings screen triggers onActivityResult with
                    // GET_UNKNOWN_APP_SOURCES.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
                    ToastHelper.show(this, "设置中，请打开允许安装未知应用");
                }
                break;
            }
        }
    }

    /**
     * Back from the unknown-sources settings screen, the install is tried again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GET_UNKNOWN_APP_SOURCES) {
            // The result code is not checked; autoInstallEvent re-reads the permission itself, and
            // if it is still missing the request and settings steps repeat.
            autoInstallEvent();
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_set;
    }

    @Override
    protected String getNewTitle() {
        return "设置";
    }
}
