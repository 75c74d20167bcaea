/*
 * Binds a user's photos by loading each image, at the path CommonUtils.getFullPic returns, into
 * iv_src; no click targets are registered.
 */
package com.evvirix.app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvirix.app.R;
import com.evvirix.app.api.type.WuserImg;
import com.evvirix.app.helper.ImageHelper;
import com.evvirix.app.util.CommonUtils;

import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<WuserImg, BaseViewHolder> {
    public PhotoAdapter(@Nullable List<WuserImg> data) {
        super(R.layout.item_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, WuserImg item) {
        ImageHelper.load((ImageView) viewHolder.getView(R.id.iv_src), CommonUtils.getFullPic(item.getImgSrc()));
    }
}
