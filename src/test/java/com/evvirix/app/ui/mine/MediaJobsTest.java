/*
 * Exercises the album, my-videos and anchor-certification screens, answering their gallery and
 * camera requests from inside the test. A screen opens an action sheet; chooseFromSheet taps item
 * 0 for the camera or item 1 for the gallery. pickPhoto or recordVideo then takes the
 * started-for-result intent, prepares content the screen can read, and delivers RESULT_OK back.
 * pickPhoto registers bytes under a new content Uri; recordVideo writes a file of the requested
 * size where the capture intent pointed and gives the metadata retriever a first frame. The tests
 * check list sizes, toasts and the viewer intents started, and that empty or oversized files are
 * refused.
 */
package com.evvirix.app.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabWidget;

import com.evvirix.app.R;
import com.evvirix.app.api.manager.HttpManager;
import com.evvirix.app.api.type.Img;
import com.evvirix.app.api.type.MyVideo;
import com.evvirix.app.ui.MainActivity;
import com.evvirix.app.ui.anchor.ImgBannerActivity;
import com.evvirix.app.util.CommonUtils;
import com.evvirix.neliveplay.activity.NEVideoPlayerActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** My album, my videos, becoming an anchor. The gallery and the camera are answered here. */
public class MediaJobsTest extends MoneyTestBase {
    /**
     * Album and video tests log in as this fixed account and expect its lists to be non-empty.
     */
    private static final String ANCHOR = "13800000004";

    private static void chooseFromSheet(int item) {
        // The latest dialog is taken as the sheet; the item is clicked with the same value as
        // position and id.
        AlertDialog sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        sheet.getListView().performItemClick(null, item, item);
    }

    /** The gallery answers the screen's pick with a picture. */
    private static void pickPhoto(Activity screen) {
        // A short non-empty body; the overload taking bytes is used with an empty array to test
        // refusal.
        pickPhoto(screen, new byte[]{-1, -40, -1, -39});
    }

    private static void pickPhoto(Activity screen, byte[] bytes) {
        chooseFromSheet(1);
        IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // System.nanoTime makes each Uri distinct, so a second pick in the same test does not
        // reuse an earlier registered stream.
        Uri picture = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        // The shadow resolver hands these bytes to the screen when it opens the Uri.
        shadowOf(screen.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(bytes));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
    }

    /** The camera records a video of the given size into the file the screen asked for; its first frame is a picture. */
    private static void recordVideo(Activity screen, long size) throws Exception {
        // Camera permission is granted first so the screen goes straight on to start capture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        chooseFromSheet(0);
        IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.getAction());
        // The screen names the output Uri; the test creates a file with its last path segment in
        // the screen's external cache directory, where the screen is expected to read it.
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File video = new File(screen.getExternalCacheDir(), out.getLastPathSegment());
        try (RandomAccessFile file = new RandomAccessFile(video, "rw")) {
            // setLength gives the file exactly size bytes, e.g. 30L * 1024 * 1024 + 1 = 31457281,
            // one byte over 30 MiB.
            file.setLength(size);
        }
        // A 4x4 bitmap at time 1 is the frame the screen can use as the cover picture.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // The capture result carries no data intent; the screen reads the file it asked for.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null);
    }

    private static void tapLow(View view) {
        // Down then up at the horizontal centre, 8 pixels above the bottom edge.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, view.getWidth() / 2f, view.getHeight() - 8, 0));
        }
        // Idling the main looper runs whatever the touch posted, such as the resulting click,
        // before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void albumAddsAPhotoShowsItFullScreenAndDeletesIt() {
        login(ANCHOR);
        AlbumActivity album = launch(AlbumActivity.class, null);
        // The album loads asynchronously; the last row, at index count - 1, is tapped as the add
        // tile.
        waitFor(() -> !album.mAdapter.getData().isEmpty());
        int count = album.mAdapter.getData().size();
        // An empty picture is refused, and the album stays as it was.
        tapLow(row(album.rvList, count - 1));
        // An empty body is refused with a toast, and the adapter keeps count entries.
        pickPhoto(album, new byte[0]);
        waitFor(() -> "请选择文件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(count, album.mAdapter.getData().size());

        // A tap low on the add tile, below its "+".
        tapLow(row(album.rvList, count - 1));
        pickPhoto(album);
        // A successful upload adds one entry; the new picture is read at index 0.
        waitFor(() -> album.mAdapter.getData().size() == count + 1);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        Img added = (Img) album.mAdapter.getData().get(0);
        click(row(album.rvList, 0));
        Intent banner = started(album);
        assertEquals(ImgBannerActivity.class.getName(), banner.getComponent().getClassName());
        List<?> urls = (List<?>) banner.getSerializableExtra("list");
        // The viewer gets count URLs while the adapter now holds count + 1 entries.
        assertEquals(count, urls.size());
        // The first URL is the full path that getFullPic builds from the new picture's source.
        assertEquals(CommonUtils.getFullPic(added.getImgSrc()), urls.get(0));

        // Deleting row 0 returns the adapter to count; a fresh launch checks the server kept the
        // deletion.
        click(row(album.rvList, 0).findViewById(R.id.ic_del));
        waitFor(() -> album.mAdapter.getData().size() == count);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        AlbumActivity again = launch(AlbumActivity.class, null);
        waitFor(() -> again.mAdapter.getData().size() == count);
    }

    @Test
    public void myVideosRecordWithACoverPlayAndDelete() throws Exception {
        login(ANCHOR);
        MyVideoActivity videos = launch(MyVideoActivity.class, null);
        waitFor(() -> !videos.mAdapter.getData().isEmpty());
        int count = videos.mAdapter.getData().size();
        // The add control is the layout_add view inside the last row.
        View add = row(videos.rvList, count - 1).findViewById(R.id.layout_add);
        click(add);
        // The oversized file is refused at once, so the toast is read without waiting.
        recordVideo(videos, 30L * 1024 * 1024 + 1);
        assertEquals("视频太大", ShadowToast.getTextOfLatestToast());

        // An empty recording is refused, and the list stays as it was.
        click(add);
        recordVideo(videos, 0);
        waitFor(() -> "请选择文件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(count, videos.mAdapter.getData().size());

        click(add);
        // A 1024-byte recording is accepted; the list then grows by one with the new video first.
        recordVideo(videos, 1024);
        waitFor(() -> videos.mAdapter.getData().size() == count + 1);
        MyVideo added = (MyVideo) videos.mAdapter.getData().get(0);
        // The server returns a .jpg cover and an .mp4 video path for the upload.
        assertTrue(added.getImgSrc().endsWith(".jpg") && added.getVideoSrc().endsWith(".mp4"));

        click(row(videos.rvList, 0));
        Intent player = started(videos);
        assertEquals(NEVideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player receives the video's source under "videoPath".
        assertEquals(added.getVideoSrc(), player.getStringExtra("videoPath"));

        click(row(videos.rvList, 0).findViewById(R.id.ic_del));
        waitFor(() -> videos.mAdapter.getData().size() == count);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void becomeAnAnchorThroughTheAgreementAndAVideoCertification() throws Exception {
        login(newUser());
        MainActivity main = launch(MainActivity.class, null);
        // Tab 4 is the same tab that mineTab opens in MineJobsTest.
        click(((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(4));
        waitFor(() -> main.findViewById(R.id.tv_anchor) != null);
        click(main.findViewById(R.id.tv_anchor));
        Intent[] next = new Intent[1];
        // Each started intent is stored and checked; the wait ends only when the agreement screen
        // has been started.
        waitFor(() -> (next[0] = started(main)) != null && next[0].getComponent() != null
                && next[0].getComponent().getClassName().equals(AnchorAgreementActivity.class.getName()));

        AnchorAgreementActivity agreement = launch(AnchorAgreementActivity.class, next[0]);
        String agreementPage = shadowOf(agreement.webView).getLastLoadedUrl();
        // The agreement page must be loaded from the test server's base URL, and its fetched page
        // must contain "协议".
        assertTrue(agreementPage.startsWith(HttpManager.getInstance().getBaseUrl()) && page(agreementPage).contains("协议"));
        click(agreement.findViewById(R.id.tv_cert));
        // The certification screen is started for a result; the intent is kept so the result can
        // be delivered back.
        IntentForResult certIntent = shadowOf(agreement).getNextStartedActivityForResult();
        VideoCertActivity cert = launch(VideoCertActivity.class, certIntent.intent);
        click(cert.findViewById(R.id.tv_confirm));
        // Confirm checks the avatar before the video, so the avatar message comes first.
        assertEquals("请先上传头像", ShadowToast.getTextOfLatestToast());
        click(cert.findViewById(R.id.tv_photo));
        pickPhoto(cert);
        // Each prompt is hidden once its upload has been chosen.
        assertEquals(View.GONE, cert.findViewById(R.id.tv_photo).getVisibility());
        click(cert.findViewById(R.id.tv_confirm));
        assertEquals("请先认证视频", ShadowToast.getTextOfLatestToast());
        click(cert.findViewById(R.id.tv_cert_record));
        recordVideo(cert, 1024);
        assertEquals(View.GONE, cert.findViewById(R.id.tv_cert_record).getVisibility());

        click(cert.findViewById(R.id.tv_confirm));
        waitFor(cert::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        // The certification screen's result code and intent are passed back by hand, and the
        // agreement screen finishes on receiving them.
        shadowOf(agreement).receiveResult(certIntent.intent, shadowOf(cert).getResultCode(), shadowOf(cert).getResultIntent());
        assertTrue(agreement.isFinishing());

        // The server now holds an anchor, so a second application is refused.
        click(main.findViewById(R.id.tv_anchor));
        // The server now records an anchor, so the same button is refused with a toast.
        waitFor(() -> "您已是认证主播".equals(ShadowToast.getTextOfLatestToast()));
    }
}
