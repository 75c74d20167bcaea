/*
 * Ranking list that badges the first three rows and colours each user's online-status dot.
 * Positions 0 to 2 show the numbers 1 to 3 on their own badge images, and later rows hide the
 * badge. Status values 1, 2 and 3 pick yellow, gray and red ovals.
 */
package com.evvirix.app.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvirix.app.R;
import com.evvirix.app.api.type.Band;
import com.evvirix.app.helper.ImageHelper;
import com.evvirix.app.util.CommonUtils;

import java.util.List;

public class CharmAdapter extends BaseQuickAdapter<Band, BaseViewHolder> {
	public CharmAdapter(@Nullable List<Band> data) {
		super(R.layout.item_charm, data);
	}

	@Override
	protected void convert(BaseViewHolder viewHolder, Band item) {
		TextView textView = viewHolder.getView(R.id.tv_charm);
		// Each case sets visibility again because a recycled view may come from a badged or
		// unbadged row. Position 5, for example, falls to default and hides the badge.
		switch (viewHolder.getLayoutPosition()){
			case 0:{
				textView.setVisibility(View.VISIBLE);
				textView.setText("1");
				textView.setBackgroundResource(R.mipmap.ic_charm1);
			}break;
			case 1:{
				textView.setVisibility(View.VISIBLE);
				textView.setText("2");
				textView.setBackgroundResource(R.mipmap.ic_charm2);
			}break;
			case 2:{
				textView.setVisibility(View.VISIBLE);
				textView.setText("3");
				textView.setBackgroundResource(R.mipmap.ic_charm3);
			}break;
			default:{
				textView.setVisibility(View.GONE);
			}break;
		}

		ImageHelper.load((ImageView) viewHolder.getView(R.id.iv_icon), CommonUtils.getFullPic(item.getWuserSrc()));
		// Any other status value sets no background, so the view keeps the colour from whatever
		// row last used it.
		switch (item.getLineStatus()){
			case 1:{
				viewHolder.setBackgroundRes(R.id.tv_line_status, R.drawable.shape_yellow_oval);
			}break;
			case 2:{
				viewHolder.setBackgroundRes(R.id.tv_line_status, R.drawable.shape_gray_oval);
			}break;
			case 3:{
				viewHolder.setBackgroundRes(R.id.tv_line_status, R.drawable.shape_red_oval);
			}break;

		}

	}
}
