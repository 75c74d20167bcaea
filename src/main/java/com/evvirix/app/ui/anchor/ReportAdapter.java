/*
 * Renders report reasons as radio-style rows and tracks one selected position, starting at 0.
 * convert compares each row's layout position with the selection to set the radio state and the
 * title color. setSel only stores the index, so the caller must refresh the rows itself, as
 * ReportActivity does.
 */
package com.evvirix.app.ui.anchor;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvirix.app.R;
import com.evvirix.app.api.type.Report;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<Report, BaseViewHolder> {
    public ReportAdapter(@Nullable List<Report> data) {
        super(R.layout.item_report, data);
    }

    /**
     * This index into the data list is also read by ReportActivity to pick the reason id it
     * submits.
     */
    private int mSel = 0;

    @Override
    protected void convert(BaseViewHolder helper, Report item) {

        ImageView imageView = helper.getView(R.id.iv_radio);

        // For example, when mSel is 2 the third row shows selected with black text, and every
        // other row is grey.
        if (mSel == helper.getLayoutPosition()) {
            imageView.setSelected(true);
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.text_black));
        }else {
            imageView.setSelected(false);
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.text_gray));
        }

        helper.setText(R.id.tv_title, item.getTTitle());
    }

    public void setSel(int sel) {
        mSel = sel;
    }

    public int getSel() {
        return mSel;
    }
}
