/*
 * Binds earnings records with a description, a timestamp and the money amount, and colours the
 * amount by sign.
 */
package com.evvirix.app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvirix.app.R;
import com.evvirix.app.api.type.Earn;
import com.evvirix.app.util.DateTimeUtils;

import java.util.List;

public class EarnListAdapter extends BaseQuickAdapter<Earn, BaseViewHolder> {
	public EarnListAdapter(@Nullable List<Earn> data) {
		super(R.layout.item_earn, data);
	}

	@Override
	protected void convert(BaseViewHolder viewHolder, Earn item) {
		viewHolder.setText(R.id.tv_description, item.getDescription());
		// getTime() is treated as seconds; multiplying by 1000L in long arithmetic gives the
		// milliseconds the formatter takes, so 1 becomes 1000.
		viewHolder.setText(R.id.tv_time, DateTimeUtils.formatData(item.getTime() * 1000L,"yyyy-MM-dd HH:mm:ss"));
		viewHolder.setText(R.id.tv_money, item.getMoney());

		// Zero counts as non-negative and goes red; "-5.00" parses to -5 and goes black. A null or
		// non-numeric amount throws, the catch ignores it, and the colour stays as left on the
		// recycled view.
		try {
			double money = Double.parseDouble(item.getMoney().trim());
			if (money >= 0){
				viewHolder.setTextColor(R.id.tv_money,mContext.getResources().getColor(R.color.btn_red));
			}else {
				viewHolder.setTextColor(R.id.tv_money,mContext.getResources().getColor(R.color.black));
			}
		}catch (Exception e){

		}


	}
}
