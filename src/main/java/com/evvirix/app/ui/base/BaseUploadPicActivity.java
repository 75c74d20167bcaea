package com.evvirix.app.ui.base;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import com.evvirix.app.helper.ToastHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes or picks a photo (cropped square when asked) or records or picks a video, and hands the
 * file to uploadPicSuccessful / uploadVideoSuccessful. Subclasses bind their own views; this
 * class binds none.
 */
public abstract class BaseUploadPicActivity extends BaseToolbarActivity {

    private static final int REQUEST_CAMERA = 201;
    private static final int REQUEST_ALBUM = 202;
    private static final int REQUEST_CROP = 203;
    private static final int REQUEST_VIDEO_RECORD = 204;
    private static final int REQUEST_VIDEO_ALBUM = 205;
    /**
     * Videos above 30 MB are refused by isVideoLarge.
     */
    private static final long MAX_VIDEO_SIZE = 30L * 1024 * 1024;

    protected String mVideoPath;
    private boolean mIsCut;
    private File mFile;

    /**
     * isCut crops the chosen photo to a square before it is delivered (the avatar).
     */
    protected void showSheetDialog(boolean isCut) {
        mIsCut = isCut;
        new AlertDialog.Builder(this).setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
            if (which == 1) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
            } else if (checkCamera()) {
                startCapture(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg", REQUEST_CAMERA);
            }
        }).setNegativeButton("取消", null).show();
    }

    protected void showSheetVideoDialog() {
        new AlertDialog.Builder(this).setItems(new String[]{"录制视频", "从相册选择"}, (dialog, which) -> {
            if (which == 1) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), REQUEST_VIDEO_ALBUM);
            } else if (checkCamera()) {
                startCapture(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4", REQUEST_VIDEO_RECORD);
            }
        }).setNegativeButton("取消", null).show();
    }

    protected void uploadPicSuccessful(boolean isCut, File file, Uri uri) {

    }

    protected void uploadVideoSuccessful(String videoPath) {
        mVideoPath = videoPath;
    }

    protected boolean isVideoLarge(String path) {
        return new File(path).length() > MAX_VIDEO_SIZE;
    }

    /**
     * Without the camera permission the request is made and the user taps again once granted.
     */
    private boolean checkCamera() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        return false;
    }

    private void startCapture(String action, String suffix, int requestCode) {
        mFile = newFile(suffix);
        Intent intent = new Intent(action);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(mFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, requestCode);
    }

    private File newFile(String suffix) {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        return new File(dir, System.currentTimeMillis() + suffix);
    }

    /**
     * From Android N a file Uri may not leave the app, so other apps get the FileProvider's.
     */
    private Uri getUri(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(this, "com.evvirix.app.fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Copies picked content to a file of its own, so callers always get a readable File.
     */
    private File copyToFile(Uri uri, String suffix) {
        File file = newFile(suffix);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return file;
        } catch (Exception e) {
            ToastHelper.show(this, e.getMessage());
            return null;
        }
    }

    /**
     * Crops through the system crop screen; where there is none the photo is delivered as it is.
     */
    private void crop(File src) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(getUri(src), "image/*");
        if (intent.resolveActivity(getPackageManager()) == null) {
            uploadPicSuccessful(mIsCut, src, Uri.fromFile(src));
            return;
        }
        mFile = newFile(".jpg");
        Uri out = getUri(mFile);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
        // The output Uri is an extra, so it needs the clip data to carry the write grant.
        intent.setClipData(ClipData.newRawUri("", out));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CROP);
    }

    private void onPicture(File file) {
        if (file == null) {
            return;
        }
        if (mIsCut) {
            crop(file);
        } else {
            uploadPicSuccessful(false, file, Uri.fromFile(file));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                onPicture(mFile);
                break;
            case REQUEST_ALBUM:
                onPicture(copyToFile(data.getData(), ".jpg"));
                break;
            case REQUEST_CROP:
                uploadPicSuccessful(true, mFile, Uri.fromFile(mFile));
                break;
            case REQUEST_VIDEO_RECORD:
                uploadVideoSuccessful(mFile.getAbsolutePath());
                break;
            case REQUEST_VIDEO_ALBUM:
                File video = copyToFile(data.getData(), ".mp4");
                if (video != null) {
                    uploadVideoSuccessful(video.getAbsolutePath());
                }
                break;
            default:
                break;
        }
    }
}
