/*
 * Adapter for a photo grid whose last slot is an add button rather than a photo. Every earlier
 * item loads its image and exposes a delete control. Taps on both controls reach the listener set
 * with setOnItemChildClickListener, along with the item position.
 */
package com.evvirix.app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvirix.app.R;
import com.evvirix.app.api.type.Img;
import com.evvirix.app.helper.ImageHelper;
import com.evvirix.app.util.CommonUtils;

import java.util.List;

/**
 * 相册
 */

public class AlbumAdapter extends BaseQuickAdapter<Img, BaseViewHolder> {
    public AlbumAdapter(@Nullable List<Img> data) {
        super(R.layout.item_album, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Img item) {
        //当item为最后一个的时候，添加一张默认图片 即+符号
        if (viewHolder.getLayoutPosition()+1 == this.getData().size() ) {
            // Both branches set both visibilities because rows are recycled and may have shown the
            // other state before.
            viewHolder.setGone(R.id.layout_img, false);
            viewHolder.setGone(R.id.iv_add, true);
            viewHolder.addOnClickListener(R.id.iv_add);
        } else {
            //显示正常图片
            viewHolder.setGone(R.id.layout_img, true);
            viewHolder.setGone(R.id.iv_add, false);
            ImageView imageview = viewHolder.getView(R.id.iv_icon);
            ImageHelper.load(imageview, CommonUtils.getFullPic(item.getImgSrc()));
            viewHolder.addOnClickListener(R.id.ic_del);
        }

    }
}
