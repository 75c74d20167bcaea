/*
 * Exercises the home tab and the anchor showcase screen against backend data: the category tabs,
 * each category's anchor grid, login-guarded taps on grid rows, the header buttons, the charm list
 * and the banner. A grid is found by scanning a fragment manager for the page whose "id" argument
 * matches the category, then waiting until its adapter holds data. One test tops category 1 up
 * through newAnchor until it holds more than ten anchors, so that paging and refresh can be
 * checked. Another clears the active network through the connectivity shadow to check that a
 * failed refresh leaves pull-to-refresh usable.
 */
package com.evvirix.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvirix.app.R;
import com.evvirix.app.api.type.Anchor;
import com.evvirix.app.ui.MainActivity;
import com.evvirix.app.ui.anchor.AnchorDetailActivity;
import com.evvirix.app.ui.common.WebActivity;
import com.evvirix.app.ui.login.LoginActivity;
import com.evvirix.app.ui.rank.SearchActivity;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

public class HomeJobsTest extends BrowseTest {

    /** The grid of the page built for category formId (ClassRecommendFragment / AnchorFragment), once it shows. */
    static RecyclerView grid(FragmentManager pages, int formId) {
        // A one-element array lets the lambda passed to waitFor store the match, since a captured
        // local must be effectively final.
        RecyclerView[] found = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment page : pages.getFragments()) {
                // Pages whose view is not created yet, or that have no arguments, are skipped. If
                // several pages match, the last one scanned wins.
                if (page.getView() != null && page.getArguments() != null && page.getArguments().getInt("id") == formId) {
                    found[0] = page.getView().findViewById(R.id.rv_list);
                }
            }
            // Requires loaded data as well as the view, so callers can read rows at once.
            return found[0] != null && !adapter(found[0]).getData().isEmpty();
        });
        return found[0];
    }

    static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    static List<String> names(RecyclerView grid) {
        // Casts each data item to Anchor; a grid holding any other item type would throw
        // ClassCastException here.
        return adapter(grid).getData().stream().map(a -> ((Anchor) a).getWuserName()).collect(Collectors.toList());
    }

    static void tapRow(RecyclerView list, int position) {
        // Expects the row at position to be laid out; a row that is not gives a null holder and a
        // NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void homeShowsCategoryPagesAndItsEntries() throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.tab_home));
        TabLayout categories = main.findViewById(R.id.main_tab);
        waitFor(() -> categories.getTabCount() == 3);
        assertEquals("新人", categories.getTabAt(1).getText().toString());
        RecyclerView first = grid(home.getChildFragmentManager(), 1);
        assertTrue(names(first).contains("小雪"));
        assertFalse(names(first).contains("糖糖"));

        // No one is logged in yet, so the first tap leads to LoginActivity. After login the same
        // tap opens the detail page with the first anchor's user id.
        tapRow(first, 0);
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        login(register().tel);
        tapRow(first, 0);
        Intent detail = started(main);
        assertEquals(AnchorDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(((Anchor) adapter(first).getData().get(0)).getWuserId()), detail.getStringExtra("id"));

        click(main.findViewById(R.id.tv_right));
        assertEquals(AnchorActivity.class.getName(), started(main).getComponent().getClassName());
        click(main.findViewById(R.id.iv_right));
        assertEquals(SearchActivity.class.getName(), started(main).getComponent().getClassName());
        RecyclerView charm = main.findViewById(R.id.rv_charm);
        // More than one rendered child is taken as the sign that the charm list's data has loaded.
        waitFor(() -> charm.getChildCount() > 1);
        ViewGroup banner = main.findViewById(R.id.banner);
        // The banner's first child holds its pages; once it has one, that page can be clicked to
        // open the web screen checked below.
        waitFor(() -> ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        Intent web = started(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("新人主播", web.getStringExtra("title"));
        assertTrue(page(web.getStringExtra("url")).contains("新人主播"));
    }

    @Test
    public void anchorShowHasATabPerCategory() {
        AnchorActivity screen = launch(AnchorActivity.class, null);
        waitFor(() -> screen.mainTab != null && screen.mainTab.getTabCount() == 3);
        assertEquals("聊伴主播秀", text(screen.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("才艺", screen.mainTab.getTabAt(2).getText().toString());
        screen.mainTab.getTabAt(2).select();
        RecyclerView third = grid(screen.getSupportFragmentManager(), 3);
        assertTrue(names(third).contains("阿紫"));
        assertFalse(names(third).contains("小雪"));

        click(screen.findViewById(R.id.iv_right));
        assertEquals(SearchActivity.class.getName(), started(screen).getComponent().getClassName());
    }

    /** A category of more than ten anchors loads its second page when scrolled to the end; a refresh starts over. */
    @Test
    public void anchorGridPagesOnTotalPageCountAndRefreshesFromPageOne() throws Exception {
        // Adds anchors until category 1 holds at least 11, one more than a page of 10, so a second
        // page must exist. For example, 7 existing anchors lead to 4 new ones and a total of 11.
        int total = anchorsInCategoryOne();
        while (total <= 10) {
            newAnchor();
            total++;
        }
        AnchorActivity screen = launch(AnchorActivity.class, null);
        waitFor(() -> screen.mainTab != null && screen.mainTab.getTabCount() > 0);
        RecyclerView first = grid(screen.getSupportFragmentManager(), 1);
        assertEquals(10, adapter(first).getData().size());

        // The second page adds at most ten more, so the expected count is capped at 20: 11 anchors
        // give 11, 25 give 20.
        int expected = Math.min(total, 20);
        first.scrollToPosition(adapter(first).getItemCount() - 1);
        waitFor(() -> adapter(first).getData().size() == expected);
        // Distinct names show that the second page appended new anchors rather than repeating the
        // first page.
        assertEquals(expected, names(first).stream().distinct().count());

        first.scrollToPosition(0);
        // The grid's parent is the swipe layout; a refresh must bring the list back to page one's
        // 10 items.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) first.getParent();
        pull(swipe);
        waitFor(() -> adapter(first).getData().size() == 10);
        assertTrue(swipe.isEnabled());
    }

    /** A load that fails (offline) stops the spinner and leaves pull-to-refresh on, so the user can pull again. */
    @Test
    public void aFailedLoadLeavesPullToRefreshOn() throws Exception {
        AnchorActivity screen = launch(AnchorActivity.class, null);
        waitFor(() -> screen.mainTab != null && screen.mainTab.getTabCount() > 0);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) grid(screen.getSupportFragmentManager(), 1).getParent();
        // With no active network info the app sees no connection. The original info is kept so it
        // can be restored right after the failed refresh.
        ShadowConnectivityManager net = shadowOf(screen.getSystemService(ConnectivityManager.class));
        NetworkInfo online = screen.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        net.setActiveNetworkInfo(null);
        pull(swipe);
        // The no-network toast marks the end of the failed load, after which the swipe state is
        // checked.
        waitFor(() -> screen.getString(R.string.none_network).equals(ShadowToast.getTextOfLatestToast()));
        net.setActiveNetworkInfo(online);
        assertTrue(swipe.isEnabled());
        assertFalse(swipe.isRefreshing());
    }

    private static int anchorsInCategoryOne() {
        // Asking for 1000 rows in one page makes the returned array's length the category's total
        // count.
        JsonObject all = call("Home/wuser_list", null, Map.of("form_id", "1", "page", "1", "listrows", "1000"));
        return all.getAsJsonArray("data").size();
    }
}
