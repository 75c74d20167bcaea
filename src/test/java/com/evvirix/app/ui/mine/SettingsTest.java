/*
 * Covers settings, the black list and feedback against the test server. The settings test writes a
 * file into the cache so its size starts above zero, clears it, then logs out and checks that the
 * main screen returns to its first tab without a new profile request or a login screen until the
 * mine tab is tapped. The black list test blocks a user through CommonBiz before opening the list
 * and removes him from it. The feedback test checks that blank text is refused, that the counter
 * stops at 200, and that the text sent is trimmed.
 */
package com.evvirix.app.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvirix.app.AppTest;
import com.evvirix.app.R;
import com.evvirix.app.api.type.request.WuserinfoRequest;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ConfigHelper;
import com.evvirix.app.ui.MainActivity;
import com.evvirix.app.ui.login.LoginActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings (cache, version, log out), black list, feedback. */
public class SettingsTest extends AppTest {

    @Test
    public void settingsClearTheCacheShowTheVersionAndLogOutToAGuest() throws Exception {
        login("13800000010");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        View mine = MineJobsTest.mineTab(main);
        File junk = new File(main.getCacheDir(), "junk");
        // 4096 zero bytes, so the cache size shown cannot be 0B before cleaning.
        Files.write(junk.toPath(), new byte[4096]);
        click(mine.findViewById(R.id.iv_set));
        // Main is paused while settings is on top; resuming it later plays the return after
        // logging out.
        home.pause();
        SetActivity set = launch(SetActivity.class, started(main));
        View root = set.getWindow().getDecorView();
        assertEquals("V1.2.8", text(root, R.id.tv_version));
        // Only checked to differ from 0B, since the exact size depends on everything else in the
        // cache.
        assertFalse("0B".equals(text(root, R.id.tv_cache)));

        click(set, R.id.layout_cache);
        assertEquals("0B", text(root, R.id.tv_cache));
        assertFalse(junk.exists());
        assertEquals(set.getString(R.string.suc_clean_cash), ShadowToast.getTextOfLatestToast());

        click(set, R.id.tv_logout);
        // Logging out asks in a dialog; confirming closes settings and stores an empty token.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(set.isFinishing());
        assertEquals("", ConfigHelper.getString(set, "token"));

        // The last profile request before returning; assertSame below shows no newer one was
        // recorded after the resume.
        JsonObject profileBefore = server.lastRequest("Personalcenter/userinfo");
        home.resume();
        // After logging out the main screen falls back to its first tab.
        waitFor(() -> ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab() == 0);
        // Time for a profile request, had the mine tab sent one, to come back and open the login screen.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertSame(profileBefore, server.lastRequest("Personalcenter/userinfo"));
        // Drains every intent main started; a null component, as in an implicit intent, is
        // allowed, the login screen is not.
        for (Intent next = started(main); next != null; next = started(main)) {
            assertNotEquals(LoginActivity.class.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
        }
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(4).performClick();
        // Only an explicit tap on the mine tab sends a guest to login.
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void blackListShowsTheBlockedUserAndRemovesHim() {
        // A fresh user, so the black list holds only the user blocked here.
        login(newUser());
        WuserinfoRequest block = new WuserinfoRequest();
        block.setWuserId("3");
        // blockingFirst waits for the block request to finish before the list screen loads.
        CommonBiz.getInstance().wuserBlack(block).blockingFirst();
        MainActivity main = launch(MainActivity.class, null);
        click(MineJobsTest.mineTab(main).findViewById(R.id.layout_black_list));
        BlackListActivity list = launch(BlackListActivity.class, started(main));
        RecyclerView rows = list.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> rowsAdapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // Both checks are needed: the adapter can hold the row before the list has laid it out.
        waitFor(() -> rowsAdapter.getData().size() == 1 && rows.getChildCount() > 0);
        assertEquals("糖糖", text(rows.getChildAt(0), R.id.tv_name));

        rows.getChildAt(0).findViewById(R.id.iv_del).performClick();
        waitFor(() -> rowsAdapter.getData().isEmpty());
        assertEquals("已移出黑名单", ShadowToast.getTextOfLatestToast());
        // The removal is confirmed on the server too, by fetching the black list again.
        assertTrue(CommonBiz.getInstance().blackList().blockingFirst().data.isEmpty());
    }

    @Test
    public void feedbackRefusesBlankTextAndSendsTheRest() {
        login("13800000010");
        SetActivity set = launch(SetActivity.class, null);
        click(set, R.id.layout_feed_back);
        FeedBackActivity form = launch(FeedBackActivity.class, started(set));
        EditText content = form.findViewById(R.id.et_content);
        // Text of spaces only counts as blank.
        content.setText("   ");
        click(form, R.id.iv_right);
        assertEquals("提交内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        content.setText(" 声音有点小 ");
        // The seven characters typed, including two spaces, count as 5, so the counter measures
        // the trimmed text.
        assertEquals("5/200", text(form.getWindow().getDecorView(), R.id.tv_count));
        content.setText("长".repeat(210));
        // 210 characters are set but the counter stops at 200.
        assertEquals("200/200", text(form.getWindow().getDecorView(), R.id.tv_count));
        content.setText(" 声音有点小 ");
        click(form, R.id.iv_right);
        waitFor(form::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The server receives the text without its surrounding spaces.
        assertEquals("声音有点小", server.lastRequest("Userbehavior/seting_fankui").get("content").getAsString());
    }
}
