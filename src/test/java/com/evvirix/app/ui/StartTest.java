/*
 * Checks the splash screen. It later starts MainActivity, whose five bottom tabs, charm list and
 * category tabs fill from the backend. Backing out of the splash means nothing is opened later.
 */
package com.evvirix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TabWidget;

import com.evvirix.app.AppTest;
import com.evvirix.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppTest {

    @Test
    public void splashOpensMainWithFiveTabsAndTheHomeData() {
        StartActivity start = launch(StartActivity.class, null);
        Intent[] next = new Intent[1];
        // The splash starts MainActivity only after some time, so the started intent is polled
        // instead of read at once.
        waitFor(() -> (next[0] = started(start)) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        MainActivity main = launch(MainActivity.class, next[0]);
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        assertEquals(5, tabs.getTabCount());
        RecyclerView charm = main.findViewById(R.id.rv_charm);
        TabLayout categories = main.findViewById(R.id.main_tab);
        // The charm list and the category tabs fill from their own replies, so the wait covers
        // both.
        waitFor(() -> charm.getAdapter().getItemCount() > 0 && categories.getTabCount() > 0);
        assertTrue(start.isFinishing());
    }

    @Test
    public void backOnTheSplashOpensNothingLater() {
        // setup runs the splash through create, start and resume, so any delayed start it
        // schedules is already pending.
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // Waiting 4 s lets any pending start come due. waitFor keeps the main looper running
        // meanwhile, so a start would be recorded.
        long end = System.currentTimeMillis() + 4000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(started(controller.get()));
    }
}
