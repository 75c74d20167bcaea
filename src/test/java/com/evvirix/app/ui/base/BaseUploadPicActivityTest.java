package com.evvirix.app.ui.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Videos above 30 MB are refused before upload (MyVideoActivity, VideoCertActivity). */
@RunWith(RobolectricTestRunner.class)
public class BaseUploadPicActivityTest {

    @Test
    public void videoLargerThan30MbIsLarge() throws Exception {
        BaseUploadPicActivity activity = new BaseUploadPicActivity() {
            @Override
            protected int getLayoutResID() {
                return 0;
            }

            @Override
            protected void initView(Bundle savedInstanceState) {
            }

            @Override
            protected String getNewTitle() {
                return "";
            }
        };
        File file = File.createTempFile("video", ".mp4");
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(30L * 1024 * 1024);
            assertFalse(activity.isVideoLarge(file.getPath()));
            raf.setLength(30L * 1024 * 1024 + 1);
            assertTrue(activity.isVideoLarge(file.getPath()));
        }
        file.delete();
    }
}
