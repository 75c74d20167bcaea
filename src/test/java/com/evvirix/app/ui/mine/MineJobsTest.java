/*
 * Checks the mine tab of the main screen, the edit-data flow with its pickers, avatar and
 * introduction, and the grade detail screen against the test server. mineTab is the shared entry:
 * it taps tab 4 and waits until the fragment tagged with the mine tab's title shows a non-empty
 * name. Tests compare shown text with what the server received through server.lastRequest and with
 * the profile cached by ConfigHelper, so views, cache and server must agree. pick drives the wheel
 * picker dialogs with synthetic touch events, and the grade test also runs with the network
 * switched off.
 */
package com.evvirix.app.ui.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TabWidget;

import com.evvirix.app.AppTest;
import com.evvirix.app.R;
import com.evvirix.app.helper.ConfigHelper;
import com.evvirix.app.ui.MainActivity;
import com.evvirix.app.util.CommonUtils;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab, edit my data, grade detail. */
public class MineJobsTest extends AppTest {

    /** Opens the mine tab of a new main screen; answers the tab's view once the profile has come. */
    static View mineTab(MainActivity main) {
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(4).performClick();
        // A one-element array lets the lambda hand back the fragment view it found.
        View[] root = new View[1];
        waitFor(() -> {
            // The fragment is looked up by a tag equal to the tab_mine string; it is null until
            // the tab has been created.
            Fragment mine = main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.tab_mine));
            root[0] = mine == null ? null : mine.getView();
            // The tab counts as ready only when the profile's name is shown, not just when the
            // view exists.
            return root[0] != null && !text(root[0], R.id.tv_name).isEmpty();
        });
        return root[0];
    }

    @Test
    public void mineTabShowsMyProfileUserMenuAndSwitchesLineStatus() {
        String tel = newUser();
        login(tel);
        MainActivity main = launch(MainActivity.class, null);
        View root = mineTab(main);
        // A new user's default name is "用户" plus the phone from index 7 on, and its starting
        // balance reads "100".
        assertEquals("用户" + tel.substring(7), text(root, R.id.tv_name));
        assertEquals("100", text(root, R.id.tv_liao_money));
        // An ordinary user sees recharge but not withdraw, and may apply to become an anchor.
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_recharge).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.layout_withdraw).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_anchor).getVisibility());

        ImageView status = root.findViewById(R.id.iv_status);
        // Line status starts unselected; one tap must send line_status "2" to the server and cache
        // the same value.
        assertFalse(status.isSelected());
        click(status);
        waitFor(status::isSelected);
        assertEquals("2", server.lastRequest("Personalcenter/status_switch").get("line_status").getAsString());
        assertEquals("2", ConfigHelper.getString(main, "user_line_status"));
    }

    /** The menu follows the account type stored at login. */
    @Test
    public void anAnchorGetsWithdrawEarningsAlbumAndVideoInstead() {
        // The account type cached at login decides the menu, so this fixed anchor account gets the
        // anchor entries.
        login("13800000001");
        View root = mineTab(launch(MainActivity.class, null));
        for (int id : new int[]{R.id.layout_withdraw, R.id.layout_earn, R.id.layout_album, R.id.layout_video}) {
            assertEquals(View.VISIBLE, root.findViewById(id).getVisibility());
        }
        for (int id : new int[]{R.id.layout_recharge, R.id.layout_bill, R.id.tv_anchor}) {
            assertEquals(View.GONE, root.findViewById(id).getVisibility());
        }
    }

    @Test
    public void editMyDataWithPickersAvatarAndIntroductionThenSave() throws Exception {
        login(newUser());
        MainActivity main = launch(MainActivity.class, null);
        click(mineTab(main).findViewById(R.id.iv_right));
        // Built with ActivityController instead of launch so the test can later pause and resume
        // it to refresh the screen on return.
        ActivityController<EditDataActivity> edit = Robolectric.buildActivity(EditDataActivity.class, started(main)).setup();
        EditDataActivity screen = edit.get();
        View root = screen.getWindow().getDecorView();
        // A new user's profile starts as "女" and age "18".
        assertEquals("女", text(root, R.id.tv_sex));
        assertEquals("18", text(root, R.id.tv_age));

        // Avatar: picked from the gallery, uploaded, kept as the server's path, which serves the same bytes.
        click(screen, R.id.layout_src);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Four bytes in a temp file are returned as the gallery pick through its file Uri.
        File png = File.createTempFile("avatar", ".png");
        Files.write(png.toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        // The upload is done once the cached user_src starts with "u", the form of the path the
        // server returns.
        waitFor(() -> ConfigHelper.getString(screen, "user_src").startsWith("u"));
        // Fetching the full URL that getFullPic builds must return the same four bytes, showing
        // the server stored the upload.
        try (InputStream in = new URL(CommonUtils.getFullPic(ConfigHelper.getString(screen, "user_src"))).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3, 4}, in.readAllBytes());
        }

        // Introduction: its own screen saves it; the edit screen shows it on return.
        click(screen, R.id.layout_introduce);
        IntroduceActivity intro = launch(IntroduceActivity.class, started(screen));
        ((EditText) intro.findViewById(R.id.et_content)).setText("  ");
        // Content of only spaces is refused with a toast before anything is saved.
        click(intro, R.id.iv_right);
        assertEquals("介绍内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) intro.findViewById(R.id.et_content)).setText("  爱唱歌  ");
        // The counter shows 3/70 for "  爱唱歌  ", counting the three characters without the
        // surrounding spaces.
        assertEquals("3/70", text(intro.getWindow().getDecorView(), R.id.tv_count));
        click(intro, R.id.iv_right);
        waitFor(intro::isFinishing);
        // Pausing and resuming the edit screen makes it reload, so the saved introduction shows
        // trimmed.
        edit.pause().resume();
        assertEquals("爱唱歌", text(root, R.id.tv_description));

        // A name the server refuses keeps the screen open and the cached profile as it was.
        String name = ConfigHelper.getString(screen, "user_name");
        ((EditText) screen.findViewById(R.id.et_name)).setText(" ");
        click(screen, R.id.iv_right);
        // The server refuses a blank name; the screen stays open and the cached name is unchanged.
        waitFor(() -> "昵称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals(name, ConfigHelper.getString(screen, "user_name"));

        ((EditText) screen.findViewById(R.id.et_name)).setText("新名字");
        click(screen, R.id.layout_sex);
        // pick(0) confirms the sex wheel without moving it, and the screen then shows "男".
        pick(0);
        click(screen, R.id.layout_age);
        // pick(2) moves the age wheel two rows, from 18 to 20.
        pick(2);
        assertEquals("男", text(root, R.id.tv_sex));
        assertEquals("20", text(root, R.id.tv_age));
        click(screen, R.id.iv_right);
        waitFor(screen::isFinishing);
        // After saving, the cached user_sex is "2".
        assertEquals("2", ConfigHelper.getString(screen, "user_sex"));

        // A new main screen shows the new name, and the last commit carried age "20" and the
        // trimmed description.
        assertEquals("新名字", text(mineTab(launch(MainActivity.class, null)), R.id.tv_name));
        JsonObject sent = server.lastRequest("Userbehavior/seting_info_commit");
        assertEquals("20", sent.get("age").getAsString());
        assertEquals("爱唱歌", sent.get("description").getAsString());
    }

    /** Moves the open picker's wheel by rows and confirms. */
    private static void pick(int rows) {
        // The picker is the first child of the dialog content; its wheel is the first child of its
        // third child.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        View wheel = ((ViewGroup) picker.getChildAt(2)).getChildAt(0);
        // The wheel shows five rows, so one row is a fifth of its height, e.g. 250 gives 50 and
        // pick(2) drags from y 500 up to 400.
        float row = wheel.getLayoutParams().height / 5f;
        // Down at y 500, move up by rows times a row height, then up to end the drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 500, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 500 - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
    }

    @Test
    public void gradeDetailPagesThroughTheLevelsFromMine() {
        login(newUser());
        EditDataActivity edit = launch(EditDataActivity.class, null);
        // A new user starts at "Lv.0".
        assertEquals("Lv.0", text(edit.getWindow().getDecorView(), R.id.tv_grade));
        click(edit, R.id.layout_grade);
        GradeDetailActivity grade = launch(GradeDetailActivity.class, started(edit));
        View root = grade.getWindow().getDecorView();
        // The wait ends only when the total has loaded and is not "0".
        waitFor(() -> !text(root, R.id.tv_total_grade).isEmpty() && !"0".equals(text(root, R.id.tv_total_grade)));
        assertEquals("升级还需要100点", text(root, R.id.tv_name));
        // The left arrow shows the level whose total is "100", and the right arrow moves on to the
        // level needing 300 points.
        click(grade, R.id.iv_left1);
        assertEquals("100", text(root, R.id.tv_total_grade));
        click(grade, R.id.iv_right1);
        assertEquals("升级还需要300点", text(root, R.id.tv_name));

        // Offline the levels never arrive, and the arrows leave the screen as it is.
        login("13800000010");
        // This account's cached grade is not "0", so the offline screen has a level it would show
        // if data arrived.
        assertNotEquals("0", ConfigHelper.getString(grade, "user_grade"));
        // A null active network makes the app's connectivity check report no network, which shows
        // the none_network toast.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        GradeDetailActivity offline = launch(GradeDetailActivity.class, null);
        waitFor(() -> grade.getString(R.string.none_network).equals(ShadowToast.getTextOfLatestToast()));
        click(offline, R.id.iv_left1);
        click(offline, R.id.iv_right1);
        // With no levels loaded, the arrows change nothing and the total stays empty.
        assertEquals("", text(offline.getWindow().getDecorView(), R.id.tv_total_grade));
    }
}
