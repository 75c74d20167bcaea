/*
 * Grid of the user's videos shown as stills, where the last slot is an add button instead of a
 * video. Every earlier item shows its image and a delete control, and both controls report taps to
 * the child-click listener.
 */
package com.evvirix.app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvirix.app.R;
import com.evvirix.app.api.type.MyVideo;
import com.evvirix.app.helper.ImageHelper;
import com.evvirix.app.util.CommonUtils;

import java.util.List;

/**
 *  我的视频
 */

public class MyVideoAdapter extends BaseQuickAdapter<MyVideo, BaseViewHolder> {

    public MyVideoAdapter(@Nullable List<MyVideo> data) {
        super(R.layout.item_my_video, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MyVideo item) {
        // The last entry is never drawn as a video, so the data needs a trailing placeholder. With
        // 2 entries, position 0 shows a still and position 1 shows the add button.
        if (viewHolder.getLayoutPosition()+1 == this.getData().size() ) {
            viewHolder.setGone(R.id.layout_img, false);
            viewHolder.setGone(R.id.layout_add, true);
            viewHolder.addOnClickListener(R.id.layout_add);
        } else {
            viewHolder.setGone(R.id.layout_img, true);
            viewHolder.setGone(R.id.layout_add, false);

            ImageView imageview =  viewHolder.getView(R.id.iv_icon);
            ImageHelper.load(imageview,CommonUtils.getFullPic(item.getImgSrc()));
            viewHolder.addOnClickListener(R.id.ic_del);

        }
    }




}
