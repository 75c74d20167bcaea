/*
 * Runs the follow flow end to end. Two fresh users are registered through the backend API, the
 * second follows the first, and the app, logged in as the first, opens the follow tab, which
 * starts empty. From there the test opens the fans screen and follows the fan back. It then
 * refreshes the follow tab, checks that the fan now appears there, and opens and unfollows the fan
 * from that tab. The follow tab's list and swipe layout, looked up once at the start, are reused
 * after the fans screen, so the later checks rely on that tab's fragment staying the same.
 */
package com.evvirix.app.ui.follow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabWidget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvirix.app.R;
import com.evvirix.app.ui.MainActivity;
import com.evvirix.app.ui.anchor.AnchorDetailActivity;
import com.evvirix.app.ui.home.BrowseTest;
import com.evvirix.app.ui.mine.FansActivity;

import java.util.Map;

import org.junit.Test;

public class FollowJobsTest extends BrowseTest {

    /**
     * Returns the item view at adapter position 0. If that row is not laid out,
     * findViewHolderForAdapterPosition yields null and this throws.
     */
    private static View firstRow(RecyclerView list) {
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Counts the adapter's data items rather than laid-out children, so it reflects what was
     * loaded even before rows are drawn.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** A fan is followed back from the fans list (mutual), then shows on the follow tab, opens, and is unfollowed there. */
    @Test
    public void followBackAFanThenFindAndUnfollowOnTheFollowTab() throws Exception {
        User me = register(), fan = register();
        // The follow is made with the fan's own token, so on the logged-in user's side it shows up
        // as a fan, not as a follow.
        call("Userbehavior/follow", fan.token, Map.of("wuser_id", me.id));
        String fanName = fan.name();
        login(me.tel);
        MainActivity main = launch(MainActivity.class, null);
        click(((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(2));
        View tab = main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.tab_attention)).getView();
        RecyclerView follows = tab.findViewById(R.id.rv_list);
        SwipeRefreshLayout swipe = tab.findViewById(R.id.swipe_layout);
        // An enabled swipe layout marks the first load as finished; checking rows before that
        // could see 0 simply because nothing had loaded yet.
        waitFor(swipe::isEnabled);
        assertEquals(0, rows(follows));
        assertEquals("关注", text(tab, R.id.tv_title));

        click(tab.findViewById(R.id.tv_right));
        Intent toFans = started(main);
        assertEquals(FansActivity.class.getName(), toFans.getComponent().getClassName());
        FansActivity fans = launch(FansActivity.class, toFans);
        waitFor(() -> rows(fans.rvList) == 1);
        assertEquals(fanName, text(firstRow(fans.rvList), R.id.tv_name));
        assertEquals(R.mipmap.ic_follow_she, followIcon(firstRow(fans.rvList)));
        click(firstRow(fans.rvList).findViewById(R.id.iv_follow));
        waitFor(() -> followIcon(firstRow(fans.rvList)) == R.mipmap.ic_fh);
        assertEquals("关注成功", getTextOfLatestToast());

        // Calls the tab's refresh listener directly, so the follow made on the fans screen is
        // fetched into the same list.
        pull(swipe);
        waitFor(() -> rows(follows) == 1);
        // The fan now shows ic_fh, the same icon the fans list switched to after the follow-back.
        assertEquals(R.mipmap.ic_fh, followIcon(firstRow(follows)));
        click(firstRow(follows));
        Intent detail = started(main);
        assertEquals(AnchorDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(fan.id), detail.getStringExtra("id"));
        // The button inside the row unfollows; the icon returning to ic_follow_she confirms the
        // state flipped back.
        click(firstRow(follows).findViewById(R.id.iv_follow));
        waitFor(() -> followIcon(firstRow(follows)) == R.mipmap.ic_follow_she);
        assertEquals("已取消关注", getTextOfLatestToast());
    }
}
