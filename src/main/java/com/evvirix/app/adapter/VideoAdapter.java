/*
 * Renders Video items as images only: each row passes the item's image path through
 * CommonUtils.getFullPic and loads the result into iv_src with ImageHelper.
 */
package com.evvirix.app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvirix.app.R;
import com.evvirix.app.api.type.Video;
import com.evvirix.app.helper.ImageHelper;
import com.evvirix.app.util.CommonUtils;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    public VideoAdapter(@Nullable List<Video> data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        ImageHelper.load((ImageView) helper.getView(R.id.iv_src), CommonUtils.getFullPic(item.getImgSrc()));
    }
}
