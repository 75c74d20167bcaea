/*
 * Asks the server for a newer app version and, when the reply offers one, shows a dialog whose
 * confirm button starts UpdateService to download it. getInstance builds one shared instance, and
 * its constructor also sets the static callback that is handed on to the service.
 * doUpdateCheckRequest sends the installed versionCode through CommonBiz.version and handles the
 * reply on the main thread via RxUtils. The isInRequesting flag blocks overlapping checks; it is
 * cleared in onNext and onError.
 */
package com.evvirix.app.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import com.evvirix.app.R;
import com.evvirix.app.api.type.comment.BaseResponse;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ConfigHelper;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.util.RxUtils;
import com.evvirix.app.widget.MyAlertDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UpdateHelper implements ApkUpdateConstants {

    /**
     * Static so the dialog lambda can pass it to the service; the private constructor sets it, and
     * only getInstance calls that constructor.
     */
    static UpdateServiceFinishCallback sUpdateServiceFinishCallback;
    /**
     * True while a version check is in flight; while it is set, doUpdateCheckRequest returns
     * early.
     */
    private boolean isInRequesting;

    private UpdateHelper() {
        sUpdateServiceFinishCallback = new UpdateFinishCallback();
    }

    private static UpdateHelper mUpdateHelper;

    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both saw null from each building one.
     */
    public static UpdateHelper getInstance() {
        if (mUpdateHelper == null) {
            synchronized (UpdateHelper.class) {
                if (mUpdateHelper == null) {
                    mUpdateHelper = new UpdateHelper();
                }
            }
        }
        return mUpdateHelper;
    }

    //判断更新
    public void doUpdateCheckRequest(Context context, boolean showTip) {
        // A call made while a check is running is dropped, with a toast only when showTip is true.
        if (isInRequesting()) {
            if (showTip) {
                ToastHelper.show(context, R.string.update_in_updating);
            }
            return;
        }
        // Set before the request goes out; onNext and onError clear it, onComplete does not.
        setInRequesting(true);
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        // Stays -1 if the package lookup fails, and -1 is then sent as the version.
        int currentVersionCode = -1;
        try {
            // 版本
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            currentVersionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        UpdateRequest request = new UpdateRequest();
        // Sent as a decimal string, so versionCode 12 goes out as "12".
        request.setVersion_num(String.valueOf(currentVersionCode));
        CommonBiz.getInstance().version(request)
                .compose(RxUtils.ioToMainTread())
                .subscribe(new Observer<BaseResponse<UpdateResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<UpdateResponse> response) {
                        // Saved on every reply before the code is checked, so it is stored even
                        // when no update is offered.
                        ConfigHelper.save(context, "version_check", response.version_check + "");
                        // Only code 1 opens the dialog; any other code shows the server's msg, and
                        // only when showTip is true.
                        if (1 == response.code) {
                            // An empty version_text selects the message that shows only the size;
                            // otherwise both the size and the text go into update_dlg_msg.
                            String msg = TextUtils.isEmpty(response.data.getVersion_text())
                                    ? context.getString(R.string.update_dlg_msg_null, response.data.getVersion_size())
                                    : context.getString(R.string.update_dlg_msg, response.data.getVersion_size(), response.data.getVersion_text());
                            // The confirm button downloads with automatic install on and passes
                            // the shared static callback; the other button has no listener.
                            new MyAlertDialog(context).builder()
                                    .setMsg(msg)
                                    .setPositiveButton("立即更新", (View v) -> downloadApkWithNotification(context, response.data.getVersion_url(), true, sUpdateServiceFinishCallback))
                                    .setNegativeButton("暂不更新", null)
                                    .show();
                        } else if (showTip) {
                            ToastHelper.show(context, response.msg);
                        }
                        // Cleared once the dialog is shown, not when it is answered, so a new
                        // check can start while the dialog is still open.
                        setInRequesting(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure it only logs and clears the flag; no toast is shown even when
                        // showTip is true.
                        setInRequesting(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public boolean isInRequesting() {
        return isInRequesting;
    }

    public void setInRequesting(boolean inRequesting) {
        isInRequesting = inRequesting;
    }

    /**
     * Passes the URL, the auto-install flag and the callback to UpdateService as intent extras.
     * The callback parameter shares the static field's name and shadows it here.
     */
    final void downloadApkWithNotification(Context context, String fileUrl, boolean isInstallAutomaticlly,
                                           UpdateServiceFinishCallback sUpdateServiceFinishCallback) {
        Intent intent = new Intent(context.getApplicationContext(), UpdateService.class);
        intent.putExtra(BUNDLE_KEY_APK_DOWNLOAD_URL, fileUrl);
        intent.putExtra(BUNDLE_KEY_INSTALLED_AUTOMATICLLY, isInstallAutomaticlly);

        // Accepted as an extra because UpdateServiceFinishCallback extends Serializable.
        intent.putExtra(BUNDLE_KEY_FINISH_CALLBACK, sUpdateServiceFinishCallback);
        context.startService(intent);
    }
}
