/*
 * Binds each call record to a row with the other user's avatar and name plus two time fields.
 */
package com.evvirix.app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvirix.app.R;
import com.evvirix.app.api.type.CallHistory;
import com.evvirix.app.helper.ImageHelper;
import com.evvirix.app.util.CommonUtils;

import java.util.List;

public class CallHistoryAdapter extends BaseQuickAdapter<CallHistory, BaseViewHolder> {
    public CallHistoryAdapter(@Nullable List<CallHistory> data) {
        super(R.layout.item_call_history, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CallHistory item) {
        ImageHelper.load((ImageView) viewHolder.getView(R.id.iv_src), CommonUtils.getFullPic(item.getWuserSrc()));
        viewHolder.setText(R.id.tv_name,item.getWuserName());
        // Both time values are shown exactly as the model returns them; no formatting or unit
        // conversion happens here.
        viewHolder.setText(R.id.tv_call_jtime,item.getCallJTime());
        viewHolder.setText(R.id.tv_call_time,item.getCallTime());
    }
}
