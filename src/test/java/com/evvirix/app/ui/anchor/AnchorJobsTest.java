/*
 * Drives an anchor's detail page and the screens it opens against the backend. This covers the
 * profile, call rates and media strips, following and blacklisting from the page and its sheet,
 * and the report form. It also covers the gift, video and photo lists, the picture viewers and the
 * video player. Helpers open a page and wait for its name, wait for list rows and toasts, and
 * click the banner page that shows a given image. anchorMedia uploads one photo and one video for
 * anchor 2 once, and the tests that read media share them.
 */
package com.evvirix.app.ui.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvirix.app.AppTest;
import com.evvirix.app.R;
import com.evvirix.app.api.type.User;
import com.evvirix.app.api.type.comment.BaseResponse;
import com.evvirix.app.api.type.request.LoginRequest;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ConfigHelper;
import com.evvirix.app.ui.mine.AlbumActivity;
import com.evvirix.app.update.UpdateHelper;
import com.evvirix.neliveplay.activity.NEVideoPlayerActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** An anchor's page, follow and block, report, gifts / videos / photos, the player. */
public class AnchorJobsTest extends AppTest {
    /**
     * Set after anchorMedia's uploads. Because it is static, later tests of this class skip the
     * upload.
     */
    private static boolean sMedia;

    private static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The three bytes are never checked here. Later assertions look only at the suffix, such as a
     * videoPath ending in .mp4.
     */
    private static File file(String suffix) throws Exception {
        File f = File.createTempFile("anchor", suffix);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3});
        }
        return f;
    }

    /** Seed anchor 13800000001 (id 2) gets one photo and one video once per run, uploaded as that anchor. */
    private static void anchorMedia() throws Exception {
        if (sMedia) {
            return;
        }
        LoginRequest request = new LoginRequest();
        request.setUserTel("13800000001");
        request.setPassword("123456");
        BaseResponse<User> user = CommonBiz.getInstance().login(request).blockingFirst();
        // Uploads are sent under the saved token, so the anchor's token is saved first.
        ConfigHelper.save(ctx(), "token", user.data.getToken());
        CommonBiz.getInstance().imgUpload(file(".png")).blockingFirst();
        // The video upload takes a .png file and an .mp4 file.
        CommonBiz.getInstance().videoUpload(file(".png"), file(".mp4")).blockingFirst();
        // The token is emptied so the test goes on without the anchor's login.
        ConfigHelper.save(ctx(), "token", "");
        sMedia = true;
    }

    private static AnchorDetailActivity open(Intent intent) {
        AnchorDetailActivity page = launch(AnchorDetailActivity.class, intent);
        // The name is filled only once the profile reply arrives, so an empty name means the page
        // is still loading.
        waitFor(() -> !text(page.findViewById(android.R.id.content), R.id.tv_name).isEmpty());
        return page;
    }

    /**
     * Compares only visibility, so a view still taking space but hidden counts as not shown.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static int icon(Activity a, int id) {
        // Icons are compared by the resource id that Robolectric records when the drawable is made
        // from a resource.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * started takes the next recorded start off the queue. Each call therefore checks a new start
     * and fails on a wrong screen type.
     */
    private static Intent next(Activity from, Class<?> type) {
        Intent next = started(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Clicks the banner page that shows image index. */
    private static void clickBanner(View banner, int index) {
        // The banner's first child is its ViewPager. Its adapter has one extra page at each end
        // for looping, so image index 0 is item 1.
        ViewPager pager = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        pager.setCurrentItem(index + 1, false);
        // A condition that is already true just runs the main looper once, so the pager lays out
        // the new item.
        waitFor(() -> true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the pager's scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
    }

    /** The row's view once the list has its data (not the empty view) and has laid the row out. */
    private static View row(RecyclerView rv, int position) {
        // getData counts only real rows, never the empty view. A laid-out holder is needed as well
        // before the row can be clicked.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > position
                && rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void clickRow(Activity a, int list, int position) {
        row(a.findViewById(list), position).performClick();
    }

    /**
     * Toasts follow asynchronous replies, so this polls the latest toast until it matches.
     */
    private static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anchorPageShowsProfileStripsRatesAndBannerEntries() throws Exception {
        // Uploads run before login, because anchorMedia ends by emptying the token.
        anchorMedia();
        login("13800000010");
        AnchorDetailActivity page = open(AnchorDetailActivity.newIntent(ctx(), "2"));
        View root = page.findViewById(android.R.id.content);
        assertEquals("小雪", text(root, R.id.tv_name));
        assertEquals("ID:2", text(root, R.id.wuser_id));
        // The follower count is digits only, and the grade icon comes from some resource.
        assertTrue(text(root, R.id.tv_follow).matches("\\d+") && icon(page, R.id.iv_grade) != 0);
        // The city is followed by two spaces, then a distance with one decimal place and km.
        assertTrue(text(root, R.id.tv_city).matches("杭州  \\d+\\.\\dkm"));
        assertEquals("20聊币分钟", text(root, R.id.tv_tong_rule));
        assertEquals("10聊币分钟", text(root, R.id.tv_yu_rule));
        assertTrue(shown(page, R.id.layout_wuser_status) && shown(page, R.id.layout_bottom));
        // The review bar is hidden outside review mode. The next test turns review mode on.
        assertFalse(shown(page, R.id.layout_bottom_shenhe));
        for (int id : new int[]{R.id.layout_gift_large, R.id.layout_rv_video, R.id.layout_photo}) {
            assertTrue(shown(page, id));
        }
        // Waits for the gift strip's first row, so the gift data has loaded.
        row(page.findViewById(R.id.rv_gift), 0);

        // The banner holds the avatar, then the photos, then the videos (the last entry).
        View banner = page.findViewById(R.id.banner);
        // The adapter count minus the two loop pages is the number of banner entries.
        int entries = ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter().getCount() - 2;
        clickBanner(banner, entries - 1);
        assertTrue(shown(page, R.id.iv_banner_video));
        // Tapping the video entry shows its play overlay and starts the player with the .mp4 path.
        assertTrue(next(page, NEVideoPlayerActivity.class).getStringExtra("videoPath").endsWith(".mp4"));
        // A picture before a video opens the viewer on that same picture.
        clickBanner(banner, 0);
        Intent viewer = next(page, ImgBannerActivity.class);
        assertEquals(0, viewer.getIntExtra("position", -1));
        // The viewer gets only pictures, so its list is shorter than the banner, which also holds
        // the video.
        assertTrue(((List<?>) viewer.getSerializableExtra("list")).size() < entries);
        // Seed anchor 5 keeps "do not disturb" (line status 2): calls to it are refused.
        assertEquals("勿扰", text(open(AnchorDetailActivity.newIntent(ctx(), "5")).findViewById(android.R.id.content), R.id.tv_status));
    }

    @Test
    public void plainUserByImIdInReviewModeHasTheReviewBarNoRatesNoStrips() {
        String tel = newUser();
        login(tel);
        // The backend then reports a version check of 1. The update check saves it as
        // version_check, which the wait below polls.
        System.setProperty("evvirix.server.versionCheck", "1");
        UpdateHelper.getInstance().doUpdateCheckRequest(ctx(), false);
        waitFor(() -> "1".equals(ConfigHelper.getString(ctx(), "version_check")));
        // Cleared so that later tests get the default reply again.
        System.clearProperty("evvirix.server.versionCheck");
        // The page is opened by IM id, which for this user is the phone number.
        AnchorDetailActivity page = open(AnchorDetailActivity.newIntentImId(ctx(), tel));
        // A new user's default name is a fixed prefix followed by the last four digits of the
        // phone number: substring(7) of the 11-digit number.
        assertEquals("用户" + tel.substring(7), text(page.findViewById(android.R.id.content), R.id.tv_name));
        assertTrue(shown(page, R.id.layout_bottom_shenhe));
        for (int id : new int[]{R.id.layout_bottom, R.id.layout_wuser_status, R.id.layout_gift_large, R.id.layout_video_phone_large}) {
            assertFalse(shown(page, id));
        }
    }

    @Test
    public void followUnfollowAndBlockUnblockFromThePageAndItsSheet() {
        login(newUser());
        AnchorDetailActivity page = open(AnchorDetailActivity.newIntent(ctx(), "3"));
        // Each tap on the follow icon flips it and shows a toast, so the icon is checked after
        // each toast.
        assertEquals(R.mipmap.ic_follow_she, icon(page, R.id.iv_follow));
        page.findViewById(R.id.iv_follow).performClick();
        waitToast("关注成功");
        assertEquals(R.mipmap.ic_has_follow, icon(page, R.id.iv_follow));
        page.findViewById(R.id.iv_follow).performClick();
        waitToast("已取消关注");
        assertEquals(R.mipmap.ic_follow_she, icon(page, R.id.iv_follow));

        // Each pair holds the sheet's label before the tap and the toast after it. The label flips
        // between adding and removing, so the order matters.
        for (String[] step : new String[][]{{"加入黑名单", "已加入黑名单"}, {"移出黑名单", "已移出黑名单"}}) {
            page.findViewById(R.id.iv_report).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertEquals(step[0], text(sheet.getWindow().getDecorView(), R.id.tv_black_list));
            sheet.findViewById(R.id.tv_black_list).performClick();
            waitToast(step[1]);
            // The sheet dismisses itself after the action.
            assertFalse(sheet.isShowing());
        }
    }

    @Test
    public void reportNeedsTextAndPictureAndSendsThem() throws Exception {
        login(newUser());
        AnchorDetailActivity page = open(AnchorDetailActivity.newIntent(ctx(), "4"));
        page.findViewById(R.id.iv_report).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        ReportActivity report = launch(ReportActivity.class, next(page, ReportActivity.class));
        assertEquals("4", report.getIntent().getStringExtra("id"));
        RecyclerView reasons = report.findViewById(R.id.rv_data);
        // The report reasons come from the backend, five of them.
        waitFor(() -> reasons.getAdapter().getItemCount() == 5);
        View button = report.findViewById(R.id.tv_report);
        EditText text = report.findViewById(R.id.et_description);
        text.setText(" 骚扰 ");
        // The counter counts trimmed text. " 骚扰 " has four characters, two after trimming, giving
        // 2/500.
        assertEquals("2/500", text(report.findViewById(android.R.id.content), R.id.tv_count));
        // Text alone is not enough: the button also needs a picture.
        assertFalse(button.isEnabled());

        report.findViewById(R.id.iv_img).performClick();
        AlertDialog sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the picture sheet is the gallery choice, which starts an ACTION_PICK for a
        // result.
        sheet.getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers a local file as the picked picture, as the gallery would.
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(".jpg"))));
        assertTrue(button.isEnabled());
        // Text that is only spaces disables the button again, even with a picture.
        text.setText("   ");
        assertFalse(button.isEnabled());
        text.setText("广告");

        clickRow(report, R.id.rv_data, 1);
        // Choosing reason 1 selects its radio button and clears reason 0's, so only one reason is
        // chosen.
        waitFor(() -> row(reasons, 1).findViewById(R.id.iv_radio).isSelected());
        assertFalse(row(reasons, 0).findViewById(R.id.iv_radio).isSelected());
        button.performClick();
        waitToast("举报成功，我们会尽快处理");
        assertTrue(report.isFinishing());
        JsonObject sent = server.lastRequest("Report/add_report");
        // The backend recorded anchor id 4, type 2 for the second reason row, and the description
        // text.
        assertEquals("4 2 广告", sent.get("wuser_id").getAsString() + " " + sent.get("type").getAsString()
                + " " + sent.get("description").getAsString());
    }

    @Test
    public void giftVideoAndPhotoStripsOpenTheirScreens() throws Exception {
        anchorMedia();
        // This test does not log in, so the page opens without a user's token.
        AnchorDetailActivity page = open(AnchorDetailActivity.newIntent(ctx(), "2"));
        page.findViewById(R.id.layout_gift).performClick();
        GiftActivity gifts = launch(GiftActivity.class, next(page, GiftActivity.class));
        assertEquals("2", gifts.getIntent().getStringExtra("id"));
        RecyclerView giftList = gifts.findViewById(R.id.rv_list);
        assertEquals("收到礼物", text(gifts.getWindow().getDecorView(), R.id.tv_title));
        clickRow(gifts, R.id.rv_list, 0);
        // Tapping a received gift starts no screen.
        assertNull(started(gifts));
        assertFalse(text(row(giftList, 0), R.id.tv_name).isEmpty());

        page.findViewById(R.id.layout_rv_video).performClick();
        VideoActivity videos = launch(VideoActivity.class, next(page, VideoActivity.class));
        assertEquals("2", videos.getIntent().getStringExtra("id"));
        clickRow(videos, R.id.rv_list, 0);
        assertTrue(next(videos, NEVideoPlayerActivity.class).getStringExtra("videoPath").endsWith(".mp4"));

        page.findViewById(R.id.layout_photo).performClick();
        Intent viewer = next(page, ImgBannerActivity.class);
        // The photo strip opens the viewer at the first picture, which the looping pager shows as
        // item 1.
        assertEquals(0, viewer.getIntExtra("position", -1));
        ImgBannerActivity banner = launch(ImgBannerActivity.class, viewer);
        ViewPager pager = (ViewPager) ((ViewGroup) banner.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(1, pager.getCurrentItem());
        clickBanner(banner.findViewById(R.id.banner), 0);
        // Tapping a picture in the viewer closes it.
        assertTrue(banner.isFinishing());
    }

    @Test
    public void photoListAlbumAndGalleryOpenOnTheTappedPicture() throws Exception {
        anchorMedia();
        PhotoActivity photos = launch(PhotoActivity.class, PhotoActivity.newIntent(ctx(), "2"));
        clickRow(photos, R.id.rv_list, 0);
        // Anchor 2 has only the photo from anchorMedia, so the viewer gets a one-entry list.
        assertEquals(1, ((List<?>) next(photos, ImgBannerActivity.class).getSerializableExtra("list")).size());

        // A new user uploads two photos. Tapping the second (index 1) opens the viewer on pager
        // item 2, one more because of the loop page.
        login(newUser());
        CommonBiz.getInstance().imgUpload(file(".png")).blockingFirst();
        CommonBiz.getInstance().imgUpload(file(".png")).blockingFirst();
        AlbumActivity album = launch(AlbumActivity.class, null);
        clickRow(album, R.id.rv_list, 1);
        ImgBannerActivity banner = launch(ImgBannerActivity.class, next(album, ImgBannerActivity.class));
        assertEquals(2, ((ViewPager) ((ViewGroup) banner.findViewById(R.id.banner)).getChildAt(0)).getCurrentItem());

        GalleryActivity gallery = launch(GalleryActivity.class,
                GalleryActivity.newIntent(ctx(), new ArrayList<>(Arrays.asList("a.png", "b.png")), 1));
        // The gallery's pager has no loop page, so index 1 is item 1.
        ViewPager pager = gallery.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        waitFor(() -> pager.getChildCount() > 0);
        // A tap on a picture closes the gallery.
        pager.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void playerPlaysTheVideoAndClosesWhenItCannot() {
        String url = "http://localhost/v.mp4";
        // Robolectric's media player needs registered info for this URL, here 1000 ms long with no
        // preparation delay, before it will prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        // Keeps the MediaPlayer made during the launch, so the test can see whether it plays.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
        Intent intent = new Intent(ctx(), NEVideoPlayerActivity.class).putExtra("videoPath", url);
        NEVideoPlayerActivity playing = launch(NEVideoPlayerActivity.class, intent);
        waitFor(() -> player[0].isPlaying());
        assertFalse(playing.isFinishing());

        // With a null path, playback fails at once: the screen shows the failure toast and
        // finishes during launch.
        NEVideoPlayerActivity failing = launch(NEVideoPlayerActivity.class, intent.putExtra("videoPath", (String) null));
        assertTrue(failing.isFinishing());
        assertEquals("视频播放失败", ShadowToast.getTextOfLatestToast());
    }
}
