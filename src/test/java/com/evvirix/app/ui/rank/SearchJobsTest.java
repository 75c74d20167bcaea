/*
 * Searches by name on the search screen: search types into the field and taps the right-hand
 * button, and firstRow takes the first result's row. A logged-in user gets one result for a known
 * name, can follow it, and a tap on the row starts the anchor detail screen with id "3"; an
 * unknown name empties the list and shows the no-data view. For a guest, both the row and its
 * follow button start the login screen instead.
 */
package com.evvirix.app.ui.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evvirix.app.R;
import com.evvirix.app.ui.anchor.AnchorDetailActivity;
import com.evvirix.app.ui.home.BrowseTest;
import com.evvirix.app.ui.login.LoginActivity;

import org.junit.Test;

public class SearchJobsTest extends BrowseTest {

    private static void search(SearchActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.et_content)).setText(text);
        click(screen.findViewById(R.id.iv_right));
    }

    private static View firstRow(SearchActivity screen) {
        return screen.rvList.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void searchFindsByNameFollowsAndOpensTheAnchor() {
        login(register().tel);
        SearchActivity screen = launch(SearchActivity.class, null);
        search(screen, "糖糖");
        // Polled because the search answer arrives asynchronously.
        waitFor(() -> screen.mAdapter.getData().size() == 1);
        assertEquals("糖糖", text(firstRow(screen), R.id.tv_name));
        assertEquals(R.mipmap.ic_follow_she, followIcon(firstRow(screen)));

        click(firstRow(screen).findViewById(R.id.iv_follow));
        waitFor(() -> followIcon(firstRow(screen)) == R.mipmap.ic_has_follow);
        assertEquals("关注成功", getTextOfLatestToast());
        click(firstRow(screen));
        Intent detail = started(screen);
        assertEquals(AnchorDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row tap passes the anchor's id as a string extra.
        assertEquals("3", detail.getStringExtra("id"));

        search(screen, "没有这个人");
        waitFor(() -> screen.mAdapter.getData().isEmpty());
        // isShown is true only when the view and all its parents are visible.
        assertTrue(screen.findViewById(R.id.tv_no_data).isShown());
    }

    /** A guest who taps a row or its follow button lands on the login screen. */
    @Test
    public void guestTapsLeadToLogin() {
        SearchActivity screen = launch(SearchActivity.class, null);
        search(screen, "糖糖");
        waitFor(() -> screen.mAdapter.getData().size() == 1);
        click(firstRow(screen));
        assertEquals(LoginActivity.class.getName(), started(screen).getComponent().getClassName());
        click(firstRow(screen).findViewById(R.id.iv_follow));
        // The guest's follow tap also finishes the search screen, which is waited for before
        // reading the started intent.
        waitFor(screen::isFinishing);
        assertEquals(LoginActivity.class.getName(), started(screen).getComponent().getClassName());
    }
}
