/*
 * Downloads an APK in the background and reports progress through a notification and DownloadEvent
 * posts. onHandleIntent reads the URL, the auto-install flag and the finish callback from the
 * intent. It streams the body into a cache-directory file named after the URL's last path segment
 * and runs chmod 644 on it. It then posts an AutoInstallEvent, or it posts a notification that
 * opens the installer. mIsUpdateFinished records the result, and onDestroy passes it to the
 * callback. As an IntentService, it handles intents one at a time on a worker thread.
 */
package com.evvirix.app.update;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.evvirix.app.R;
import com.evvirix.app.api.type.event.AutoInstallEvent;
import com.evvirix.app.api.type.event.DownloadEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

public class UpdateService extends IntentService implements ApkUpdateConstants {
    private static final String TAG = "DownloadService";
    private static final int BUFFER_SIZE = 10 * 1024;
    private static final String EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    // 需要下载的文件地址
    private String mFileUrl;
    private File mApkFile;
    private boolean mIsInstalledAutomaticlly;

    // notification
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Set to true after chmod; it goes back to false if anything in the try block throws.
     */
    private boolean mIsUpdateFinished;

    private UpdateServiceFinishCallback mServiceFinishCallback;

    public UpdateService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        mBuilder = new NotificationCompat.Builder(this);
        String appName = getString(getApplicationInfo().labelRes);
        mBuilder.setContentTitle(appName).setSmallIcon(R.mipmap.ic_logo);

        // Must run before the URL is used; with a null intent mFileUrl stays null, and the
        // exception from new URL is caught below and counted as a failed download.
        initData(intent);

        HttpURLConnection connection = null;
        InputStream in = null;
        FileOutputStream out = null;
        String fileName;

        try {

            URL url = new URL(mFileUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoOutput(false);
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Charset", "UTF-8");
            // Asks for the file as it is: a compressed answer would be saved as the APK.
            connection.setRequestProperty("Accept-Encoding", "identity");
            // 获取文件大小
            connection.connect();
            long fileLength = connection.getContentLength();
            byte[] buffer = new byte[BUFFER_SIZE];

            in = connection.getInputStream();
            File fileDir = getCacheDirectory(this);

            // Takes everything after the last '/', so a URL ending in /dl/app.apk gives app.apk; a
            // URL with no '/' is used whole, because lastIndexOf returns -1.
            fileName = mFileUrl.substring(mFileUrl.lastIndexOf("/") + 1, mFileUrl.length());
            mApkFile = new File(fileDir, fileName);
            // Opening the stream truncates any earlier file with the same name.
            out = new FileOutputStream(mApkFile);

            int readSize = -1;
            int currentProgress = 0;
            int lastProgress = 0;
            long totalSize = 0;
            while ((readSize = in.read(buffer)) != -1) {
                totalSize += readSize;
                out.write(buffer, 0, readSize);
                // An unknown length (-1, a chunked answer) gives no progress to show.
                if (fileLength <= 0) {
                    continue;
                }
                // Integer percentage: 3,500,000 of 7,000,000 bytes gives 50; totalSize is a long,
                // so totalSize * 100 does not overflow.
                currentProgress = (int) ((totalSize * 100) / fileLength);

                // 更新通知的显示状态
                if (currentProgress != lastProgress) {
                    updateProgress(currentProgress);
                }
                lastProgress = currentProgress;
                Log.e("jdoe", "progress:" + currentProgress);
                EventBus.getDefault().post(new DownloadEvent(currentProgress));
            }
            // Set on the builder, but only the notify in the non-automatic branch shows it.
            mBuilder.setContentText("下载成功")
                    .setProgress(0, 0, false);
            Intent dialogIntent = new Intent(Intent.ACTION_VIEW);

            // Gives group and others read access, so processes other than the app can open the
            // file; waitFor blocks until chmod exits.
            String[] command = {"chmod", "644", mApkFile.toString()};
            Process chmod = new ProcessBuilder(command).start();
            chmod.waitFor();
            chmod.destroy();

            mIsUpdateFinished = true;

            // Installing is left to whatever subscribes to AutoInstallEvent; in this branch no
            // final notification is posted, so the last progress notification stays.
            if (mIsInstalledAutomaticlly) {
                EventBus.getDefault().post(new AutoInstallEvent(mApkFile));
            } else {
                // 点击通知栏后进入安装界面
                dialogIntent.setDataAndType(Uri.fromFile(mApkFile), "application/vnd.android.package-archive");

                PendingIntent pendingIntent = PendingIntent.getActivity(
                        this, 0, dialogIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                mBuilder.setContentIntent(pendingIntent);
                Notification noti = mBuilder.build();
                noti.flags = Notification.FLAG_AUTO_CANCEL;
                // Id 0 matches updateProgress, so this replaces the progress notification;
                // FLAG_AUTO_CANCEL removes it once tapped.
                mNotifyManager.notify(0, noti);
            }
        } catch (Exception e) {
            // Every failure ends up here, from a bad URL and network errors to write failures and
            // an interrupted chmod.
            Log.e(TAG, "download apk file error", e);
            mIsUpdateFinished = false;
        } finally {
            // Closes both streams and the connection whether or not the download succeeded; each
            // close has its own try, so one failure does not skip the rest.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void initData(Intent intent) {
        // 从intent中获取下载参数数据
        if (null == intent) {
            Log.e(TAG, "intent is null");
            return;
        }

        mFileUrl = intent.getStringExtra(BUNDLE_KEY_APK_DOWNLOAD_URL);
        // Defaults to true when the extra is missing.
        mIsInstalledAutomaticlly = intent.getBooleanExtra(BUNDLE_KEY_INSTALLED_AUTOMATICLLY, true);
        // May be null; onDestroy checks for that before calling it.
        mServiceFinishCallback = (UpdateServiceFinishCallback) intent.getSerializableExtra(BUNDLE_KEY_FINISH_CALLBACK);
    }

    @Override
    public void onDestroy() {
        // Runs once the service stops after handling its intents and reports the last value of
        // mIsUpdateFinished.
        if (mServiceFinishCallback != null) {
            mServiceFinishCallback.isDownloadApkSuccessful(mIsUpdateFinished);
        }
        super.onDestroy();
    }

    private void updateProgress(int progress) {
        mBuilder.setContentText(getString(R.string.update_download_progress, progress))
                .setProgress(100, progress, false);

        // While downloading, the notification's PendingIntent wraps an empty Intent; when
        // auto-install is off, the final notification swaps in the installer intent.
        Intent activityIntent = new Intent();
        PendingIntent activityPendingIntent
                = PendingIntent.getActivity(
                this, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(activityPendingIntent);
        // 将build的对象交给NotificationManager管理，发起新的通知
        mNotifyManager.notify(0, mBuilder.build());
    }

    /**
     * 返回文件缓存目录
     */
    private File getCacheDirectory(Context context) {
        File appCacheDir = null;
        // The external cache is used only when storage is mounted and the write permission is
        // granted. Otherwise, or if it cannot be created, the internal cache dir is used; the
        // result is null only if both fail.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && hasExternalStoragePermission(context)) {
            appCacheDir = getExternalCacheDir(context);
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            Log.w(TAG, "Can't define system cache directory! The app should be re-installed.");
        }
        return appCacheDir;
    }

    /**
     * 返回SDCard存储路径
     */
    private File getExternalCacheDir(Context context) {
        // Builds <external storage>/Android/data/<package>/cache by hand and creates it if
        // missing.
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                Log.w(TAG, "Unable to create external cache directory");
                return null;
            }
            try {
                // .nomedia keeps media scanners from indexing the folder; if it cannot be created,
                // that is only logged.
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
                Log.i(TAG, "Can't create \".nomedia\" file in application external cache directory");
            }
        }
        return appCacheDir;
    }

    /**
     * 检查存储权限
     */
    private boolean hasExternalStoragePermission(Context context) {
        // True only when the calling process or the app itself holds WRITE_EXTERNAL_STORAGE.
        int perm = context.checkCallingOrSelfPermission(EXTERNAL_STORAGE_PERMISSION);
        return perm == PackageManager.PERMISSION_GRANTED;
    }
}
