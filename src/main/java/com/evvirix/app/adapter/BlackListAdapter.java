/*
 * Binds blocked users to rows with avatar and name.
 */
package com.evvirix.app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvirix.app.R;
import com.evvirix.app.api.type.Black;
import com.evvirix.app.helper.ImageHelper;
import com.evvirix.app.util.CommonUtils;

import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<Black, BaseViewHolder> {
    public BlackListAdapter(@Nullable List<Black> data) {
        super(R.layout.item_black_list, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Black item) {
        ImageHelper.load((ImageView) viewHolder.getView(R.id.iv_src), CommonUtils.getFullPic(item.getWuserSrc()));
        viewHolder.setText(R.id.tv_name,item.getWuserName());
        // Only the delete icon is registered, so taps on it reach the child-click listener with
        // this row's position.
        viewHolder.addOnClickListener(R.id.iv_del);
    }
}
