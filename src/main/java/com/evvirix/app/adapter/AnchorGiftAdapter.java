/*
 * Shows each gift of an anchor by loading the image, at the path CommonUtils.getFullPic returns
 * for the gift source, into iv_icon; nothing else is bound.
 */
package com.evvirix.app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvirix.app.R;
import com.evvirix.app.api.type.Anchor;
import com.evvirix.app.helper.ImageHelper;
import com.evvirix.app.util.CommonUtils;

import java.util.List;

public class AnchorGiftAdapter extends BaseQuickAdapter<Anchor.GiftBean, BaseViewHolder> {
    public AnchorGiftAdapter(@Nullable List<Anchor.GiftBean> data) {
        super(R.layout.item_anchor_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Anchor.GiftBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        ImageHelper.load(ivIcon,CommonUtils.getFullPic(item.getGiftSrc()));
    }
}
