/*
 * Binds received gifts with image, name and date.
 */
package com.evvirix.app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvirix.app.R;
import com.evvirix.app.api.type.Gift;
import com.evvirix.app.helper.ImageHelper;
import com.evvirix.app.util.CommonUtils;
import com.evvirix.app.util.DateTimeUtils;

import java.util.List;

public class GiftAdapter extends BaseQuickAdapter<Gift, BaseViewHolder> {
    public GiftAdapter(@Nullable List<Gift> data) {
        super(R.layout.item_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Gift item) {
        ImageHelper.load((ImageView) viewHolder.getView(R.id.iv_src), CommonUtils.getFullPic(item.getGiftSrc()));
        viewHolder.setText(R.id.tv_name, item.getGiftName());
        // Seconds times 1000L gives milliseconds; the "yyyy-MM-dd" pattern keeps only the date,
        // dropping the time of day.
        viewHolder.setText(R.id.tv_time, DateTimeUtils.formatData(item.getTime() * 1000L,"yyyy-MM-dd"));
    }
}
