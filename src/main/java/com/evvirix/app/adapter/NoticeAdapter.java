/*
 * Binds notices with title, detail and the notice time.
 */
package com.evvirix.app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvirix.app.R;
import com.evvirix.app.api.type.Notice;
import com.evvirix.app.util.DateTimeUtils;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<Notice, BaseViewHolder> {
	public NoticeAdapter(@Nullable List<Notice> data) {
		super(R.layout.item_notice, data);
	}

	@Override
	protected void convert(BaseViewHolder viewHolder, Notice item) {
		// The same timestamp, in seconds times 1000L, is formatted with the default pattern and
		// written to both tv_time and tv_time1.
		viewHolder.setText(R.id.tv_time, DateTimeUtils.formatData(item.getTime() * 1000L));
		viewHolder.setText(R.id.tv_title, item.getTitle());
		viewHolder.setText(R.id.tv_time1, DateTimeUtils.formatData(item.getTime() * 1000L));
		viewHolder.setText(R.id.tv_detail, item.getDetail());
	}
}
