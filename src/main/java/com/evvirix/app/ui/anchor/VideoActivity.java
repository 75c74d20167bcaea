/*
 * Shows a paged, two-column grid of one user's videos, keyed by the "id" extra that newIntent
 * sets. initView stores the id before the base initView runs, so any getData call during setup
 * includes it. getData requests ten rows of the base class's current page. It passes the rows and
 * total page count to doSuc, or errors to doError. Tapping a tile hands that item's getVideo value
 * to CommonUtils.startNeVideo.
 */
package com.evvirix.app.ui.anchor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvirix.app.R;
import com.evvirix.app.adapter.VideoAdapter;
import com.evvirix.app.api.type.Video;
import com.evvirix.app.api.type.comment.BaseResponse;
import com.evvirix.app.api.type.request.GiftRequest;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.ui.base.BaseListActivity;
import com.evvirix.app.util.CommonUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class VideoActivity extends BaseListActivity<Video> {
    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    private String mWuserId;

    @Override
    protected void setRecyclerView(RecyclerView rv) {
        // Two tiles per row.
        rv.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This must come before super.initView, or a first-page request made during base setup
        // would lack the user id.
        mWuserId = getIntent().getStringExtra("id");
        super.initView(savedInstanceState);
        // The dimension is truncated to whole pixels and used only as left and right padding.
        int margin = (int) getResources().getDimension(R.dimen.view_margin_xsmall);
        swipeLayout.setPadding(margin, 0, margin, 0);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int i) {
        // The position i indexes the adapter's current data, which holds Video items.
        Video video = (Video) adapter.getData().get(i);
        CommonUtils.startNeVideo(this, video.getVideo());
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int i) {

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter starts empty, and pages are added through doSuc.
        return new VideoAdapter(null);
    }

    @Override
    public void getData() {
        GiftRequest request = new GiftRequest();
        request.setWuserId(mWuserId);
        // Page size is fixed at ten rows, and the page index is sent as text, so page 3 becomes
        // "3".
        request.setListrows("10");
        request.setPage(getPageIndex() + "");
        startTask(CommonBiz.getInstance().wuserVideoList(request), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                BaseResponse<List<Video>> bean = (BaseResponse<List<Video>>) o;
                // The total page count goes to the base class together with the rows of this page.
                doSuc(bean.data, bean.totalPageCount);
            }
        }, this::doError);
    }

    @Override
    public String getNewTitle() {
        return "视频";
    }
}
