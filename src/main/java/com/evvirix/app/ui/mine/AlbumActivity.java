/*
 * Shows the user's album as a three-column grid whose adapter list holds the real images followed
 * by one empty Img used as the add tile. mImgs keeps only the real images. Loads and uploads
 * refill the adapter from a copy of it plus the placeholder. A delete removes the same index from
 * both lists, which lines up because the placeholder sits after every real image.
 */
package com.evvirix.app.ui.mine;

import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvirix.app.R;
import com.evvirix.app.adapter.AlbumAdapter;
import com.evvirix.app.api.type.Img;
import com.evvirix.app.api.type.request.ImgDelRequest;
import com.evvirix.app.api.type.request.ImgListRequest;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ConfigHelper;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.anchor.ImgBannerActivity;
import com.evvirix.app.ui.base.BaseListActivity;
import com.evvirix.app.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BaseListActivity<Img> {

    /**
     * Real images in display order, without the placeholder; it outlives each page load so later
     * pages append to it.
     */
    private List<Img> mImgs = new ArrayList<>();

    @Override
    protected void setRecyclerView(RecyclerView rv_list) {
        rv_list.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public String getNewTitle() {
        return getString(R.string.my_album);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new AlbumAdapter(null);
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.ic_del:
                final Img img = (Img) adapter.getData().get(position);
                showRunningDialog(R.string.committing);
                ImgDelRequest request = new ImgDelRequest();
                request.setImgId(img.getImgId() + "");
                startTask(CommonBiz.getInstance().imgDelete(request), result -> {
                    ToastHelper.show(this, result.msg);
                    if (1 == result.code) {
                        // Index i names the same image in both lists since the placeholder is
                        // last; the position is the one captured when the icon was tapped.
                        adapter.remove(position);
                        mImgs.remove(position);
                    }
                });
                break;
            case R.id.iv_add:
                showSheetDialog(false);
                break;
        }
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // the last item is the "add" placeholder, so it is left out of the banner
        List<Img> all = adapter.getData();
        List<String> imgSrcs = new ArrayList<>();
        // With three real images and the placeholder, size is 4 and only indexes 0 to 2 become
        // full picture addresses.
        for (int i = 0; i < all.size() - 1; i++) {
            imgSrcs.add(CommonUtils.getFullPic(all.get(i).getImgSrc()));
        }
        startActivity(ImgBannerActivity.newIntent(this, imgSrcs, position));
    }

    @Override
    public void getData() {
        ImgListRequest request = new ImgListRequest();
        // Lists the images of the user id stored in the config under "user_id"; failures go to
        // doError.
        request.setWuserId(ConfigHelper.getString(this, "user_id"));
        startTask(CommonBiz.getInstance().imgList(request), result -> {
            doSuc(result.data, result.totalPageCount);
        }, this::doError);
    }

    @Override
    public void doSuc(List<Img> datas, int totalPageCount) {
        swipeLayout.setRefreshing(false);
        swipeLayout.setEnabled(true);
        mAdapter.loadMoreComplete();
        // A first-page result replaces what is held while later pages append; the size check only
        // skips clearing an already empty list.
        if (mPageIndex == 1 && mImgs.size() > 0) {
            mImgs.clear();
        }
        mImgs.addAll(datas);
        List<Img> temp = new ArrayList<>();
        temp.addAll(mImgs);
        // The adapter gets a fresh copy plus the placeholder, so mImgs itself never contains it.
        temp.add(new Img());
        mAdapter.setNewData(temp);
        // Compares before incrementing: on page 1 of a total of 1, 1 >= 1 ends load-more and the
        // index becomes 2; on page 1 of 3 it only advances to 2.
        if (mPageIndex++ >= totalPageCount) {
            mAdapter.loadMoreEnd(false);
        }
    }

    @Override
    protected void uploadPicSuccessful(boolean isNeedCut, File file, Uri uri) {
        super.uploadPicSuccessful(isNeedCut, file, uri);
        showRunningDialog(R.string.committing);
        startTask(CommonBiz.getInstance().imgUpload(file), result -> {
            ToastHelper.show(this, result.msg);
            // A new upload goes to the front of the real images, ahead of older ones. A refused
            // upload carries no image and leaves the album as it is.
            if (1 == result.code) {
                mImgs.add(0, result.data);
                List<Img> temp = new ArrayList<>();
                temp.addAll(mImgs);
                temp.add(new Img());
                mAdapter.setNewData(temp);
            }
        });
    }

    @Override
    protected boolean isPage() {
        return false;
    }
}
