/*
 * Shows a paged, two-column grid of one user's images, keyed by the "id" extra that newIntent puts
 * in the Intent. initView stores that id before the base initView runs, so any getData call during
 * base setup already carries it. getData asks for ten rows of the base class's current page. It
 * hands the rows and total page count to doSuc, and failures go to doError. Tapping a tile opens
 * ImgBannerActivity with just that image's full URL.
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
import com.evvirix.app.adapter.PhotoAdapter;
import com.evvirix.app.api.type.WuserImg;
import com.evvirix.app.api.type.comment.BaseResponse;
import com.evvirix.app.api.type.request.GiftRequest;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.ui.base.BaseListActivity;
import com.evvirix.app.util.CommonUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends BaseListActivity<WuserImg> {

    /**
     * The id given here is read back in initView under the same "id" key.
     */
    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, PhotoActivity.class);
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
        // would send a null user id.
        mWuserId = getIntent().getStringExtra("id");
        super.initView(savedInstanceState);
        // The dimension is truncated to whole pixels and applied only to the left and right edges.
        int margin = (int) getResources().getDimension(R.dimen.view_margin_xsmall);
        swipeLayout.setPadding(margin, 0, margin, 0);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int i) {
        // The position i indexes the adapter's current data, which holds WuserImg items.
        WuserImg img = (WuserImg) adapter.getData().get(i);
        List<String> strings = new ArrayList<>();
        strings.add(CommonUtils.getFullPic(img.getImgSrc()));
        // The viewer gets a one-item list, so index 0 is the tapped image and the other album
        // images are not included.
        startActivity(ImgBannerActivity.newIntent(this, strings, 0));
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter starts with null data, and rows arrive later through doSuc.
        return new PhotoAdapter(null);
    }

    @Override
    public void getData() {
        GiftRequest request = new GiftRequest();
        request.setWuserId(mWuserId);
        // Page size is fixed at ten rows, and the page number is sent as text, so page 2 becomes
        // "2".
        request.setListrows("10");
        request.setPage(getPageIndex() + "");
        startTask(CommonBiz.getInstance().wuserImgList(request), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                BaseResponse<List<WuserImg>> bean = (BaseResponse<List<WuserImg>>) o;
                // The total page count goes to the base class together with the rows of this page.
                doSuc(bean.data, bean.totalPageCount);
            }
        }, this::doError);
    }

    @Override
    public String getNewTitle() {
        return "相册";
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int i) {

    }
}
