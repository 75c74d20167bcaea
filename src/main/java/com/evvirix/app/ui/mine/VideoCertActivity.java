/*
 * Collects a photo and a recorded video, then submits both along with a still frame from the
 * video. Taps on the photo views open an image sheet and taps on the record views open a video
 * sheet; the results arrive through uploadPicSuccessful and uploadVideoSuccessful, which show
 * previews and store mImgFile, mVideoFile and mVideoFirstBitmap. confirm checks that a photo and a
 * video exist and that the video is not too large, saves the frame to a file, and sends the three
 * files through prove. On success it shows the server's message, sets RESULT_OK and finishes.
 */
package com.evvirix.app.ui.mine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalong.recordlib.RecordVideoUtils;
import com.evvirix.app.R;
import com.evvirix.app.api.type.comment.BaseResponse;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ImageHelper;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.base.BaseUploadPicActivity;
import com.evvirix.app.util.CommonUtils;

import java.io.File;

import io.reactivex.functions.Consumer;

public class VideoCertActivity extends BaseUploadPicActivity {

    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @OnClick({R.id.tv_photo, R.id.iv_photo})
    public void photo() {
        showSheetDialog(false);
    }
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;

    @BindView(R.id.tv_cert_record)
    TextView tvCertRecord;
    @OnClick({R.id.tv_cert_record, R.id.iv_cert_record})
    public void certRecord() {
        showSheetVideoDialog();
    }
    @BindView(R.id.iv_cert_record)
    ImageView ivCertRecord;

    private File mImgFile;
    private File mVideoFile;
    private Bitmap mVideoFirstBitmap;

    @Override
    protected String getNewTitle() {
        return "视频认证";
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_video_cert;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void uploadPicSuccessful(boolean isCut, File imgFile, Uri imgUri) {
        // String.valueOf on a File yields its path, which is what the image loader receives.
        ImageHelper.load(ivPhoto, String.valueOf(imgFile));
        tvPhoto.setVisibility(View.GONE);
        mImgFile = imgFile;
    }

    @Override
    protected void uploadVideoSuccessful(String videoPath) {
        // confirm's size check reads the inherited mVideoPath rather than mVideoFile, so the
        // base-class handling kept by this call matters.
        super.uploadVideoSuccessful(videoPath);
        tvCertRecord.setVisibility(View.GONE);
        mVideoFirstBitmap = RecordVideoUtils.getVideoFristImage(videoPath);
        ivCertRecord.setImageBitmap(mVideoFirstBitmap);
        // An empty path leaves mVideoFile null, so confirm will still reject submission even
        // though a preview was attempted.
        if (!TextUtils.isEmpty(videoPath)) {
            mVideoFile = new File(videoPath);
        }
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        // Checks run in order photo, video, size; each failure shows a toast and stops before any
        // dialog or request.
        if (null == mImgFile) {
            ToastHelper.show(this, "请先上传头像");
            return;
        }
        if (null == mVideoFile) {
            ToastHelper.show(this, "请先认证视频");
            return;
        }
        if (isVideoLarge(mVideoPath)) {
            ToastHelper.show(this, "认证视频太大");
            return;
        }

        showRunningDialog(R.string.committing);

        // prove takes files, so the in-memory first frame is written to storage and reopened as a
        // File.
        String imgVideoPath = CommonUtils.saveBitmap(this, mVideoFirstBitmap);
        File videoFirstFile = new File(imgVideoPath);
        startTask(CommonBiz.getInstance().prove(mImgFile, mVideoFile, videoFirstFile), new Consumer<BaseResponse<Object>>() {
            @Override
            public void accept(BaseResponse<Object> response) throws Exception {
                ToastHelper.show(VideoCertActivity.this, response.msg);
                // RESULT_OK tells the launching screen that submission succeeded.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }
}
