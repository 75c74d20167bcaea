/*
 * Drives the update path: before each test the server is set to offer version 1.2.9 with code 29,
 * and after each test the offer is cleared. The path runs through the offer dialog with its size
 * in KB, the UpdateService the dialog starts, run here by hand, a request for the install-packages
 * permission, a refusal that sends the user to the unknown-sources settings page, and on return
 * the install intent for the APK downloaded into the cache. onTop fakes the task list that
 * CommonUtils.isTop reads. Tests start the check after the main screen opens or from settings, and
 * one checks the answer at the app's own version.
 */
package com.evvirix.app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.evvirix.app.AppTest;
import com.evvirix.app.R;
import com.evvirix.app.ui.MainActivity;
import com.evvirix.app.ui.mine.SetActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The update check after start and from settings, the download with progress, the install. */
public class UpdateTest extends AppTest {

    /** The install permission outlives a test. */
    @Before
    public void offerAnUpdate() throws Exception {
        // Set to false in both hooks so a grant made by one test does not reach the next.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        // 1.2.9 is above the app's own 1.2.8, so an update is offered.
        System.setProperty("evvirix.server.version", "1.2.9");
        System.setProperty("evvirix.server.versionCode", "29");
    }

    @After
    public void noUpdate() {
        // Cleared so later tests are not offered this update.
        System.clearProperty("evvirix.server.version");
        System.clearProperty("evvirix.server.versionCode");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
    }

    /** Puts the screen on top of the task, as CommonUtils.isTop asks the system. */
    private static void onTop(Activity screen) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(screen, screen.getClass());
        // A single task whose top activity is the given screen.
        shadowOf(screen.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
    }

    /** Waits for the update dialog of this screen, accepts it and runs the download service it starts. */
    private static void acceptAndDownload(Activity screen) {
        Dialog[] offer = new Dialog[1];
        // Dialogs from several screens may have been shown; this takes the showing one whose base
        // context is this screen, as a dialog's context wraps the activity.
        waitFor(() -> (offer[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == screen).findFirst().orElse(null)) != null);
        assertTrue(text(offer[0].getWindow().getDecorView(), R.id.tv_msg).contains("KB"));
        offer[0].findViewById(R.id.tv_confirm).performClick();
        Intent service;
        // Other services may have been started first, so intents are skipped until the one for
        // UpdateService.
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!UpdateService.class.getName().equals(service.getComponent().getClassName()));
        // Robolectric does not run started services itself, so the service is created and given
        // the intent with start id 1.
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        // The download ends in a request for REQUEST_INSTALL_PACKAGES, since installs were set as
        // not allowed.
        waitFor(() -> shadowOf(screen).getLastRequestedPermission() != null
                && shadowOf(screen).getLastRequestedPermission().requestedPermissions[0].equals(Manifest.permission.REQUEST_INSTALL_PACKAGES));
    }

    /** The system answers the install-packages request with a refusal, and the app sends the user to allow it. */
    private static void refuseThenAllowInSettings(Activity screen) {
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.REQUEST_INSTALL_PACKAGES, asked.requestedPermissions[0]);
        // Answers the request as the system would on a denial.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // Allowed before the result arrives, so on return from settings the app finds installs
        // permitted and goes on to install.
        shadowOf(screen.getPackageManager()).setCanRequestPackageInstalls(true);
        // RESULT_CANCELED is what coming back from settings gives; the install still follows, so
        // the app rechecks the permission rather than the result code.
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null);
    }

    private static void assertInstallsTheDownload(Activity screen) throws Exception {
        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri apk = install.getData();
        assertEquals("com.evvirix.app.fileprovider", apk.getAuthority());
        // The installer can read the file provider URI only with this grant.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The URI's path names the cache folder and app-<version>.apk, the file read next.
        assertEquals("/cache/app-1.2.9.apk", apk.getPath());
        String apkText = new String(Files.readAllBytes(new File(screen.getCacheDir(), "app-1.2.9.apk").toPath()), "UTF-8");
        assertTrue(apkText.startsWith("update package 1.2.9\n"));
    }

    @Test
    public void silentCheckAfterStartDownloadsWithProgressAndInstallsOnceUnknownSourcesAreAllowed() throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        onTop(main);
        acceptAndDownload(main);
        // Progress below 100 showed the dialog, 100 closed it.
        Dialog progress = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).findFirst().get();
        assertFalse(progress.isShowing());

        refuseThenAllowInSettings(main);
        assertInstallsTheDownload(main);
    }

    @Test
    public void manualCheckInSettingsDownloadsAndInstalls() throws Exception {
        // Settings needs a logged-in user.
        login("13800000010");
        SetActivity set = launch(SetActivity.class, null);
        onTop(set);
        click(set, R.id.layout_version);
        acceptAndDownload(set);
        refuseThenAllowInSettings(set);
        assertInstallsTheDownload(set);
    }

    /** The app sends its own version code (28, version 1.2.8), and the server offers nothing at that version. */
    @Test
    public void manualCheckAtTheAppsOwnVersionSaysItIsTheLatest() {
        System.setProperty("evvirix.server.version", "1.2.8");
        System.setProperty("evvirix.server.versionCode", "28");
        login("13800000010");
        SetActivity set = launch(SetActivity.class, null);
        click(set, R.id.layout_version);
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // The app sends its own version code, 28, as version_num.
        assertEquals("28", server.lastRequest("Home/version").get("version_num").getAsString());
    }
}
