/*
 * Lists the user's videos in a three-column grid. mVideos holds only the real videos, and every
 * refresh of the adapter builds a new list from mVideos with one empty MyVideo appended as the
 * last item. Because of this, a real item's adapter position equals its index in mVideos. A tap
 * plays the video, and a tap on delete asks the server to remove it, taking it out of both lists
 * on success. A successful recording upload inserts the returned video at the front.
 */
package com.evvirix.app.ui.mine;

import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalong.recordlib.RecordVideoUtils;
import com.evvirix.app.R;
import com.evvirix.app.adapter.MyVideoAdapter;
import com.evvirix.app.api.type.MyVideo;
import com.evvirix.app.api.type.request.ImgDelRequest;
import com.evvirix.app.api.type.request.ImgListRequest;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ConfigHelper;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.base.BaseListActivity;
import com.evvirix.app.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyVideoActivity extends BaseListActivity<MyVideo> {


    /**
     * Real videos only, without the empty last item. It stays index-aligned with the adapter data.
     */
    private List<MyVideo> mVideos = new ArrayList<>();

    @Override
    protected void setRecyclerView(RecyclerView recyclerView) {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public String getNewTitle() {
        return getString(R.string.my_video);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter starts with no data; items arrive through setNewData in doSuc and after
        // uploads.
        return new MyVideoAdapter(null);
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.layout_add:
                showSheetVideoDialog();
                break;

            case R.id.ic_del:
                // The position comes from the adapter. The empty item is last, so for a real video
                // this is also its index in mVideos.
                MyVideo myVideo = (MyVideo) adapter.getData().get(position);
                showRunningDialog(R.string.committing);
                ImgDelRequest delRequest = new ImgDelRequest();
                delRequest.setImgId(myVideo.getImgId() + "");
                startTask(CommonBiz.getInstance().videoDelete(delRequest), response -> {
                    ToastHelper.show(MyVideoActivity.this, response.msg);
                    // Only code 1 removes the video, from the adapter and from mVideos at the same
                    // index. Any other code just shows the server message.
                    if (1 == response.code) {
                        adapter.remove(position);
                        mVideos.remove(position);
                    }
                });

                break;
        }

    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        MyVideo video = (MyVideo) adapter.getData().get(position);
        CommonUtils.startNeVideo(this, video.getVideoSrc());
    }

    @Override
    public void getData() {

        ImgListRequest request = new ImgListRequest();
        // The list is requested for the user_id stored in config.
        request.setWuserId(ConfigHelper.getString(this, "user_id"));
        startTask(CommonBiz.getInstance().videoList(request), response -> {
            doSuc(response.data, response.totalPageCount);
        }, this::doError);
    }


    @Override
    public void doSuc(List<MyVideo> datas, int totalPage) {

        // The refresh spinner and the load-more state are reset before the data is touched.
        swipeLayout.setRefreshing(false);
        swipeLayout.setEnabled(true);
        mAdapter.loadMoreComplete();

        // Page 1 is a refresh, so earlier videos are dropped; later pages append. For example, on
        // page 1 with 4 videos returned, mVideos holds 4 and the adapter gets 5 items.
        if (mPageIndex == 1) {
            if (mVideos.size() > 0) {
                mVideos.clear();
            }

        }

        mVideos.addAll(datas);
        List<MyVideo> myVideos = new ArrayList<>();
        myVideos.addAll(mVideos);
        myVideos.add(new MyVideo());
        mAdapter.setNewData(myVideos);

        // The post-increment compares the page that was just loaded. Loading page 1 of 1 gives 1
        // >= 1, which ends load-more and leaves mPageIndex at 2.
        if (mPageIndex++ >= totalPage) {
            mAdapter.loadMoreEnd(false);
        }

    }

    @Override
    protected void uploadVideoSuccessful(String videoSrc) {
        super.uploadVideoSuccessful(videoSrc);

        // The size check comes before any work; a video that is too large only shows a toast and
        // is never uploaded.
        if (isVideoLarge(videoSrc)) {
            ToastHelper.show(this, "视频太大");
            return;
        }

        showRunningDialog(R.string.committing);
        File videoFile = new File(videoSrc);
        // A frame taken from the video is saved as an image file and sent along with the video as
        // its cover.
        Bitmap videoFristImage = RecordVideoUtils.getVideoFristImage(videoSrc);
        String path = CommonUtils.saveBitmap(MyVideoActivity.this, videoFristImage);
        File imgFile = new File(path);
        startTask(CommonBiz.getInstance().videoUpload(imgFile, videoFile), response -> {
            ToastHelper.show(MyVideoActivity.this, response.msg);
            // The new video goes to the front, and the list is rebuilt with the placeholder still
            // last. A refused upload carries no video and leaves the list as it is.
            if (1 == response.code) {
                mVideos.add(0, response.data);

                List<MyVideo> myVideos = new ArrayList<>();
                myVideos.addAll(mVideos);
                myVideos.add(new MyVideo());
                mAdapter.setNewData(myVideos);
            }

        });

    }


    @Override
    protected boolean isPage() {
        // Tells the base list class that this list is not paged, while doSuc still advances
        // mPageIndex.
        return false;
    }
}
