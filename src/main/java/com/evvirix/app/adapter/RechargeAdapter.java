/*
 * Shows recharge amounts as tiles. The tile whose layout position equals mSelPos gets a red
 * background with white and yellow text, and every other tile is white with red and black text.
 */
package com.evvirix.app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvirix.app.R;
import com.evvirix.app.api.type.PayIndex;

import java.util.List;

public class RechargeAdapter extends BaseQuickAdapter<PayIndex.MoneyBean, BaseViewHolder> {
    /**
     * Highlighted tile position. -1 matches no layout position, so nothing is highlighted until
     * setSelPos is called.
     */
    private int mSelPos = -1;

    public RechargeAdapter(@Nullable List<PayIndex.MoneyBean> data) {
        super(R.layout.item_recharge, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayIndex.MoneyBean item) {
        helper.setText(R.id.tv_virtual_money, item.getMbB() + "");
        helper.setText(R.id.tv_money, item.getMbMoney() + "");
        // Both branches set the background and all three text colors, so a reused tile never keeps
        // the highlight of its previous item.
        if (helper.getLayoutPosition() == mSelPos) {
            helper.setBackgroundColor(R.id.layout_root, mContext.getResources().getColor(R.color.btn_red));
            helper.setTextColor(R.id.tv_virtual_money, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.btn_yellow));
            helper.setTextColor(R.id.tv_tip, mContext.getResources().getColor(R.color.btn_yellow));
        } else {
            helper.setBackgroundColor(R.id.layout_root, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_virtual_money, mContext.getResources().getColor(R.color.btn_red));
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.text_black));
            helper.setTextColor(R.id.tv_tip, mContext.getResources().getColor(R.color.text_black));
        }

    }

    /**
     * Only stores the index. Tiles recolor when convert runs again, so the caller must refresh the
     * adapter afterward, for example with notifyDataSetChanged.
     */
    public void setSelPos(int selPos) {
        mSelPos = selPos;
    }
}
