/*
 * Checks the rankings tab against rankings the server builds from gifts sent during the test.
 * ranking opens the main screen's second tab, selects the subpage whose tab index is the type
 * minus one, and polls the child fragments until the one whose type argument matches has a
 * non-empty podium. row looks for a name in the podium list and then in the rest list and returns
 * its laid-out row, failing the test otherwise. The first test compares the screen with the order
 * and paging of Home/band_list; the second toggles follow on a row and checks the viewer's own row
 * shows no follow icon.
 */
package com.evvirix.app.ui.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabWidget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvirix.app.R;
import com.evvirix.app.api.type.Rank;
import com.evvirix.app.ui.MainActivity;
import com.evvirix.app.ui.home.BrowseTest;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class RankJobsTest extends BrowseTest {
    /**
     * Phone numbers of the four anchors, also used as the wuser_im_id gifts are sent to.
     */
    private static final String[] ANCHORS = {"13800000001", "13800000002", "13800000003", "13800000004"};

    /** Opens the rankings tab and answers the page of the given type once it shows its entries. */
    private static View ranking(MainActivity main, String type) {
        click(((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1));
        RankFragment rank = (RankFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.tab_rank));
        // Type "1" selects tab 0, type "4" tab 3.
        rank.mainTab.getTabAt(Integer.parseInt(type) - 1).select();
        View[] page = new View[1];
        waitFor(() -> {
            // Several ranking pages can exist at once, so the page is matched by its type
            // argument, not by position.
            for (Fragment f : rank.getChildFragmentManager().getFragments()) {
                if (f.getView() != null && type.equals(f.getArguments().getString("type"))) {
                    page[0] = f.getView();
                }
            }
            // An empty podium means that page's data has not arrived yet.
            return page[0] != null && !adapter(page[0], R.id.rv_top).getData().isEmpty();
        });
        return page[0];
    }

    private static BaseQuickAdapter<?, ?> adapter(View page, int list) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(list)).getAdapter();
    }

    /** The row (podium or list) of the named user. */
    private static View row(View page, String name) {
        // Podium first, then the list; the first row with the name wins.
        for (int list : new int[]{R.id.rv_top, R.id.rv_list}) {
            List<?> data = adapter(page, list).getData();
            for (int i = 0; i < data.size(); i++) {
                if (name.equals(((Rank) data.get(i)).getName())) {
                    return ((RecyclerView) page.findViewById(list)).findViewHolderForAdapterPosition(i).itemView;
                }
            }
        }
        throw new AssertionError(name + " not ranked");
    }

    @Test
    public void rankingShowsThreeOnThePodiumAndTheRestFromFour() {
        // One fan sends gift 1 to each of the four anchors so all four appear on the charm day
        // ranking.
        String fan = register().token;
        for (String anchor : ANCHORS) {
            call("Speek/im_send_gift", fan, Map.of("id", "1", "wuser_im_id", anchor));
        }
        List<String> order = new ArrayList<>();
        // The server's own first page of ten for type 1 is the order the screen must show.
        for (JsonElement e : call("Home/band_list", null, Map.of("type", "1", "page", "1", "listrows", "10")).getAsJsonArray("data")) {
            order.add(e.getAsJsonObject().get("name").getAsString());
        }
        MainActivity main = launch(MainActivity.class, null);
        View charmDay = ranking(main, "1");
        RankFragment rank = (RankFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.tab_rank));
        assertEquals(6, rank.mainTab.getTabCount());
        assertEquals("富豪月榜", rank.mainTab.getTabAt(5).getText().toString());

        RecyclerView top = charmDay.findViewById(R.id.rv_top), rows = charmDay.findViewById(R.id.rv_list);
        // The podium holds exactly three, order entries 0 to 2; the list then starts with the
        // fourth.
        assertEquals(3, top.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(order.get(i), text(top.findViewHolderForAdapterPosition(i).itemView, R.id.tv_name));
        }
        View fourth = rows.findViewHolderForAdapterPosition(0).itemView;
        // The fourth row has been laid out and starts inside the list's visible height.
        assertTrue(fourth.getHeight() > 0 && fourth.getTop() < rows.getHeight());
        assertEquals("4", text(fourth, R.id.tv_pos));
        assertEquals(order.get(3), text(fourth, R.id.tv_name));
        // The list holds every entry past the podium, that is order.size() minus 3.
        assertEquals(order.size() - 3, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());

        // Past ten entries the list loads the next page at its end.
        for (int i = 0; i < 11; i++) {
            // Each gift comes from a newly registered user, so each adds one entry to the rich
            // ranking.
            call("Speek/im_send_gift", register().token, Map.of("id", "1", "wuser_im_id", ANCHORS[0]));
        }
        // Fetching up to 100 rows gives the full count the screen must reach after paging.
        int rich = call("Home/band_list", null, Map.of("type", "4", "page", "1", "listrows", "100")).getAsJsonArray("data").size();
        RecyclerView richRows = ranking(main, "4").findViewById(R.id.rv_list);
        // The first page of ten shows 3 on the podium and 7 in the list.
        assertEquals(7, ((BaseQuickAdapter<?, ?>) richRows.getAdapter()).getData().size());
        richRows.scrollToPosition(richRows.getAdapter().getItemCount() - 1);
        // Scrolling to the last row loads further pages until the list holds every entry after the
        // podium, rich minus 3.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) richRows.getAdapter()).getData().size() == rich - 3);
    }

    /** The follow button shows the state the server answers; on my own row there is none. */
    @Test
    public void followOnARankingRowTogglesAndMyOwnRowHasNoButton() {
        User fan = register();
        // The gift puts the fan on the rich ranking, where his own row is checked at the end.
        call("Speek/im_send_gift", fan.token, Map.of("id", "2", "wuser_im_id", ANCHORS[0]));
        login(fan.tel);
        MainActivity main = launch(MainActivity.class, null);
        View charmDay = ranking(main, "1");
        // The row starts unfollowed; each tap flips the icon once the server answers.
        assertEquals(R.mipmap.ic_follow_she, followIcon(row(charmDay, "小雪")));
        click(row(charmDay, "小雪").findViewById(R.id.iv_follow));
        waitFor(() -> followIcon(row(charmDay, "小雪")) == R.mipmap.ic_has_follow);
        assertEquals("关注成功", getTextOfLatestToast());
        click(row(charmDay, "小雪").findViewById(R.id.iv_follow));
        waitFor(() -> followIcon(row(charmDay, "小雪")) == R.mipmap.ic_follow_she);

        View richDay = ranking(main, "4");
        // On the viewer's own row followIcon gives 0, as there is no follow icon.
        assertEquals(0, followIcon(row(richDay, fan.name())));
    }
}
