/*
 * Shows share earnings entries, each row with a one-based position, avatar, name and money text
 * taken from a ShareIndex.ListBean.
 */
package com.evvirix.app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvirix.app.R;
import com.evvirix.app.api.type.ShareIndex;
import com.evvirix.app.helper.ImageHelper;
import com.evvirix.app.util.CommonUtils;

import java.util.List;

public class ShareMoneyAdapter extends BaseQuickAdapter<ShareIndex.ListBean, BaseViewHolder> {

    public ShareMoneyAdapter(@Nullable List<ShareIndex.ListBean> data) {
        super(R.layout.item_share_money, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareIndex.ListBean item) {
        // Position 0 shows "1". The int becomes a String so setText treats it as text, not as a
        // resource ID.
        helper.setText(R.id.tv_pos, (helper.getLayoutPosition() + 1) + "");
        ImageHelper.load((ImageView) helper.getView(R.id.iv_src), CommonUtils.getFullPic(item.getSrc()));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_money, item.getMoney());
    }
}
